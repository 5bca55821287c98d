/*
 * Groups the login screen's three roles as nested interfaces. The View gets a result type string
 * and a request to go home. The Presenter takes requests for login, a verification code, a
 * registration check, registration and phone binding. The Model stores a LoginBean for a Context.
 */
package com.alvifen.union.mvp.contract;

import android.content.Context;

import com.alvifen.union.base.BaseView;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.requestbean.LoginDto;
import com.alvifen.union.mvp.model.requestbean.RegisterDto;
import com.alvifen.union.mvp.model.requestbean.VertifyCodeDto;

public interface LoginContract {
    interface View extends BaseView {
        //登录是否成功的回调
        void isSuccess(String type);

        //跳转到首页的回调
        void toJumpHome();
    }

    interface Presenter {
        //处理请求
        void doLoginRequest(LoginDto loginDto);

        void doGainVertifyCode(VertifyCodeDto vertifyCodeDto);

        void isRegister(LoginDto loginDto);

        /**
         * Takes a RegisterDto, though the parameter is named loginDto.
         */
        void doRegister(RegisterDto loginDto);

        void bindingPhone(LoginDto loginDto);
    }

    interface Model {

        /**
         * LoginModel's implementation also posts an event after saving.
         */
        void saveLoginBean(Context context, LoginBean loginBean);
    }
}
