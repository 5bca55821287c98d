/*
 * Keeps the user data needed after login: phone, status, uid, expiry, token, invitation and
 * relation codes, imei and area code. It also holds nested address, WXMeagerBean and VIP beans. It
 * is Serializable, and LoginModel passes it to PreferencesUtils.saveLoginData to store it.
 */
package com.alvifen.union.mvp.model.callbackbean;

import com.alvifen.union.mvp.model.WXMeagerBean;

import java.io.Serializable;

/**
 * 实体类用于存储在请求所有接口时都需要存储用户信息时使用
 */
public class LoginBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * removing a field changes it, and copies serialized before the change no longer load.
     */
    private String cellphone;
    private int status;
    private int uid;
    /**
     * Held as an int, so the largest value it can take is 2147483647.
     */
    private int expire_time;
    /**
     * Stored and returned as given; nothing here checks it against expire_time.
     */
    private String user_token;
    private String invitation_code;//邀请码
    private String relation_id;
    private String imei;
    private String area_code;//省市区代码
    /**
     * Java serialization writes this and the two nested beans below, so each non-null one must
     * itself be Serializable or writing fails.
     */
    private ShippingAddressBean addressBean;//地址
    private WXMeagerBean wxMeagerBean;//微信账户信息
    private VIPInfoBean vipInfoBean;//vip用户详细信息

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public ShippingAddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(ShippingAddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public WXMeagerBean getWxMeagerBean() {
        return wxMeagerBean;
    }

    public void setWxMeagerBean(WXMeagerBean wxMeagerBean) {
        this.wxMeagerBean = wxMeagerBean;
    }

    public VIPInfoBean getVipInfoBean() {
        return vipInfoBean;
    }

    public void setVipInfoBean(VIPInfoBean vipInfoBean) {
        this.vipInfoBean = vipInfoBean;
    }

    public int getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
