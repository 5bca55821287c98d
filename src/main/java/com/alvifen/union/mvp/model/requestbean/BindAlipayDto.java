/*
 * Carries the fields for an Alipay binding request: an account, a real name, a verification code
 * and a phone number, plus a member token. The constructor fills the four request fields; the
 * token is set afterward through its setter.
 */
package com.alvifen.union.mvp.model.requestbean;

public class BindAlipayDto {

    private String user_token;// 会员token
    private String alipay_account;// 支付宝账户
    private String alipay_real_name;// 支付宝真实姓名
    private String verify_code;// 验证码
    private String cellphone;// 手机号

    /**
     * Leaves user_token null; callers that need it must call setUser_token afterwards.
     */
    public BindAlipayDto(String alipay_account, String alipay_real_name, String verify_code, String cellphone) {
        this.alipay_account = alipay_account;
        this.alipay_real_name = alipay_real_name;
        this.verify_code = verify_code;
        // The phone number is stored as given, with no space removal, unlike RegisterDto and
        // VertifyCodeDto.
        this.cellphone = cellphone;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getAlipay_real_name() {
        return alipay_real_name;
    }

    public void setAlipay_real_name(String alipay_real_name) {
        this.alipay_real_name = alipay_real_name;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    /**
     * The output lists the four constructor fields in quotes; user_token is not included.
     */
    @Override
    public String toString() {
        return "BindAlipayDto{" +
                "alipay_account='" + alipay_account + '\'' +
                ", alipay_real_name='" + alipay_real_name + '\'' +
                ", verify_code='" + verify_code + '\'' +
                ", cellphone='" + cellphone + '\'' +
                '}';
    }
}
