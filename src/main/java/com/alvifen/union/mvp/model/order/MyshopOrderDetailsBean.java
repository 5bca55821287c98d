/*
 * Holds one order's details as received, with no setters and nothing derived. The delivery address
 * reuses ShippingAddressBean, the amounts and times stay text, and order_list carries the order's
 * rows. order_status is the only int field, while pay_type, though numeric, is text and so
 * compares as "1" rather than 1.
 */
package com.alvifen.union.mvp.model.order;

import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;

import java.util.List;

/**
 * Order details answered by the order info request, read by the order details screen and
 * the cashier. Amounts are Strings; end_time is the minutes left to pay; pay_type is "1" to "4".
 */
public class MyshopOrderDetailsBean {

    private String order_id;
    private String order_no;
    private String order_type;
    private int order_status;
    /**
     * Same type the address endpoints answer, so its ids, names and tags read through the same
     * getters.
     */
    private ShippingAddressBean shipping_address;
    private String total_amount;
    private String total_use_integral;
    /**
     * The field name follows the server's key spelling, toal_actual_pay.
     */
    private String toal_actual_pay;
    private String total_use_coupons;
    private String total_fee;
    private String get_use_integral;
    private String get_consume_reward;
    private String create_time;
    private String pay_type;
    private String pay_time;
    private String send_time;
    private String completion_time;
    /**
     * Text such as "15"; a countdown needs it parsed first, and 15 minutes is 900 seconds.
     */
    private String end_time;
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

    /**
     * Returns the status as sent; when nothing writes it, it keeps Java's default 0.
     */
    public int getOrder_status() {
        return order_status;
    }

    public ShippingAddressBean getShipping_address() {
        return shipping_address;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTotal_use_integral() {
        return total_use_integral;
    }

    public String getToal_actual_pay() {
        return toal_actual_pay;
    }

    public String getTotal_use_coupons() {
        return total_use_coupons;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getGet_use_integral() {
        return get_use_integral;
    }

    public String getGet_consume_reward() {
        return get_consume_reward;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getCompletion_time() {
        return completion_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }
}
