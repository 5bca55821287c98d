package com.alvifen.union.mvp.model;

import java.io.Serializable;

/**
 * WeChat account of the logged-in user, kept inside the stored LoginBean (hence Serializable).
 */
public class WXMeagerBean implements Serializable {

    private String openid;
    private String unionid;
}
