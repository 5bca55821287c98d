package com.alvifen.union.widget;

import android.widget.Toast;

import com.alvifen.union.APP;

/**
 * Toast shown with the application context: SuperToast.init().textNormal(msg).
 */
public class SuperToast {

    public static SuperToast init() {
        return new SuperToast();
    }

    /**
     * Shows msg as a short toast.
     */
    public void textNormal(String msg) {
        Toast.makeText(APP.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
