/*
 * Registers one in-process broadcast receiver per instance that forwards received intents to a
 * listener, and sends the exit broadcast through LocalBroadcastManager.
 */
package com.alvifen.union.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvifen.union.APP;
import com.alvifen.union.ui.update.MyBroadcastReceiver;

public class BroadcastReceiverManager {
    private LocalBroadcastManager mBroadcastManager;
    private MyBroadcastReceiver mBroadcastReceiver;

    public static final String ACTION_EXIT = "com.yoomiunion.xz.EXIT_BROADCAST";

    /**
     * 注册广播
     */
    public void registerReceiver(String action, BroadcastReceiverListener listener) {
        // Each call replaces the held receiver, so unregisterReceiver only removes the one from
        // the latest registration.
        mBroadcastManager = LocalBroadcastManager.getInstance(APP.getContext());
        mBroadcastReceiver = new MyBroadcastReceiver();
        mBroadcastReceiver.setBroadcastReceiverListener(listener);

        IntentFilter intentFilter = new IntentFilter(action);
        mBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * 取消注册解绑广播
     */
    public void unregisterReceiver() {
        // Calling this before registerReceiver does nothing because both fields are still null.
        if (mBroadcastManager != null && mBroadcastReceiver != null) {
            mBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * 发送退出广播
     */
    public static void sendExitBroadcast() {
        // Only receivers in this process registered through LocalBroadcastManager for ACTION_EXIT
        // get it, such as one set up with registerReceiver(ACTION_EXIT, listener).
        LocalBroadcastManager.getInstance(APP.getContext()).sendBroadcast(new Intent(ACTION_EXIT));
    }

    public interface BroadcastReceiverListener {
        /**
         * 接收广播
         */
        void onReceive(Context context, Intent intent);
    }
}
