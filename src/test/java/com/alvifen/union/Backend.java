package com.alvifen.union;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stub backend for tests: started once, in-process, with the app's settings pointed at it
 * (they are read when UrlControl and OssService load, so tests call {@link #server()} first).
 */
public final class Backend {

    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer server() {
        clickable();
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("union.base_url", server.baseUrl());
            System.setProperty("union.oss_endpoint", server.baseUrl());
        }
        return server;
    }

    /**
     * ButterKnife takes no click until the main looper has run its re-enable post; a test that ended
     * without idling would leave the clicks of later tests ignored.
     */
    private static void clickable() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper, where OkGo delivers its answers, until the condition holds. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
