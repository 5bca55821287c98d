/*
 * Carries registration fields: phone number, password, SMS code and invitation code. The phone
 * number is stripped of spaces both in the four-argument constructor and in its setter, so either
 * way of filling the object gives the same stored form.
 */
package com.alvifen.union.mvp.model.requestbean;

public class RegisterDto {

    private String cellphone;  // 手机号
    private String password; // 密码
    private String verify_code;// 短信验证码
    private String invitation_code;// 邀请码


    /**
     * Leaves every field null; the setters then fill it.
     */
    public RegisterDto() {
    }

    /**
     * A null cellphone throws NullPointerException, because replace is called on it directly.
     */
    public RegisterDto(String cellphone, String password, String verify_code, String invitation_code) {
        // Only the space character is removed, not tabs or other whitespace; "12 34 56" becomes
        // "123456".
        this.cellphone = cellphone.replace(" ", "");
        this.password = password;
        this.verify_code = verify_code;
        this.invitation_code = invitation_code;
    }

    public String getCellphone() {
        return cellphone;
    }

    /**
     * Applies the same stripping as the constructor so values stored later match; a null argument
     * throws NullPointerException.
     */
    public void setCellphone(String cellphone) {
        this.cellphone = cellphone.replace(" ", "");
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    @Override
    public String toString() {
        return "RegisterDto{" +
                "cellphone='" + cellphone + '\'' +
                ", password='" + password + '\'' +
                ", verify_code='" + verify_code + '\'' +
                ", invitation_code='" + invitation_code + '\'' +
                '}';
    }
}
