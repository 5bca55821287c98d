package com.alvifen.union.info;

import android.content.Context;

import com.alvifen.union.Backend;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.requestbean.RegisterDto;
import com.alvifen.union.mvp.model.requestbean.VertifyCodeDto;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.robolectric.RuntimeEnvironment;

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

    private static String post(String url, Object body) {
        Context context = RuntimeEnvironment.getApplication();
        String[] answer = new String[1];
        HttpUtils.getINSTANCE().commonPostRequest(context, url, body, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                answer[0] = response.body();
            }
        });
        Backend.await(() -> answer[0] != null);
        return answer[0];
    }
}
