/*
 * A read-only holder for one order and its goods lines: the class has getters and no setters, so
 * its values come only from how an instance is built, and each OrderListBean in order_list
 * describes one line of the order.
 */
package com.alvifen.union.mvp.model.order;

import java.util.List;

/**
 * One order of the orders list. order_status: 1 done, 2 awaiting shipment, 3 unpaid,
 * 4 shipped, 5 and 6 closed, 11 refund. order_no is empty for pickup orders.
 */
public class MyshopOrderListBean {

    private String order_id;
    private String order_no;
    private String order_type;
    /**
     * An int, unlike the other order fields, so an order whose status was never set reads as 0,
     * which matches none of the listed statuses.
     */
    private int order_status;
    /**
     * Amounts and counts here are strings, so any sum or comparison needs parsing by the caller.
     */
    private String toal_actual_pay;
    private String total_num;
    /**
     * Stays null if never set; callers that walk the goods lines should check it first.
     */
    private List<OrderListBean> order_list;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_type() {
        return order_type;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getToal_actual_pay() {
        return toal_actual_pay;
    }

    public String getTotal_num() {
        return total_num;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    /**
     * One goods line of the order.
     */
    public static class OrderListBean {
        private String goods_title;
        private String goods_img;
        /**
         * goods_num is an int while the order's total_num is a String, so matching lines against
         * the total needs a parse.
         */
        private int goods_num;
        private String goods_speci;
        private String vip_price;

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getGoods_speci() {
            return goods_speci;
        }

        public String getVip_price() {
            return vip_price;
        }
    }
}
