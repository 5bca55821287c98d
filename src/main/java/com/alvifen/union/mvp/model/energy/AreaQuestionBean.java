/*
 * Holds four text fields as a Serializable value that RecyclingForecastInfoBean and
 * RecyclingInfoBean both embed, so it must stay Serializable for those holders to serialize. Each
 * field is null until set, and the getters return the stored reference unchanged.
 */
package com.alvifen.union.mvp.model.energy;

import java.io.Serializable;

public class AreaQuestionBean implements Serializable {

    private String title;
    private String question_info;
    private String question_icon;
    private String weixin_url;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestion_info() {
        return question_info;
    }

    public void setQuestion_info(String question_info) {
        this.question_info = question_info;
    }

    public String getQuestion_icon() {
        return question_icon;
    }

    public void setQuestion_icon(String question_icon) {
        this.question_icon = question_icon;
    }

    public String getWeixin_url() {
        return weixin_url;
    }

    public void setWeixin_url(String weixin_url) {
        this.weixin_url = weixin_url;
    }
}
