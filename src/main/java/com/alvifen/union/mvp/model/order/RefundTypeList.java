package com.alvifen.union.mvp.model.order;

import java.io.Serializable;

/**
 * One refund reason of RefundBean.refund_type_list; check is the client-side selection.
 * Serializable because the list is passed to RefundReasonDialog in a Bundle.
 */
public class RefundTypeList implements Serializable {

    private int refund_type_id;
    private String refund_type_title;
    private boolean check;

    public int getRefund_type_id() {
        return refund_type_id;
    }

    public String getRefund_type_title() {
        return refund_type_title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
