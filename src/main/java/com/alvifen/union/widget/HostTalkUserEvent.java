package com.alvifen.union.widget;

/**
 * EventBus message of the shop screens: "1" go to the home tab, "right" reopen the payment
 * password dialog.
 */
public class HostTalkUserEvent {
    private String str;

    public HostTalkUserEvent(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
