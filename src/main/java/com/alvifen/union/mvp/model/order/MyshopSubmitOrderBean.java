/*
 * Holds one submitted order as a mutable value object. Each private field has a plain getter and
 * setter that read or store it unchanged, with no validation, defaults or links between fields.
 * Implementing Serializable lets an instance pass through Java serialization, and every field is a
 * String, int or Long, all of which serialize. No serialVersionUID is declared, so Java derives
 * one from the class's structure, and adding, removing or retyping a field changes that value.
 */
package com.alvifen.union.mvp.model.order;

import java.io.Serializable;

public class MyshopSubmitOrderBean implements Serializable {

    private String order_id;
    private String order_no;
    private int uid;
    private String order_type;

    private String opened_fight_group_id;
    private int trade_status;
    private String gids;
    /**
     * Amounts are kept as the exact strings stored, with no parsing or rounding, so "12.50" stays
     * "12.50"; any arithmetic on total_amount, total_use_integral or toal_actual_pay is left to
     * callers.
     */
    private String total_amount;
    private String total_use_integral;
    private String toal_actual_pay;
    /**
     * Unlike the amount fields beside it this one is an int, so it reads 0 rather than null when
     * it was never set.
     */
    private int toal_consume_reward;
    private String end_time;
    /**
     * The boxed Long defaults to null, unlike the int fields which default to 0; unboxing
     * getCreate_time() into a long before it is set throws NullPointerException.
     */
    private Long create_time;
    private String order_list;
    private String shipping_address_id;
    private String shipping_address;
    private String post_data;
    private String submit_data;

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOpened_fight_group_id() {
        return opened_fight_group_id;
    }

    public void setOpened_fight_group_id(String opened_fight_group_id) {
        this.opened_fight_group_id = opened_fight_group_id;
    }


    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(int trade_status) {
        this.trade_status = trade_status;
    }

    public String getGids() {
        return gids;
    }

    public void setGids(String gids) {
        this.gids = gids;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_use_integral() {
        return total_use_integral;
    }

    public void setTotal_use_integral(String total_use_integral) {
        this.total_use_integral = total_use_integral;
    }

    public String getToal_actual_pay() {
        return toal_actual_pay;
    }

    public void setToal_actual_pay(String toal_actual_pay) {
        this.toal_actual_pay = toal_actual_pay;
    }

    public int getToal_consume_reward() {
        return toal_consume_reward;
    }

    public void setToal_consume_reward(int toal_consume_reward) {
        this.toal_consume_reward = toal_consume_reward;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public String getOrder_list() {
        return order_list;
    }

    public void setOrder_list(String order_list) {
        this.order_list = order_list;
    }

    public String getShipping_address_id() {
        return shipping_address_id;
    }

    public void setShipping_address_id(String shipping_address_id) {
        this.shipping_address_id = shipping_address_id;
    }

    public String getShipping_address() {
        return shipping_address;
    }

    public void setShipping_address(String shipping_address) {
        this.shipping_address = shipping_address;
    }

    public String getPost_data() {
        return post_data;
    }

    public void setPost_data(String post_data) {
        this.post_data = post_data;
    }

    public String getSubmit_data() {
        return submit_data;
    }

    public void setSubmit_data(String submit_data) {
        this.submit_data = submit_data;
    }

}
