/*
 * Walks the real start path and prints what each screen shows instead of asserting. It launches
 * WelcomeActivity with the same launcher intent StartTest uses and advances Robolectric's paused
 * main looper by simulated time. If a showing dialog is found, the walk taps its continue view;
 * either way it builds HomeActivity from whichever intent the splash started. Report and collect
 * gather the text of each visible TextView, depth-first, into one line per screen.
 */
package com.alvifen.union.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the stub server, launches the launcher activity as the launcher
 * intent does, follows it to the home screen and prints what each screen shows. Not part of the test
 * run (pom.xml excludes it); run it with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() {
        System.out.println("Stub server: " + Backend.server().baseUrl());
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class,
                StartTest.launcher(RuntimeEnvironment.getApplication())).setup().get();
        report(screen, null);
        // One simulated second is the point by which StartTest finds the first-run agreement
        // showing.
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On a run where the agreement flag is already off no dialog is ever created,
        // getLatestDialog gives null, and the walk goes straight on.
        if (dialog != null && dialog.isShowing()) {
            report(null, dialog);
            System.out.println("-> tapping 同意并继续");
            dialog.findViewById(R.id.tv_continue).performClick();
        }
        idle(500);
        Intent next = shadowOf(screen).getNextStartedActivity();
        screen = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // This loop is bounded by wall-clock time, not simulated time: each pass advances the
        // looper 50 simulated ms, so how much simulated time HomeActivity gets depends on how fast
        // the host runs the passes.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            idle(50);
        }
        report(screen, null);
    }

    /**
     * Advances the main looper's clock and runs every task that falls due within that window; no
     * real time is waited.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void report(Activity activity, Dialog dialog) {
        // Exactly one of activity and dialog is expected; the activity wins when both are given,
        // and both null throws a NullPointerException here.
        View root = activity != null ? activity.getWindow().getDecorView() : dialog.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + (activity != null ? activity.getClass().getSimpleName() : dialog.getClass().getSimpleName())
                + " shows: " + String.join(" | ", texts));
    }

    /**
     * Pre-order walk that drops a whole subtree as soon as a view is not VISIBLE, whether
     * INVISIBLE or GONE. It trims text, skips it if empty, and turns line breaks into spaces, so "
     * Hello\nWorld " becomes "Hello World".
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
