/*
 * Holds order index data: one string field, one AreaOrderListBean and a list of AreaOrderTypeBean
 * entries, each reached through a getter that returns what its setter stored, or null before that.
 */
package com.alvifen.union.mvp.model.order;

import java.util.List;

public class OrderIndexBean {

    private String area_background_img;
    private AreaOrderListBean area_order_list;
    /**
     * Null until setArea_order_type is called; the stored list is the caller's own instance.
     */
    private List<AreaOrderTypeBean> area_order_type;

    public String getArea_background_img() {
        return area_background_img;
    }

    public void setArea_background_img(String area_background_img) {
        this.area_background_img = area_background_img;
    }

    public AreaOrderListBean getArea_order_list() {
        return area_order_list;
    }

    public void setArea_order_list(AreaOrderListBean area_order_list) {
        this.area_order_list = area_order_list;
    }

    public List<AreaOrderTypeBean> getArea_order_type() {
        return area_order_type;
    }

    public void setArea_order_type(List<AreaOrderTypeBean> area_order_type) {
        this.area_order_type = area_order_type;
    }

    /**
     * Declares no fields or methods, so an instance holds no data; getArea_order_list can only
     * show whether one was set (non-null) or not.
     */
    public static class AreaOrderListBean {
    }

    public static class AreaOrderTypeBean {

        private String order_name;
        private String order_tips;
        private String order_cion;
        /**
         * total_order_num is a String while order_type is an int, so a count such as "3" must be
         * parsed before arithmetic, and order_type reads 0 when unset.
         */
        private String total_order_num;
        private int order_type;

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public String getOrder_tips() {
            return order_tips;
        }

        public void setOrder_tips(String order_tips) {
            this.order_tips = order_tips;
        }

        public String getOrder_cion() {
            return order_cion;
        }

        public void setOrder_cion(String order_cion) {
            this.order_cion = order_cion;
        }

        public String getTotal_order_num() {
            return total_order_num;
        }

        public void setTotal_order_num(String total_order_num) {
            this.total_order_num = total_order_num;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }
    }
}
