package com.alvifen.union.mvp.model.order;

/**
 * Answer of the spec detail (opgoodsspecdetail): image and price of the chosen combination.
 */
public class YxDetailsSpecInfoBean {

    private SpecBaseBean spec_base;

    public SpecBaseBean getSpec_base() {
        return spec_base;
    }

    public static class SpecBaseBean {

        private String img_url;
        private String vip_price;

        public String getImg_url() {
            return img_url;
        }

        public String getVip_price() {
            return vip_price;
        }
    }
}
