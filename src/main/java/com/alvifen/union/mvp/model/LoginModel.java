/*
 * Stores a logged-in user's LoginBean through PreferencesUtils.saveLoginData. It then posts a
 * HostTalkUserEvent carrying the string "4" on EventBus's default bus. Subscribers to that event
 * are reached only after the save call has been made.
 */
package com.alvifen.union.mvp.model;

import android.content.Context;

import com.alvifen.union.mvp.contract.LoginContract;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 标题：LoginModel
 */
public class LoginModel implements LoginContract.Model {

    /**
     * 存储用户登录时的个人基本信息
     *
     * @param mContext
     * @param loginBean
     */
    @Override
    public void saveLoginBean(Context mContext, LoginBean loginBean) {
        PreferencesUtils.saveLoginData(mContext, loginBean);
        // 关联数据
        EventBus.getDefault().post(new HostTalkUserEvent("4"));
    }

}
