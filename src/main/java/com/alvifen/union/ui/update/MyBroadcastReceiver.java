package com.alvifen.union.ui.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvifen.union.util.BroadcastReceiverManager;

/**
 * Local receiver that hands each broadcast it gets (e.g. the exit broadcast of a forced update)
 * to the listener BroadcastReceiverManager gives it.
 */
public class MyBroadcastReceiver extends BroadcastReceiver {
    private BroadcastReceiverManager.BroadcastReceiverListener listener;

    public void setBroadcastReceiverListener(BroadcastReceiverManager.BroadcastReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onReceive(context, intent);
        }
    }
}
