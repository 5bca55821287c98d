package com.alvifen.union.util;

import android.widget.Toast;

import com.alvifen.union.APP;

/**
 * Toasts shown with the application context, so callers need no Context of their own.
 */
public class ToastShowUtils {

    /**
     * 短时间显示吐司
     */
    public static void showShortToast(String msg) {
        Toast.makeText(APP.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示吐司
     */
    public static void showLongToast(String msg) {
        Toast.makeText(APP.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
