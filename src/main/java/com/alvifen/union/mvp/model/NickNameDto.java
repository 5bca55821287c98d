package com.alvifen.union.mvp.model;

/**
 * Request body of the nickname change: every declared field is sent (HttpUtils.getObjectToMap).
 */
public class NickNameDto {

    private String nick_name;// 昵称
    private String user_token;// 会员token

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
