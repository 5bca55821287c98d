package com.alvifen.union.mvp.model.info;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * One image page of an XBanner: its position and the image address.
 */
public class ImageBaseBannerInfo extends SimpleBannerInfo {

    private int id;
    private String image;

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public Object getXBannerUrl() {
        return image;
    }
}
