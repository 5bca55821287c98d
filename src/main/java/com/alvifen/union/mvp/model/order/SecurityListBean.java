/*
 * Holds a phone number string and three int flags for account authorization and binding states.
 * The flags are plain ints, not booleans, so any value can be stored. The toString output lists
 * only the three flags.
 */
package com.alvifen.union.mvp.model.order;

public class SecurityListBean {

    private String cellphone;
    /**
     * Int flag with no range check; it reads as 0 until set.
     */
    private int is_taobao_auth;
    private int is_wechat_auth;
    private int is_alipay_bind;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public int getIs_taobao_auth() {
        return is_taobao_auth;
    }

    public void setIs_taobao_auth(int is_taobao_auth) {
        this.is_taobao_auth = is_taobao_auth;
    }

    public int getIs_wechat_auth() {
        return is_wechat_auth;
    }

    public void setIs_wechat_auth(int is_wechat_auth) {
        this.is_wechat_auth = is_wechat_auth;
    }

    public int getIs_alipay_bind() {
        return is_alipay_bind;
    }

    public void setIs_alipay_bind(int is_alipay_bind) {
        this.is_alipay_bind = is_alipay_bind;
    }

    /**
     * Builds a string of the three flag values only; cellphone does not appear in the output.
     */
    @Override
    public String toString() {
        return "SecurityListBean{" +
                "is_taobao_auth=" + is_taobao_auth +
                ", is_wechat_auth=" + is_wechat_auth +
                ", is_alipay_bind=" + is_alipay_bind +
                '}';
    }
}
