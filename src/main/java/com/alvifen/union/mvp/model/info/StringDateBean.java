/*
 * Carries nine separate String values through paired getters and setters with no logic, so each
 * field is null until set and is returned exactly as stored.
 */
package com.alvifen.union.mvp.model.info;

public class StringDateBean {

    private String trade_parent_id;
    private String info_msg;
    /**
     * total_balance and invitation_num are kept as Strings, so callers must parse them before any
     * arithmetic, and a null or non-numeric value fails at that point rather than in this class.
     */
    private String total_balance;
    private String invitation_img_url;
    private String icon_text;
    private String invitation_num;
    private String user_html;
    private String todo_url;
    /**
     * ageStr, like the rest, is a plain String with no format check; whatever was set is returned
     * unchanged.
     */
    private String ageStr;

    public String getAgeStr() {
        return ageStr;
    }

    public void setAgeStr(String ageStr) {
        this.ageStr = ageStr;
    }

    public String getTodo_url() {
        return todo_url;
    }

    public void setTodo_url(String todo_url) {
        this.todo_url = todo_url;
    }

    public String getUser_html() {
        return user_html;
    }

    public void setUser_html(String user_html) {
        this.user_html = user_html;
    }

    public String getInvitation_num() {
        return invitation_num;
    }

    public void setInvitation_num(String invitation_num) {
        this.invitation_num = invitation_num;
    }

    public String getIcon_text() {
        return icon_text;
    }

    public void setIcon_text(String icon_text) {
        this.icon_text = icon_text;
    }

    public String getInvitation_img_url() {
        return invitation_img_url;
    }

    public void setInvitation_img_url(String invitation_img_url) {
        this.invitation_img_url = invitation_img_url;
    }

    public String getTotal_balance() {
        return total_balance;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }

    public String getTrade_parent_id() {
        return trade_parent_id;
    }

    public void setTrade_parent_id(String trade_parent_id) {
        this.trade_parent_id = trade_parent_id;
    }

    public String getInfo_msg() {
        return info_msg;
    }

    public void setInfo_msg(String info_msg) {
        this.info_msg = info_msg;
    }
}
