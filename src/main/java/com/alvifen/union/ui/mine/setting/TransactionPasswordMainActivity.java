/*
 * Walks the user through setting or resetting a transaction password on one screen by switching
 * the visibility of three panels: rl_memory, rl_vertify_code and rl_change_password. The two
 * "gain" buttons start a 60 s countdown and request a code through doGainVertifyCode.
 * btn_again_setting_sure sends the typed code to VerifyPhone, and its success swaps
 * rl_vertify_code for rl_change_password. btn_change sends the password captured by onInputFinish
 * plus the other code to SetNewPassword, which closes the screen on success. Text watchers and
 * onInputFinish fill authenticVertifyCode, authenticVertifyCodeTop and newPassword, which are the
 * only state the requests read.
 */
package com.alvifen.union.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
 * Acts as its own PayPwdView.InputCallBack, so the password widget reports the finished password
 * back through onInputFinish.
 */
public class TransactionPasswordMainActivity extends BaseActivity implements PayPwdView.InputCallBack,View.OnClickListener {


    @BindView(R.id.one_phone)
    TextView one_phone;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.two_phone)
    TextView two_phone;
    @BindView(R.id.rl_memory)
    RelativeLayout rl_memory;
    @BindView(R.id.rl_vertify_code)
    RelativeLayout rl_vertify_code;
    @BindView(R.id.rl_change_password)
    RelativeLayout rl_change_password;
    @BindView(R.id.payPwdView)
    PayPwdView psw_input;
    @BindView(R.id.inputMethodView)
    PwdInputMethodView inputMethodView;
    @BindView(R.id.et_vertify_code)
    EditText etVertifyCode;
    @BindView(R.id.et_vertify_code_top)
    EditText et_vertify_code_top;
    @BindView(R.id.tv_gain)
    TextView tvGain;
    @BindView(R.id.tv_gain_top)
    TextView tv_gain_top;


    /**
     * Callback handed to psw_input; it is null until setPaySuccessCallBack runs in setcontent.
     */
    private PayPwdView.InputCallBack inputCallBack;
    private String cellphone;
    /**
     * Set only by onInputFinish, so it stays null until the password widget reports a complete
     * input, which btn_change checks.
     */
    private String newPassword;
    private MyCountDownTimer myCountDownTimer;
    private MyCountDownTimerTop myCountDownTimer_top;
    /**
     * Full text of etVertifyCode and et_vertify_code_top, copied by their text watchers; both stay
     * null until the user types, and TextUtils.isEmpty treats that as empty.
     */
    private String authenticVertifyCode,authenticVertifyCodeTop;

    private Context mContext;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_transaction_password_main;
    }

    @Override
    protected void initView() {
        mContext = this;
        // The number from the stored login data is reused for masking, for both code requests and
        // for VerifyPhone.
        cellphone = getLoginBean().getCellphone();
        // A missing extra reads as 0, which keeps the layout's default panel visibility; only 1
        // jumps straight to code verification.
        int forget_password = getIntent().getIntExtra("forget_password", 0);
        if(forget_password==1){//忘记密码 直接显示第2个
            rl_memory.setVisibility(View.GONE);
            rl_vertify_code.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setcontent() {
        // Each label shows the masked number, e.g. 13812345678 becomes 138****5678.
        one_phone.setText(replace(cellphone));
        two_phone.setText(replace(cellphone));
        phone.setText(replace(cellphone));
        //初始化控件
        setPaySuccessCallBack(this);
        // setPaySuccessCallBack must run before setInputCallBack, otherwise inputCallBack is still
        // null when it is handed to psw_input.
        psw_input.setInputMethodView(inputMethodView);
        psw_input.setInputCallBack(inputCallBack);
        //实例化获取验证码60s的类
        myCountDownTimer = new MyCountDownTimer(1000 * 60, 1000);
        myCountDownTimer_top = new MyCountDownTimerTop(1000 * 60, 1000);
        //监听验证码输入，满6位收起键盘
        etVertifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed slice s, so deletions also update
                // the stored code.
                authenticVertifyCode = etVertifyCode.getText().toString();
                if (authenticVertifyCode.length() >= 6) {
                    KeyboardUtils.hideKeyboard(TransactionPasswordMainActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听验证码输入，满6位收起键盘
        et_vertify_code_top.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same handling as the lower field, kept in a separate variable so the two steps
                // never share a code.
                authenticVertifyCodeTop = et_vertify_code_top.getText().toString();
                if (authenticVertifyCodeTop.length() >= 6) {
                    KeyboardUtils.hideKeyboard(TransactionPasswordMainActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Each id listed here is wired by the binding class to this method, so a new button needs its
     * id both in the annotation and in a case below.
     */
    @OnClick({R.id.title_left_back, R.id.tv_cancel, R.id.tv_confirm, R.id.btn_change, R.id.btn_again_setting_sure, R.id.tv_gain,R.id.tv_gain_top})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                // The back arrow behaves like the hardware back key: the keyboard is hidden and
                // the screen closes.
                getIsPayUI();
                break;
            case R.id.tv_cancel:
                // Moves to code verification in place, the same switch initView makes for
                // forget_password == 1.
                rl_memory.setVisibility(View.GONE);
                rl_vertify_code.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_confirm:
                // Hands off to RememberPasswordMainActivity and closes this screen, so back does
                // not return here.
                startActivity(new Intent(mContext, RememberPasswordMainActivity.class));
                finish();
                break;
            case R.id.btn_change:
                // Both the keypad password and the code are required; whitespace-only text passes,
                // because isEmpty only checks for null or zero length.
                if (TextUtils.isEmpty(newPassword)||TextUtils.isEmpty(authenticVertifyCode)) {//新密码为空||验证码为空
                    showToast("交易密码和验证码不能为空");
                } else {
                    SetNewPassword();
                }
                break;
            case R.id.btn_again_setting_sure:
                if (TextUtils.isEmpty(authenticVertifyCodeTop)) {//验证码为空
                    showToast("验证码不能为空");
                } else {
                    VerifyPhone();
                }
                break;
            case R.id.tv_gain_top:
                // The countdown starts before the request and whatever its outcome, so the button
                // stays locked for 60 s even when the request fails.
                myCountDownTimer_top.start();
                // The number is sent with a literal 86 prefix, type 10 for this button and 9 for
                // tv_gain, plus the user token.
                VertifyCodeDto vertifyCodeDto = new VertifyCodeDto("86"+cellphone,10);
                vertifyCodeDto.setUser_token(getUserToken());
                doGainVertifyCode(vertifyCodeDto);
                break;
            case R.id.tv_gain:
                myCountDownTimer.start();
                VertifyCodeDto vertifyCodeDto2 = new VertifyCodeDto("86"+cellphone,9);
                vertifyCodeDto2.setUser_token(getUserToken());
                doGainVertifyCode(vertifyCodeDto2);
                break;
        }
    }


    /**
     * 获取验证码接口
     */
    public void doGainVertifyCode(VertifyCodeDto dto) {
        // For any parsed reply the server msg is shown, success or not; an unsuccessful response
        // or a null body shows nothing, and a network error shows the generic failure string.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYCODE, dto, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "获取验证码");
                        Gson gson = new Gson();
                        BaseResponse<LoginBean> baseResponse = gson.fromJson(body, new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType());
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
     * 验证身份真实性
     */
    public void VerifyPhone() {
        Map<String,String> map = new HashMap<>();
        map.put("cellphone",cellphone);
        map.put("verify_code",authenticVertifyCodeTop);
        // Sends only the phone number and the top code; no password is part of this step.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYPHOENCODE, map, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "验证手机验证码");
                        Gson gson = new Gson();
                        BaseResponse<StringDateBean> baseResponse = gson.fromJson(body, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        // Utils.checkData decides success, and only then does the verification
                        // panel give way to the password panel; otherwise the message is shown and
                        // the user can retry.
                        if (Utils.checkData(baseResponse)){
                            rl_vertify_code.setVisibility(View.GONE);
                            rl_change_password.setVisibility(View.VISIBLE);
                        }else {
                            showToast(baseResponse.getMsg());
                        }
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
     * 设置/修改交易密码接口
     */
    public void SetNewPassword() {
        Map<String,String> map = new HashMap<>();
        map.put("trans_password",newPassword);
        map.put("verify_code",authenticVertifyCode);
        // Sends the new password with the lower code, which is the one requested by tv_gain.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SETORUPDATAVERTIFYTRPASSWORD, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "设置/修改交易密码");
                        Gson gson = new Gson();
                        BaseResponse<StringDateBean> baseResponse = gson.fromJson(body, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        // On success the activity closes after the message; on failure it stays
                        // open so the code or password can be retried.
                        if (Utils.checkData(baseResponse)) {//成功
                            showToast(baseResponse.getMsg());
                            finish();
                        } else {
                            showToast(baseResponse.getMsg());
                        }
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

    //实现PayPwdView.InputCallBack传递过来的参数
    public void setPaySuccessCallBack(PayPwdView.InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    @Override
    public void onInputFinish(String pwd) {
        newPassword = pwd;//新设置的交易密码
        // Hides the custom keypad once the password is complete; the next step is tapping
        // btn_change.
        inputMethodView.setVisibility(View.GONE);
    }

    //隐藏手机号中间四位
    private String replace(String content) {
        // Keeps the first 3 characters and everything from index 7 on, e.g. 13812345678 gives
        // 138****5678; non-empty input shorter than 7 characters makes substring throw, and null
        // or empty input returns an empty string.
        if (!TextUtils.isEmpty(content)) {
            String replacement = "****";
            String sub = content.substring(0, 3) + replacement + content.substring(7);
            return sub;
        }
        return "";

    }

    /**
     * Drives the tv_gain countdown; MyCountDownTimerTop does the same for tv_gain_top, so the two
     * buttons lock independently.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Clickability is switched off on every tick; seconds are truncated, e.g. 45800 ms left
         * shows "45 s".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //按钮禁止点击
            tvGain.setClickable(false);
            //然后显示60到0
            tvGain.setText(millisUntilFinished / 1000 + " s");
        }

        /**
         * Restores the re-request label and clickability when the run ends.
         */
        @Override
        public void onFinish() {
            //显示重新获取
            tvGain.setText(getResources().getString(R.string.regaincode));
            //按钮可以点击
            tvGain.setClickable(true);
        }
    }
    /**
     * Same behaviour as MyCountDownTimer, bound to tv_gain_top.
     */
    private class MyCountDownTimerTop extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimerTop(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //按钮禁止点击
            tv_gain_top.setClickable(false);
            //然后显示60到0
            tv_gain_top.setText(millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {
            //显示重新获取
            tv_gain_top.setText(getResources().getString(R.string.regaincode));
            //按钮可以点击
            tv_gain_top.setClickable(true);
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching views of a destroyed activity; the timers
        // are null only if setcontent never ran.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        if (myCountDownTimer_top != null) {
            myCountDownTimer_top.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so only getIsPayUI handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getIsPayUI();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared exit for the back arrow and the back key; the keyboard is closed before finishing.
     */
    private void getIsPayUI() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }
}
