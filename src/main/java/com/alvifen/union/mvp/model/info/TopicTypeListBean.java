package com.alvifen.union.mvp.model.info;

/**
 * A topic category of the topic picker. ischeck is client-side: it marks the selected category.
 */
public class TopicTypeListBean {

    private int topic_type_id;
    private String topic_type_name;
    private boolean ischeck = false;

    public int getTopic_type_id() {
        return topic_type_id;
    }

    public String getTopic_type_name() {
        return topic_type_name;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
