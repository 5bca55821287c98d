package com.alvifen.union;

import android.content.Context;

import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.callbackbean.VIPInfoBean;
import com.alvifen.union.mvp.model.requestbean.LoginDto;
import com.alvifen.union.mvp.model.requestbean.RegisterDto;
import com.alvifen.union.mvp.model.requestbean.VertifyCodeDto;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.util.HashMap;

import stubserver.StubServer;

import static com.alvifen.union.Backend.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The app's own request path (HttpUtils through OkGo) against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() {
        server = Backend.server();
        context = RuntimeEnvironment.getApplication();
    }

    private <T> BaseResponse<T> parse(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    @Test
    public void registerWithTheServersCodeThenLogInAndFetchTheMemberInfo() {
        String phone = "8613911112222";
        post(UrlControl.VERTIFYCODE, new VertifyCodeDto(phone, 1));
        String code = server.lastCode(phone);
        assertNotNull(code);

        Type loginType = new TypeToken<BaseResponse<LoginBean>>() {}.getType();
        BaseResponse<LoginBean> registered = parse(post(UrlControl.REGISTER,
                new RegisterDto(phone, "secret1", code, "")), loginType);
        assertEquals(200, registered.getCode());

        BaseResponse<LoginBean> wrong = parse(post(UrlControl.LOGIN, new LoginDto(phone, "nope12")), loginType);
        assertEquals(false, wrong.getCode() == 200 || wrong.getCode() == 201);

        BaseResponse<LoginBean> login = parse(post(UrlControl.LOGIN, new LoginDto(phone, "secret1")), loginType);
        assertEquals(200, login.getCode());
        assertNotNull(login.getData().getUser_token());
        PreferencesUtils.saveLoginData(context, login.getData());

        BaseResponse<VIPInfoBean> info = parse(post(UrlControl.VIPINFO, new HashMap<String, Object>()),
                new TypeToken<BaseResponse<VIPInfoBean>>() {}.getType());
        assertEquals(200, info.getCode());
        assertNotNull(info.getData().getArea_header().getInvitation_code());
    }
}
