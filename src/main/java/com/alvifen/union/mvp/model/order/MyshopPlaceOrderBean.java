package com.alvifen.union.mvp.model.order;

/**
 * Answer of the place-order request: the trade number the payment goes on with.
 */
public class MyshopPlaceOrderBean {

    private String trade_no;

    public String getTrade_no() {
        return trade_no;
    }
}
