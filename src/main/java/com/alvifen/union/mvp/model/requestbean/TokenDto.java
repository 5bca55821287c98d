package com.alvifen.union.mvp.model.requestbean;

/**
 * Request body holding only the member token (e.g. logout).
 */
public class TokenDto {

    private String user_token;// 会员token

    public TokenDto(String user_token) {
        this.user_token = user_token;
    }
}
