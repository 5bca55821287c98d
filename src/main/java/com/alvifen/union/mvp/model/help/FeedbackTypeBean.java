package com.alvifen.union.mvp.model.help;

/**
 * One feedback category (opservicecenterproblemtype). feedback_type is sent back unchanged with a
 * new feedback; ischeck is only the chip's selected state on the device.
 */
public class FeedbackTypeBean {
    private int feedback_type;
    private String feedback_name;
    private boolean ischeck;

    public int getFeedback_type() {
        return feedback_type;
    }

    public String getFeedback_name() {
        return feedback_name;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
