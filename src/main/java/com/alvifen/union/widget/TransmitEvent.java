package com.alvifen.union.widget;

/**
 * EventBus message carrying a chosen item (id and its text), e.g. the refund reason.
 */
public class TransmitEvent {
    private int id;
    private String text;

    public TransmitEvent(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
