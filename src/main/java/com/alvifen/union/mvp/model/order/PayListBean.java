/*
 * Holds one payment option for a list: an id, a platform code, a selected flag, a title, and icon
 * and discount text. Each value is read and written through plain getters and setters, with no
 * checks, so every field keeps whatever was last stored.
 */
package com.alvifen.union.mvp.model.order;

import com.alvifen.union.mvp.model.BaseItemModel;

public class PayListBean extends BaseItemModel {

    /**
     * Kept as a raw int; this class gives it no meaning and enforces no range, and it is 0 until
     * set.
     */
    private int bmethod;
    /**
     * Selection state, false until set; because the getter adds the boolean "is" prefix to a field
     * that already has it, the accessor pair is isIs_check and setIs_check.
     */
    private boolean is_check;
    private int pay_type_id;
    private int pay_platform;
    private String pay_type_title;
    /**
     * The icon and discount fields are unchecked strings and stay null until a setter runs.
     */
    private String pay_icon;
    private String discount_icon;
    private String discount_tips;

    public int getBmethod() {
        return bmethod;
    }

    public void setBmethod(int bmethod) {
        this.bmethod = bmethod;
    }

    public boolean isIs_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public int getPay_type_id() {
        return pay_type_id;
    }

    public void setPay_type_id(int pay_type_id) {
        this.pay_type_id = pay_type_id;
    }

    public int getPay_platform() {
        return pay_platform;
    }

    public void setPay_platform(int pay_platform) {
        this.pay_platform = pay_platform;
    }

    public String getPay_type_title() {
        return pay_type_title;
    }

    public void setPay_type_title(String pay_type_title) {
        this.pay_type_title = pay_type_title;
    }

    public String getPay_icon() {
        return pay_icon;
    }

    public void setPay_icon(String pay_icon) {
        this.pay_icon = pay_icon;
    }

    public String getDiscount_icon() {
        return discount_icon;
    }

    public void setDiscount_icon(String discount_icon) {
        this.discount_icon = discount_icon;
    }

    public String getDiscount_tips() {
        return discount_tips;
    }

    public void setDiscount_tips(String discount_tips) {
        this.discount_tips = discount_tips;
    }
}
