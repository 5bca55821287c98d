/*
 * Drives the screen where a user types an SMS verification code for the phone number carried in
 * the "loginBean" intent extra. initView reads that bean and sets up the presenter; setcontent
 * then starts a 60-second resend countdown and requests the first code. The code view's finish
 * callback chooses one of four requests from the bean's islogin value. Success paths reach
 * toJumpHome, which closes the other login screens through their static _instance fields. A static
 * _instance lets those screens close this one in the same way.
 */
package com.alvifen.union.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.callbackbean.NewLoginBean;
import com.alvifen.union.mvp.model.requestbean.LoginDto;
import com.alvifen.union.mvp.model.requestbean.RegisterDto;
import com.alvifen.union.mvp.model.requestbean.VertifyCodeDto;
import com.alvifen.union.mvp.presenter.LoginPresenter;
import com.alvifen.union.mvp.view.LoginView;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.Utils;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.leefeng.libverify.VerificationView;

/**
 * Accepts clicks from the view binder and reports presenter results through LoginView.
 */
public class LoginCodeActivity extends BaseNewActivity implements LoginView, View.OnClickListener {

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_gain)
    TextView tv_gain;
    @BindView(R.id.verificationView)
    VerificationView verificationView;

    private Context mContext;
    private LoginPresenter loginPresenter;

    private MyCountDownTimer myCountDownTimer;

    private NewLoginBean newLoginBean;
    /**
     * Selects which request a completed code triggers: 1 registers, 2 logs in, 3 binds the phone
     * to openid/unionid, 4 sets a password; any other value does nothing.
     */
    private int islogin;
    private int vertifyCodeType;
    /**
     * Set in initView and cleared in onDestroy only while it still points at this activity, so a
     * newer instance is not wiped out.
     */
    public static LoginCodeActivity _instance;

    @Override
    protected void initView() {
        mContext = this;
        _instance = this;
        setAmbush(false);
        loginPresenter = new LoginPresenter(this);
        loginPresenter.onAttach(this);

        // The starting intent must carry a NewLoginBean under "loginBean"; every later step reads
        // from it.
        newLoginBean = (NewLoginBean) getIntent().getSerializableExtra("loginBean");
        islogin = newLoginBean.getIslogin();
        vertifyCodeType = newLoginBean.getVertifyCodeType();
        // Shown with a plus sign and a space, e.g. placeOn "86" and cellphone "1234" display as
        // "+86 1234", while requests send the two joined as "861234".
        tv_phone.setText("+" + newLoginBean.getPlaceOn() + " " + newLoginBean.getCellphone());

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void setcontent() {
        // 60000 ms total with 1000 ms ticks gives the countdown that keeps tv_gain unclickable
        // until onFinish.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);

        VertifyCodeDto vertifyCodeDto = new VertifyCodeDto(newLoginBean.getPlaceOn() + newLoginBean.getCellphone(), vertifyCodeType);
        // The timer starts together with the first code request, so a resend is blocked for a
        // minute from the moment the screen opens.
        myCountDownTimer.start();
        loginPresenter.doGainVertifyCode(vertifyCodeDto);

        verificationView.setFinish(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                //点击完成之后验证验证码
                if (islogin == 2) {
                    LoginDto loginDto = new LoginDto();
                    loginDto.setCellphone(newLoginBean.getPlaceOn() + newLoginBean.getCellphone());
                    loginDto.setVerify_code(s);
                    loginPresenter.doLoginRequest(loginDto);
                } else if (islogin == 3) {
                    LoginDto loginDto = new LoginDto();
                    loginDto.setCellphone(newLoginBean.getPlaceOn() + newLoginBean.getCellphone());
                    loginDto.setVerify_code(s);
                    loginDto.setInvitation_code(newLoginBean.getInvitation_code());
                    loginDto.setPassword(newLoginBean.getPassword());
                    loginDto.setOpenid(newLoginBean.getOpenid());
                    loginDto.setUnionid(newLoginBean.getUnionid());
                    loginPresenter.bindingPhone(loginDto);
                } else if (islogin == 1) {
                    RegisterDto registerDto = new RegisterDto();
                    registerDto.setCellphone(newLoginBean.getPlaceOn() + newLoginBean.getCellphone());
                    registerDto.setVerify_code(s);
                    registerDto.setInvitation_code(newLoginBean.getInvitation_code());
                    registerDto.setPassword(newLoginBean.getPassword());
                    loginPresenter.doRegister(registerDto);
                } else if (islogin == 4) {
                    LoginDto loginDto = new LoginDto();
                    loginDto.setCellphone(newLoginBean.getPlaceOn() + newLoginBean.getCellphone());
                    loginDto.setVerify_code(s);
                    loginDto.setPassword(newLoginBean.getPassword());
                    doPostNewPwd(loginDto);
                }
                // Unit is the Kotlin return type; the callback's result is not used here.
                return null;
            }
        });
    }

    /**
     * Posts the number, code and new password to SETPWD and parses the reply as
     * BaseResponse<LoginBean>. If the reply passes Utils.checkData, the login data is saved and
     * the screen moves on to home. A parse exception shows the network-failure toast. A reply that
     * is unsuccessful or has no body only hides loading.
     */
    private void doPostNewPwd(LoginDto loginDto) {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SETPWD, loginDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String data_json = response.body().toString();
                    LogUtils.printLog("无密码-设置密码", data_json);
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType();
                        BaseResponse returnData = gson.fromJson(data_json, type);
                        if (Utils.checkData(returnData)) {
                            showToast(returnData.getMsg());
                            LoginBean data = (LoginBean) returnData.getData();
                            PreferencesUtils.saveLoginData(mContext, data);
                            toJumpHome();
                        } else {
                            showToast(returnData.getMsg());
                        }
                    } catch (Exception e) {
                        showToast(mContext.getResources().getString(R.string.str_net_failed));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }

        });

    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_login_code;
    }

    @OnClick({R.id.title_left_back, R.id.tv_gain, R.id.tv_to_pwd})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_gain:
                // Uses the same number and code type as the first request; restarting the timer
                // resets it to the full 60 seconds.
                VertifyCodeDto vertifyCodeDto = new VertifyCodeDto(newLoginBean.getPlaceOn() + newLoginBean.getCellphone(), vertifyCodeType);
                myCountDownTimer.start();
                loginPresenter.doGainVertifyCode(vertifyCodeDto);
                break;
            case R.id.tv_to_pwd:
                Intent intent = new Intent(mContext, LoginPwdActivity.class);
                // Hands the same bean on, so the password screen keeps the same number and flow
                // type.
                intent.putExtra("loginBean", newLoginBean);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCountDownTimer != null) {
            // Cancelling stops onTick and onFinish from touching tv_gain after the activity is
            // gone.
            myCountDownTimer.cancel();
        }
        if (_instance == this) {
            _instance = null;
        }
        loginPresenter.onDestroy();
    }

    @Override
    public void toJumpHome() {
        //跳转主页
        if (LoginStartActivity._instance != null) {
            LoginStartActivity._instance.finish();
        }
        if (LoginPwdActivity._instance != null) {
            LoginPwdActivity._instance.finish();
        }
        finish();
    }

    @Override
    public void isSuccess(String msg) {
        showToast(msg);
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_gain.setClickable(false);
            // Integer division truncates, e.g. 59400 ms left shows as 59 s.
            tv_gain.setText(getResources().getString(R.string.regaincode) + millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {
            tv_gain.setText(getResources().getString(R.string.regaincode));
            tv_gain.setClickable(true);
        }
    }

}
