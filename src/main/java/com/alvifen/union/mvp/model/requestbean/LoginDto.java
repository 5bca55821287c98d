package com.alvifen.union.mvp.model.requestbean;

/**
 * Request body of the account endpoints (number check, login, set/forgot password, invitation
 * code, WeChat binding). Every declared field is sent, unset ones as "".
 */
public class LoginDto {

    private String cellphone;  // 手机号（区号+号码）
    private String verify_code;// 短信验证码
    private String password; // 密码
    private String user_token;// 会员token
    private String invitation_code;// 邀请码
    private String openid;// 微信openid
    private String unionid;// 微信unionid

    public LoginDto() {
    }

    public LoginDto(String cellphone, String password) {
        setCellphone(cellphone);
        this.password = password;
    }

    /** The phone field may show spaces between digit groups; they are not part of the number. */
    public void setCellphone(String cellphone) {
        this.cellphone = cellphone.replace(" ", "");
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
