/*
 * Carries a verification code request: a phone number, an int code type, and a member token that
 * is set separately. Spaces are removed from the phone number in both the constructor and the
 * setter.
 */
package com.alvifen.union.mvp.model.requestbean;

public class VertifyCodeDto {
    private String user_token;// 会员token
    private String cellphone; // 手机号
    private int verify_type; // 验证码类型

    /**
     * user_token stays null until setUser_token is called; a null cellphone throws
     * NullPointerException.
     */
    public VertifyCodeDto(String cellphone, int verify_type) {
        this.cellphone = cellphone.replace(" ", "");
        this.verify_type = verify_type;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getCellphone() {
        return cellphone;
    }

    /**
     * Strips only the space character, so "12 34" is stored as "1234".
     */
    public void setCellphone(String cellphone) {
        this.cellphone = cellphone.replace(" ", "");
    }

    public int getVerify_type() {
        return verify_type;
    }

    public void setVerify_type(int verify_type) {
        this.verify_type = verify_type;
    }

    /**
     * The output lists cellphone and verify_type; user_token is left out.
     */
    @Override
    public String toString() {
        return "VertifyCodeDto{" +
                "cellphone='" + cellphone + '\'' +
                ", verify_type=" + verify_type +
                '}';
    }
}
