package com.alvifen.union.mvp.model.help;

/**
 * One question of a help-centre category (opservicecenterrecord). id is sent on to the solution
 * screen as an int extra.
 */
public class ServiceTypeListBean {
    private int id;
    private String service_title;
    private String hot_img;

    public int getId() {
        return id;
    }

    public String getService_title() {
        return service_title;
    }

    public String getHot_img() {
        return hot_img;
    }
}
