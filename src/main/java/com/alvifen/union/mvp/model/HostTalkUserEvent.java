package com.alvifen.union.mvp.model;

/**
 * EventBus message of the account flow: "3" agreement accepted on the splash, "4" logged in or
 * logged out.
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
