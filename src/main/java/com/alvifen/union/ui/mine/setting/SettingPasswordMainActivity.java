/*
 * Lets the logged-in user set or change a transaction password, confirmed by a verification code
 * requested for the account's cellphone number. setcontent connects the custom PayPwdView to its
 * PwdInputMethodView keypad and to this activity as its input callback, so onInputFinish stores
 * the entered password in newPassword, while a text watcher keeps authenticVertifyCode in step
 * with the code field. Tapping tv_gain starts a 60-second countdown that disables that button and
 * posts the code request. The confirm button posts both values only when neither is empty, and
 * closes the page on a successful reply. The one timer is reused for every request and cancelled
 * in onDestroy.
 */
package com.alvifen.union.ui.mine.setting;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.info.StringDateBean;
import com.alvifen.union.mvp.model.requestbean.VertifyCodeDto;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.KeyboardUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.payTransaction.PayPwdView;
import com.alvifen.union.widget.payTransaction.PwdInputMethodView;

import java.util.HashMap;

/**
 * 设置/修改交易密码主页面
 **/
public class SettingPasswordMainActivity extends BaseActivity implements PayPwdView.InputCallBack, View.OnClickListener {

    @BindView(R.id.et_vertify_code)
    EditText etVertifyCode;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.payPwdView)
    PayPwdView psw_input;
    @BindView(R.id.inputMethodView)
    PwdInputMethodView inputMethodView;
    @BindView(R.id.tv_gain)
    TextView tvGain;

    private Context mContext;
    /**
     * Set only by onInputFinish, so it stays null until the PayPwdView reports a finished entry,
     * and the confirm button refuses to proceed until then.
     */
    private String newPassword;
    private MyCountDownTimer myCountDownTimer; //计时器
    private String cellphone;//手机号码
    /**
     * Holds this activity, stored by setPaySuccessCallBack, and is handed to psw_input as its
     * input callback.
     */
    private PayPwdView.InputCallBack inputCallBack;
    /**
     * Mirrors the whole code field on every edit; null until the user types.
     */
    private String authenticVertifyCode;//验证码

    @Override
    protected void initView() {
        mContext = this;
    }

    @Override
    protected void setcontent() {
        // Must come before setInputCallBack below, otherwise psw_input would be given a null
        // callback.
        setPaySuccessCallBack(this);
        cellphone = getLoginBean().getCellphone();
        // Shows the masked number, e.g. 13812345678 as 138****5678.
        phone.setText(replace(cellphone));
        psw_input.setInputMethodView(inputMethodView);

        psw_input.setInputCallBack(inputCallBack);
        // 60 000 ms in total with one tick every 1 000 ms, so the label counts down once per
        // second.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        etVertifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the full field text rather than the changed slice, so the stored code
                // always matches what is on screen.
                authenticVertifyCode = etVertifyCode.getText().toString();
                if (authenticVertifyCode.length() >= 6) {//达到6位自动关闭输入法
                    KeyboardUtils.hideKeyboard(SettingPasswordMainActivity.this);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.title_left_back, R.id.tv_gain, R.id.btn_sure_setting})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                getIsPayUI();
                break;
            case R.id.tv_gain://获取验证码
                // The countdown starts before the request is sent and runs its full 60 s whether
                // or not the request succeeds.
                myCountDownTimer.start();//开启倒计时
                // The request carries the stored cellphone with "86" prepended, plus the user
                // token set on the next line.
                VertifyCodeDto vertifyCodeDto = new VertifyCodeDto("86" + cellphone, 8);
                vertifyCodeDto.setUser_token(getUserToken());
                doGainVertifyCode(vertifyCodeDto);
                break;
            case R.id.btn_sure_setting://完成
                // newPassword comes only from onInputFinish and authenticVertifyCode only from the
                // text watcher, so the user must have used both inputs.
                if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(authenticVertifyCode)) {
                    SetNewPassword();
                } else {
                    showToast("交易密码和验证码不能为空");
                }
                break;
        }

    }


    /***
     * 获取验证码
     * */
    public void doGainVertifyCode(VertifyCodeDto codeDto) {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYCODE, codeDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String returnData = response.body().toString();//返回的值
                    LogUtils.printJson("->", returnData, "获取验证码");
                    // Parsed only to read the server message, which is shown whether the request
                    // succeeded or not; the page stays open for the code to be typed.
                    BaseResponse baseResponse = new Gson().fromJson(returnData, new TypeToken<BaseResponse<LoginBean>>() {
                    }.getType());
                    showToast(baseResponse.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure shows a generic message; the countdown keeps running, so a
                // retry must wait for it to end.
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    /***
     * 设置或者修改交易密码
     * */
    public void SetNewPassword() {
        // Request body holds the finished password and the typed code under the keys the server
        // reads.
        HashMap<String, Object> map = new HashMap<>();
        map.put("trans_password", newPassword);
        map.put("verify_code", authenticVertifyCode);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SETORUPDATAVERTIFYTRPASSWORD, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String returnData = response.body().toString();//返回的值
                    LogUtils.printJson("->", returnData, "设置/修改交易密码");
                    BaseResponse baseResponse = new Gson().fromJson(returnData, new TypeToken<BaseResponse<StringDateBean>>() {
                    }.getType());
                    // Utils.checkData decides success: on success the message is shown and the
                    // page closes, otherwise only the message is shown so the user can retry.
                    if (Utils.checkData(baseResponse)) {
                        showToast(baseResponse.getMsg());
                        finish();
                    } else {
                        showToast(baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    /**
     * 设置密码输入完成的回调
     */
    public void setPaySuccessCallBack(final PayPwdView.InputCallBack inputCallBack) {
        // Only stores the callback; setcontent passes this activity here and then gives the stored
        // value to psw_input.
        this.inputCallBack = inputCallBack;
    }

    /**
     * Drives the countdown text on tv_gain and keeps the button unclickable until the time runs
     * out.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGain.setClickable(false);//点击获取验证码以后不能点击
            // Whole seconds left, e.g. 42 500 ms shows "42 s".
            tvGain.setText((millisUntilFinished / 1000) + " s");
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button so another code can be requested.
            tvGain.setText(getResources().getString(R.string.regaincode));
            tvGain.setClickable(true);
        }
    }

    /**
     * 完成输入回调
     */
    @Override
    public void onInputFinish(String pwd) {
        // A later finished entry replaces the earlier one.
        newPassword = pwd;
        inputMethodView.setVisibility(View.GONE);//把密码输入键盘隐藏
    }

    //隐藏手机号码中间的数字
    private String replace(String s) {
        // Keeps the first three characters and everything from index 7 on, e.g. 13812345678 gives
        // 138****5678; a null or empty number gives an empty string.
        if (!TextUtils.isEmpty(s)) {
            return s.substring(0, 3) + "****" + s.substring(7);
        } else {
            return "";
        }

    }

    //返回键：隐藏键盘并关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so it goes through getIsPayUI, which hides the keyboard before closing,
        // just like the title back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getIsPayUI();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getIsPayUI() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_setting_password_main;
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so onTick and onFinish do not update tv_gain after the activity is
        // destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

}
