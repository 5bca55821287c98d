package com.alvifen.union.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alvifen.union.APP;

/**
 * Toasts shown with the application context, so callers need no Context of their own. Callers on
 * other threads (OssService's upload callbacks) get theirs shown on the main thread.
 */
public class ToastShowUtils {

    /**
     * 短时间显示吐司
     */
    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 长时间显示吐司
     */
    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(APP.getContext(), msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(APP.getContext(), msg, duration).show());
        }
    }
}
