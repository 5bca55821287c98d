/*
 * Plain holder for one banner entry: six string fields and two int fields, each with a getter and
 * setter. Setters store values as given, null included, and the ints are 0 when never set.
 */
package com.alvifen.union.mvp.model;

public class AreaBannerBean {

    private String title;
    /**
     * Stored as text; nothing here checks that it parses as a URL.
     */
    private String ad_url;
    private String ad_name;
    private String img_url;
    /**
     * A bare int; no range of valid types is enforced.
     */
    private int ad_type;
    private String user_name;
    private String weixin_url;
    /**
     * Also a bare int with no range check, 0 until set.
     */
    private int position_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getWeixin_url() {
        return weixin_url;
    }

    public void setWeixin_url(String weixin_url) {
        this.weixin_url = weixin_url;
    }

    public int getPosition_id() {
        return position_id;
    }

    public void setPosition_id(int position_id) {
        this.position_id = position_id;
    }
}
