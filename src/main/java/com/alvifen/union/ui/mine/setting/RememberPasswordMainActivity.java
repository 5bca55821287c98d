/*
 * Takes the transaction password from the PayPwdView, fed by the on-screen pad, and checks it with
 * one POST. setcontent links pad and field and registers this activity as their callback; each
 * finished entry then arrives at onInputFinish, which hides the pad and calls verifyPassword. A
 * rejected password, an unreadable reply or a network error shows a toast and brings the pad back
 * for another try.
 */
package com.alvifen.union.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.alvifen.union.mvp.model.info.StringDateBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.payTransaction.PayPwdView;
import com.alvifen.union.widget.payTransaction.PwdInputMethodView;

import java.util.HashMap;
import java.util.Map;

/**
 * "I remember my transaction password": the current password is checked (VERTIFYTRPASSWORD) and,
 * when right, the reset screen ModifyPasswordMainActivity opens. A wrong password shows the
 * rl_verification_password panel, whose btn_again_setting leads to the forgotten-password path
 * (TransactionPasswordMainActivity on its phone-code panel).
 */
public class RememberPasswordMainActivity extends BaseActivity implements PayPwdView.InputCallBack, View.OnClickListener {

    /**
     * Linked to inputMethodView in setcontent; its completed entry reaches onInputFinish.
     */
    @BindView(R.id.payPwdView)
    PayPwdView psw_input;
    @BindView(R.id.inputMethodView)
    PwdInputMethodView inputMethodView;
    @BindView(R.id.rl_verification_password)
    RelativeLayout rl_verification_password;

    private Context mContext;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_remember_password_main;
    }

    @Override
    protected void initView() {
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        // The rejection panel starts hidden and is only shown from the rejection branch of
        // verifyPassword.
        rl_verification_password.setVisibility(View.GONE);
    }

    @Override
    protected void setcontent() {
        psw_input.setInputMethodView(inputMethodView);
        psw_input.setInputCallBack(this);
    }

    @OnClick({R.id.title_left_back, R.id.btn_again_setting})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.btn_again_setting:
                // 忘记密码：直接到验证手机号的那一步
                Intent intent = new Intent(mContext, TransactionPasswordMainActivity.class);
                // finish removes this screen, so backing out of the forgotten-password path does
                // not return to the old-password entry.
                intent.putExtra("forget_password", 1);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onInputFinish(String password) {
        // Hidden while the request runs, so no second entry can start; the rejection,
        // parse-failure and error branches show it again.
        inputMethodView.setVisibility(View.GONE);
        verifyPassword(password);
    }

    /**
     * 验证原交易密码
     */
    private void verifyPassword(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("trans_password", password);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYTRPASSWORD, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "验证交易密码");
                    try {
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds a BaseResponse holding a StringDateBean rather than raw maps.
                        BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            // Finishing after the reset screen opens means back from there skips
                            // the old-password step.
                            startActivity(new Intent(mContext, ModifyPasswordMainActivity.class));
                            finish();
                        } else {
                            // The pad comes back so the digits can be deleted and typed again.
                            showToast(baseResponse.getMsg());
                            rl_verification_password.setVisibility(View.VISIBLE);
                            inputMethodView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // Reached when the JSON cannot be parsed or checkData throws; only the pad
                        // returns, the rejection panel keeps its state.
                        showToast(mContext.getResources().getString(R.string.str_net_failed));
                        inputMethodView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or server failure gets the same toast as a parse failure, and the pad
                // returns so the user can retype.
                showToast(mContext.getResources().getString(R.string.str_net_failed));
                inputMethodView.setVisibility(View.VISIBLE);
            }
        });
    }
}
