/*
 * Describes one refund for an order. It holds the order id and number, the total refunded amount
 * as text, the creation value, image references, and a type title and info. It also holds the
 * order lines, the refund type choices, and one follow-up object with the refund's progress.
 * Accessors only store and return references and do not check values or order of calls.
 */
package com.alvifen.union.mvp.model.order;

import java.util.List;

public class RefundBean {
    /**
     * A single RefundFollowList object, not a collection, despite the type's name.
     */
    private RefundFollowList refund_follow_list;

    /**
     * Kept as text; this class does no date parsing.
     */
    private String refund_create_data;
    /**
     * Image references as strings; the list is stored and returned by reference, not copied.
     */
    private List<String> refund_imgs;
    private String refund_type_info;

    /**
     * Primitive int, so it reads as 0 when no id was set, while order_no stays null.
     */
    private int order_id;
    private String order_no;
    /**
     * The amount stays a string, so any arithmetic or formatting needs the caller to parse it
     * first.
     */
    private String total_refund_amount;
    private List<OrderList> order_list;
    /**
     * Choices for the refund type; refund_type_title and refund_type_info hold separate text for
     * the type.
     */
    private List<RefundTypeList> refund_type_list;

    private String refund_type_title;

    public List<String> getRefund_imgs() {
        return refund_imgs;
    }

    public void setRefund_imgs(List<String> refund_imgs) {
        this.refund_imgs = refund_imgs;
    }

    public String getRefund_type_info() {
        return refund_type_info;
    }

    public void setRefund_type_info(String refund_type_info) {
        this.refund_type_info = refund_type_info;
    }

    public String getRefund_create_data() {
        return refund_create_data;
    }

    public void setRefund_create_data(String refund_create_data) {
        this.refund_create_data = refund_create_data;
    }

    public String getRefund_type_title() {
        return refund_type_title;
    }

    public void setRefund_type_title(String refund_type_title) {
        this.refund_type_title = refund_type_title;
    }

    public RefundFollowList getRefund_follow_list() {
        return refund_follow_list;
    }

    public void setRefund_follow_list(RefundFollowList refund_follow_list) {
        this.refund_follow_list = refund_follow_list;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }



    public List<OrderList> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderList> order_list) {
        this.order_list = order_list;
    }

    public String getTotal_refund_amount() {
        return total_refund_amount;
    }

    public void setTotal_refund_amount(String total_refund_amount) {
        this.total_refund_amount = total_refund_amount;
    }

    public List<RefundTypeList> getRefund_type_list() {
        return refund_type_list;
    }

    public void setRefund_type_list(List<RefundTypeList> refund_type_list) {
        this.refund_type_list = refund_type_list;
    }


}
