/*
 * Holds one selectable topic: a tag image, an int id and a name, plus a boolean selection flag
 * that starts false and changes only through setIscheck.
 */
package com.alvifen.union.mvp.model.info;

import java.io.Serializable;

public class TopicListBean implements Serializable {

    private String tag_img;
    private int newsring_topic_id;
    private String newsring_topic_name;
    /**
     * Because the class is Serializable and the flag is not transient, the selection state travels
     * with the object when it is serialized.
     */
    private boolean ischeck = false;

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getNewsring_topic_name() {
        return newsring_topic_name;
    }

    public void setNewsring_topic_name(String newsring_topic_name) {
        this.newsring_topic_name = newsring_topic_name;
    }

    public int getNewsring_topic_id() {
        return newsring_topic_id;
    }

    public void setNewsring_topic_id(int newsring_topic_id) {
        this.newsring_topic_id = newsring_topic_id;
    }

    public String getTag_img() {
        return tag_img;
    }

    public void setTag_img(String tag_img) {
        this.tag_img = tag_img;
    }
}
