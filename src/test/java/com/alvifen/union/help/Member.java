package com.alvifen.union.help;

import android.content.Context;

import com.alvifen.union.Backend;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.LoginModel;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.requestbean.LoginDto;
import com.alvifen.union.mvp.model.requestbean.RegisterDto;
import com.alvifen.union.mvp.model.requestbean.VertifyCodeDto;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** A member of the stub server, logged in the way the app logs in (oplogin, then LoginModel keeps the LoginBean). */
final class Member {

    private static final AtomicInteger NEXT = new AtomicInteger(1000);

    private Member() {
    }

    /** Posts through the app's HttpUtils and waits for the answer's body. */
    static String post(String url, Object body) {
        Context context = RuntimeEnvironment.getApplication();
        String[] answer = new String[1];
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                answer[0] = response.body();
            }
        };
        if (body instanceof HashMap) {
            HttpUtils.getINSTANCE().commonPostRequest(context, url, (HashMap) body, callback);
        } else {
            HttpUtils.getINSTANCE().commonPostRequest(context, url, body, callback);
        }
        Backend.await(() -> answer[0] != null);
        return answer[0];
    }

    static void logIn(String phone, String password) {
        BaseResponse<LoginBean> login = new Gson().fromJson(post(UrlControl.LOGIN, new LoginDto(phone, password)),
                new TypeToken<BaseResponse<LoginBean>>() {}.getType());
        new LoginModel().saveLoginBean(RuntimeEnvironment.getApplication(), login.getData());
    }

    /** Registers a new member with the server's SMS code and logs in as it. */
    static void logInAsNew() {
        String phone = "8613716" + NEXT.incrementAndGet();
        post(UrlControl.VERTIFYCODE, new VertifyCodeDto(phone, 1));
        post(UrlControl.REGISTER, new RegisterDto(phone, "pass123", Backend.server().lastCode(phone), ""));
        logIn(phone, "pass123");
    }
}
