/*
 * Holds the progress of one refund: info and description text, a date string, the total and amount
 * text, and an integer status. Each field is set and read independently through matching getters
 * and setters, with no validation.
 */
package com.alvifen.union.mvp.model.order;

public class RefundFollowList {


    private String refund_info;
    private String refund_desc_info;
    private String refund_date;
    /**
     * Also present on RefundBean; the two copies are separate fields and nothing keeps them in
     * step.
     */
    private String total_refund_amount;
    private String refund_amount_info;
    /**
     * Numeric status that defaults to 0 when unset; no allowed values are checked here.
     */
    private int order_refund_status;

    public String getRefund_info() {
        return refund_info;
    }

    public void setRefund_info(String refund_info) {
        this.refund_info = refund_info;
    }

    public String getRefund_desc_info() {
        return refund_desc_info;
    }

    public void setRefund_desc_info(String refund_desc_info) {
        this.refund_desc_info = refund_desc_info;
    }

    public String getRefund_date() {
        return refund_date;
    }

    public void setRefund_date(String refund_date) {
        this.refund_date = refund_date;
    }

    public String getTotal_refund_amount() {
        return total_refund_amount;
    }

    public void setTotal_refund_amount(String total_refund_amount) {
        this.total_refund_amount = total_refund_amount;
    }

    public String getRefund_amount_info() {
        return refund_amount_info;
    }

    public void setRefund_amount_info(String refund_amount_info) {
        this.refund_amount_info = refund_amount_info;
    }

    public int getOrder_refund_status() {
        return order_refund_status;
    }

    public void setOrder_refund_status(int order_refund_status) {
        this.order_refund_status = order_refund_status;
    }
}
