/*
 * Screen for resetting the trade password: it shows the masked phone number, takes a new password
 * through PayPwdView and its own input method view, and sends it to the server together with an
 * SMS code. Tapping tv_gain starts a 60-second countdown and requests a code for the logged-in
 * phone. Tapping btn_change checks that both values are present, then posts them. On an accepted
 * reply the screen closes. Two fields carry state between callbacks: newPassword, set by
 * onInputFinish, and authenticVertifyCode, set by the text watcher. Both the back key and the
 * title back button hide the keyboard and finish.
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
import java.util.Map;

/**
 * 重置交易密码的主页面
 */
public class ModifyPasswordMainActivity extends BaseActivity implements PayPwdView.InputCallBack, View.OnClickListener {

    /**
     * Set in initView and then used by the network callbacks to reach resources and as the request
     * context.
     */
    private Context mContext;

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.payPwdView)
    PayPwdView psw_input;
    @BindView(R.id.inputMethodView)
    PwdInputMethodView inputMethodView;
    @BindView(R.id.et_vertify_code)
    EditText etVertifyCode;
    @BindView(R.id.tv_gain)
    TextView tvGain;

    private String cellphone;
    private String newPassword;
    private MyCountDownTimer myCountDownTimer;
    private String authenticVertifyCode;

    @Override
    protected void initView() {
        mContext = this;
    }

    @Override
    protected void setcontent() {
        // This must run before setInputCallBack below; otherwise inputCallBack is still null when
        // it is handed to psw_input, and onInputFinish would never set newPassword.
        setPaySuccessCallBack(this);
        cellphone = getLoginBean().getCellphone();
        // The masked number is shown, while the unmasked cellphone is kept for the code request.
        phone.setText(replace(cellphone));

        psw_input.setInputMethodView(inputMethodView);
        psw_input.setInputCallBack(inputCallBack);

        // Each tick shows the whole seconds left. For example, 45300 ms left shows "45 s".
        myCountDownTimer = new MyCountDownTimer(60000, 1000);//1分钟，每隔一秒刷新一次

        //监听验证码
        etVertifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code is re-read on every edit, so the field always holds the current text,
                // including an empty string after deletion. Once six or more characters are
                // present, the keyboard is hidden.
                authenticVertifyCode = etVertifyCode.getText().toString();
                if (authenticVertifyCode.length() >= 6) {
                    KeyboardUtils.hideKeyboard(ModifyPasswordMainActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_modify_password_main;
    }

    @Override
    @OnClick({R.id.title_left_back, R.id.tv_gain, R.id.btn_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gain:
                // The countdown starts before the request is sent, so it runs even if the request
                // fails.
                myCountDownTimer.start();
                // The stored phone gets the "86" prefix, and the user token is attached before
                // sending.
                VertifyCodeDto vertifyCodeDto = new VertifyCodeDto("86" + cellphone, 9);
                vertifyCodeDto.setUser_token(getUserToken());
                doGainVertifyCode(vertifyCodeDto);
                break;
            case R.id.btn_change://修改

                // TextUtils.isEmpty also treats null as empty, so pressing the button before any
                // password input or code typing shows this toast.
                if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(authenticVertifyCode)) {
                    showToast("交易密码和验证码不能为空");
                } else {
                    SetNewPassword();
                }

                break;
            case R.id.title_left_back:
                getIsPayUI();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void doGainVertifyCode(VertifyCodeDto vertifyCodeDto) {

        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "获取验证码");
                    // The reply is parsed only for its message, which is toasted whether or not
                    // the code was sent.
                    BaseResponse baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<LoginBean>>() {
                    }.getType());
                    showToast(baseResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }

        };
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYCODE, vertifyCodeDto, stringCallback);
    }

    //验证码倒计时
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时间
         * @param countDownInterval 多少毫秒更新一次
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Marking tvGain unclickable on every tick blocks a new request during the countdown;
         * onFinish restores it and changes the label to the regain text.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            tvGain.setClickable(false);
            tvGain.setText(millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {
            tvGain.setText(getResources().getString(R.string.regaincode));
            tvGain.setClickable(true);
        }
    }

    /**
     * 修改交易密码
     */
    public void SetNewPassword() {
        // The password from PayPwdView and the typed code are sent under the keys the endpoint
        // reads.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("trans_password", newPassword);
        hashMap.put("verify_code", authenticVertifyCode);
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "设置/修改交易密码");
                    BaseResponse baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                    }.getType());
                    // Only when Utils.checkData accepts the response does the screen close after
                    // the message; otherwise the message is shown and the user stays to retry.
                    if (Utils.checkData(baseResponse)) {
                        showToast(baseResponse.getMsg());
                        finish();
                    } else
                        showToast(baseResponse.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        };

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SETORUPDATAVERTIFYTRPASSWORD, hashMap, stringCallback);

    }

    /**
     * Called from setcontent with this activity, so the callback passed to psw_input ends up as
     * onInputFinish below.
     */
    public void setPaySuccessCallBack(PayPwdView.InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    private PayPwdView.InputCallBack inputCallBack;

    /**
     * PayPwdView calls this when the password entry is complete. The result becomes the new
     * password, and the custom keypad is hidden.
     */
    @Override
    public void onInputFinish(String result) {
        this.newPassword = result;
        inputMethodView.setVisibility(View.GONE);
    }

    /**
     * Keeps the first three digits and everything from index 7 onward, so "13812345678" becomes
     * "138****5678". A null or empty phone yields "". A non-empty value needs at least seven
     * characters.
     */
    private String replace(String phone) {
        String rplace = "";
        if (!TextUtils.isEmpty(phone)) {
            rplace = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return rplace;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so the keyboard is hidden before the screen finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getIsPayUI();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating tvGain after the activity is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void getIsPayUI() {
        KeyboardUtils.hideKeyboard(ModifyPasswordMainActivity.this);
        finish();
    }
}
