package com.alvifen.union.mvp.model.order;

import java.util.List;

/**
 * Goods of the shop lists (recommendations and search results).
 */
public class MyshopHomeBean {

    /**
     * One goods card. gid is text because it is handed on as the String extra "gid".
     */
    public static class AreaGoogsForyouListBean {

        private String gid;
        private String goods_img;
        private String goods_title;
        private List<String> goods_tags;
        private int is_shipping;
        private String original_price;
        private String use_integral;
        private String vip_price;

        public String getGid() {
            return gid;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public List<String> getGoods_tags() {
            return goods_tags;
        }

        public int getIs_shipping() {
            return is_shipping;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getUse_integral() {
            return use_integral;
        }

        public String getVip_price() {
            return vip_price;
        }
    }
}
