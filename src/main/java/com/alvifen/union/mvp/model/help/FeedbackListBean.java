package com.alvifen.union.mvp.model.help;

import java.io.Serializable;
import java.util.List;

/**
 * One feedback entry of the user (opservicecenterfeedbacklist), with the reply once processed.
 * Passed to the detail screen as the Intent extra "bean". The contents are HTML.
 */
public class FeedbackListBean implements Serializable {
    private String feedback_status_info;
    private String feedback_content;
    private String create_time;
    private List<String> feedback_imgs;
    private String reply_content;
    private List<String> reply_imgs;

    public String getFeedback_status_info() {
        return feedback_status_info;
    }

    public String getFeedback_content() {
        return feedback_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<String> getFeedback_imgs() {
        return feedback_imgs;
    }

    public String getReply_content() {
        return reply_content;
    }

    public List<String> getReply_imgs() {
        return reply_imgs;
    }
}
