package com.alvifen.union.info;

import com.alvifen.union.Backend;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.requestbean.RegisterDto;
import com.alvifen.union.mvp.model.requestbean.VertifyCodeDto;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;

import static com.alvifen.union.Backend.post;

/** Logs a new user in as the app does: the server's code, registration, then the stored login. */
final class InfoLogin {

    private static int count;

    private InfoLogin() {
    }

    static void newUser() {
        String phone = "86137" + String.format("%08d", System.nanoTime() % 100000000L + count++);
        post(UrlControl.VERTIFYCODE, new VertifyCodeDto(phone, 1));
        String json = post(UrlControl.REGISTER, new RegisterDto(phone, "info123", Backend.server().lastCode(phone), ""));
        BaseResponse<LoginBean> login = new Gson().fromJson(json, new TypeToken<BaseResponse<LoginBean>>() {}.getType());
        PreferencesUtils.saveLoginData(RuntimeEnvironment.getApplication(), login.getData());
    }
}
