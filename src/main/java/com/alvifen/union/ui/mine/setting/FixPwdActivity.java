/*
 * Changes the login password using an SMS code. initView fills the phone from the stored login.
 * The code button starts a 60-second countdown and posts to VERTIFYCODE, and the save button
 * validates the inputs and posts phone, code and new password to SETPASSWORD. Both requests send
 * the trimmed phone with "86" prepended. The countdown timer is created in setcontent, owned by
 * the activity and cancelled in onDestroy. A successful save hides the keyboard and closes the
 * screen.
 */
package com.alvifen.union.ui.mine.setting;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.requestbean.VertifyCodeDto;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.KeyboardUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改登录密码: the phone (filled from the stored login) gets an SMS code, and the code with the
 * new password (6-32 characters) is sent to SETPASSWORD.
 */
public class FixPwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_vertifycode)
    EditText etVertifycode;
    @BindView(R.id.tv_gain)
    TextView tvGain;
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.iv_delede)
    ImageView iv_delede;

    private Context mContext;
    /**
     * Created once in setcontent and reused for every code request.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_fix_pwd;
    }

    @Override
    protected void initView() {
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        titleTextview.setText("修改登录密码");
        LoginBean loginBean = getLoginBean();
        if (loginBean != null && loginBean.getCellphone() != null) {
            etPhone.setText(loginBean.getCellphone());
        }
        // Hidden at start; the watcher added in setcontent shows it once the new-password field
        // has text.
        iv_delede.setVisibility(View.GONE);
    }

    @Override
    protected void setcontent() {
        // Runs 60 000 ms in steps of 1 000 ms, so the button counts down in seconds.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        // The clear icon shows only while the new password field has text.
        etNewpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_delede.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.btn_save, R.id.tv_gain, R.id.iv_delede, R.id.title_left_back})
    @Override
    public void onClick(View view) {
        // Read on every click, though only the code and save cases use it.
        String cellphone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.title_left_back:
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.iv_delede:
                etNewpwd.setText("");
                break;
            case R.id.tv_gain:
                if (TextUtils.isEmpty(cellphone)) {
                    showToast("请输入手机号");
                } else {
                    // The countdown starts before the request, so it runs, and the button stays
                    // blocked, even if sending the code fails.
                    myCountDownTimer.start();
                    // For example, 13812345678 is sent as 8613812345678, the same form that
                    // savePassword receives.
                    VertifyCodeDto vertifyCodeDto = new VertifyCodeDto("86" + cellphone, 3);
                    vertifyCodeDto.setUser_token(getUserToken());
                    doGainVertifyCode(vertifyCodeDto);
                }
                break;
            case R.id.btn_save:
                String verifyCode = etVertifycode.getText().toString().trim();
                // Not trimmed, so leading or trailing spaces count toward the length and are sent
                // as part of the password.
                String password = etNewpwd.getText().toString();
                if (TextUtils.isEmpty(cellphone) || TextUtils.isEmpty(verifyCode)) {
                    showToast("手机号和验证码不能为空");
                } else if (password.length() < 6 || password.length() > 32) {
                    showToast("密码为6-32位字符");
                } else {
                    savePassword("86" + cellphone, verifyCode, password);
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void doGainVertifyCode(VertifyCodeDto vertifyCodeDto) {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYCODE, vertifyCodeDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printLog("获取验证码", data);
                    try {
                        // Only the message is used, and it is shown as a toast whatever the
                        // reply's code.
                        BaseResponse<LoginBean> baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType());
                        showToast(baseResponse.getMsg());
                    } catch (Exception e) {
                        showToast(mContext.getResources().getString(R.string.str_net_failed));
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
     * 修改密码
     */
    private void savePassword(String cellphone, String verifyCode, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("cellphone", cellphone);
        map.put("verify_code", verifyCode);
        map.put("password", password);
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SETPASSWORD, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading dialog is closed first in both callbacks, whatever the outcome.
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printLog("修改密码", data);
                    try {
                        BaseResponse<Object> baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponse<Object>>() {
                        }.getType());
                        // The server message is shown on success and failure alike; only an
                        // accepted reply also closes the screen.
                        showToast(baseResponse.getMsg());
                        if (Utils.checkData(baseResponse)) {
                            KeyboardUtils.hideKeyboard(FixPwdActivity.this);
                            finish();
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
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to tvGain after the screen is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    //验证码倒计时
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clicks on tvGain are blocked on every tick and re-enabled only in onFinish, so no
            // new code can be requested during the 60 seconds.
            tvGain.setClickable(false);
            // Shows whole seconds rounded down, so 59 400 ms left displays "59 s".
            tvGain.setText(millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {
            tvGain.setText(getResources().getString(R.string.regaincode));
            tvGain.setClickable(true);
        }
    }
}
