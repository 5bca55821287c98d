package com.alvifen.union.mvp.model.callbackbean;

/**
 * One region (province, city or county) of the region picker; id is sent back to ask
 * for its children.
 */
public class MyshopAddressCityBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
