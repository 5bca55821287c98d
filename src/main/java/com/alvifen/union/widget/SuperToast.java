package com.alvifen.union.widget;

import com.alvifen.union.util.ToastShowUtils;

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
        ToastShowUtils.showShortToast(msg);
    }
}
