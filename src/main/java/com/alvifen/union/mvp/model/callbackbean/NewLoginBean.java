package com.alvifen.union.mvp.model.callbackbean;

import java.io.Serializable;

/**
 * State of the login flow handed from screen to screen as the Intent extra "loginBean": the
 * number, what the code screen does with it and what was entered on the way. Never sent as JSON.
 */
public class NewLoginBean implements Serializable {

    private int placeOn;// 区号，如 86
    private String cellphone;// 手机号（不含区号）
    /**
     * 1 注册, 2 验证码登录, 3 微信绑定手机号, 4 设置密码
     */
    private int islogin;
    private int vertifyCodeType;// 验证码类型 verify_type
    private String invitation_code;// 邀请码
    private String password;// 密码
    private String openid;// 微信openid
    private String unionid;// 微信unionid

    public int getPlaceOn() {
        return placeOn;
    }

    public void setPlaceOn(int placeOn) {
        this.placeOn = placeOn;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public int getIslogin() {
        return islogin;
    }

    public void setIslogin(int islogin) {
        this.islogin = islogin;
    }

    public int getVertifyCodeType() {
        return vertifyCodeType;
    }

    public void setVertifyCodeType(int vertifyCodeType) {
        this.vertifyCodeType = vertifyCodeType;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
