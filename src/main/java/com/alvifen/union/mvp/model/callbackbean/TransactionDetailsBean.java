/*
 * Describes one trade record: an int id and an int type, plus strings for bmethod, total fee,
 * title, trade number and creation date. Each is stored and returned as given.
 */
package com.alvifen.union.mvp.model.callbackbean;

/**
 * 标题：TransactionDetailsBean
 */
public class TransactionDetailsBean {

    private int trade_id;
    private String bmethod;
    /**
     * A bare int; no trade types are defined or checked here.
     */
    private int trade_type;
    /**
     * A String, so no arithmetic or rounding happens here; "12.50" comes back as exactly "12.50".
     */
    private String total_fee;
    private String trade_title;
    /**
     * Kept as text, so long numbers are not bound by int range.
     */
    private String trade_no;
    private String create_date;

    public int getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(int trade_id) {
        this.trade_id = trade_id;
    }

    public int getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(int trade_type) {
        this.trade_type = trade_type;
    }

    public String getBmethod() {
        return bmethod;
    }

    public void setBmethod(String bmethod) {
        this.bmethod = bmethod;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getTrade_title() {
        return trade_title;
    }

    public void setTrade_title(String trade_title) {
        this.trade_title = trade_title;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
