package com.alvifen.union.partner;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.alvifen.union.Backend;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.requestbean.LoginDto;
import com.alvifen.union.mvp.model.requestbean.RegisterDto;
import com.alvifen.union.mvp.model.requestbean.VertifyCodeDto;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicLong;

import static com.alvifen.union.Backend.post;

/**
 * Members for these tests, registered and logged in through the app's own request path
 * (HttpUtils) and kept on the device as LoginModel keeps them. Each gets a phone of its own.
 */
final class Members {

    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis() % 10000000L * 10);

    private Members() {
    }

    /** Registers a new member, invited by the given code ("" for none). */
    static LoginBean register(String invitationCode) {
        String phone = String.format("86137%08d", NEXT.incrementAndGet() % 100000000L);
        post(UrlControl.VERTIFYCODE, new VertifyCodeDto(phone, 1));
        return login(post(UrlControl.REGISTER,
                new RegisterDto(phone, "secret1", Backend.server().lastCode(phone), invitationCode)));
    }

    /** A new member with the given number of fans, who registered with its code one after another. */
    static LoginBean inviter(int fans) {
        LoginBean inviter = register("");
        for (int k = 0; k < fans; k++) {
            register(inviter.getInvitation_code());
        }
        return inviter;
    }

    /** Logs in with a password as the login screen does. */
    static LoginBean logIn(String phone, String password) {
        return use(login(post(UrlControl.LOGIN, new LoginDto(phone, password))));
    }

    /** Keeps the member as the logged-in one on the device. */
    static LoginBean use(LoginBean member) {
        PreferencesUtils.saveLoginData(context(), member);
        return member;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static LoginBean login(String json) {
        BaseResponse<LoginBean> answer = new Gson().fromJson(json, new TypeToken<BaseResponse<LoginBean>>() {}.getType());
        if (answer.getCode() != 200) {
            throw new AssertionError(json);
        }
        return answer.getData();
    }
}
