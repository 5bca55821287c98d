// Stand-in for OkGo 3 (not served by any registry): only the members this app calls, over okhttp 3.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public class HttpUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs the task on the main thread, after what is already queued there. */
    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
