/*
 * Shows the account-security menu. On start it posts to SECURITYLIST and writes the returned
 * cellphone, masked by replace, into tv_phone. The login-password and cancellation rows open their
 * screens directly. The transaction-password row first posts to VIPINFO and opens the set or
 * change screen according to the returned flag. Both requests post an empty parameter map, and a
 * request failure or an unparsable reply ends in the shared network-failure toast.
 */
package com.alvifen.union.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.alvifen.union.mvp.model.callbackbean.VIPInfoBean;
import com.alvifen.union.mvp.model.order.SecurityListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.Utils;

import java.util.HashMap;

/**
 * 账户安全: the bound phone (SECURITYLIST), the login password (FixPwdActivity), the transaction
 * password (set or change, chosen by the member's is_trans_password as the shop's menu does) and
 * the account cancellation.
 */
public class CountSafeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView titleLeftBack;
    @BindView(R.id.tv_title)
    TextView titleTextview;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Holds the activity itself, so the anonymous callbacks can build intents and read resources
     * through it.
     */
    private Context mContext;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_count_safe;
    }

    @Override
    protected void initView() {
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        titleTextview.setText("账户安全");
    }

    @Override
    protected void setcontent() {
        // The phone row is filled only by this request; until the reply arrives, tv_phone keeps
        // the layout's text.
        getSecurityInfo();
    }

    @OnClick({R.id.iv_back, R.id.ll_login_password, R.id.ll_trans_password, R.id.ll_cancellation})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_login_password:
                startActivity(new Intent(mContext, FixPwdActivity.class));
                break;
            case R.id.ll_trans_password:
                // No screen opens here; the choice waits for the VIPINFO reply, and if that
                // request fails the tap ends with just the toast.
                doRequestVIPInfo();
                break;
            case R.id.ll_cancellation:
                startActivity(new Intent(mContext, CancellationAccountActivity.class));
                break;
        }
    }

    /**
     * 安全中心：绑定的手机号
     */
    private void getSecurityInfo() {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SECURITYLIST, new HashMap<String, Object>(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A failed status or an empty body is dropped silently, and the phone row stays as
                // it was.
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "安全中心");
                    try {
                        BaseResponse<SecurityListBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<SecurityListBean>>() {
                        }.getType());
                        // The phone is shown only when Utils.checkData accepts the reply and data
                        // is present; otherwise the server's message is toasted.
                        if (Utils.checkData(baseResponse) && baseResponse.getData() != null) {
                            tv_phone.setText(replace(baseResponse.getData().getCellphone()));
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    } catch (Exception e) {
                        // Any exception thrown while parsing or reading the reply lands here,
                        // including one from a null parse result reaching getMsg.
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
     * Asks for the member info at the tap, so a password set a moment ago counts: with none set
     * (is_trans_password 0) the setting screen opens, otherwise the change screen.
     */
    private void doRequestVIPInfo() {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VIPINFO, new HashMap<String, Object>(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "会员信息");
                    try {
                        BaseResponse<VIPInfoBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<VIPInfoBean>>() {
                        }.getType());
                        // Unlike the phone request, success here is judged by code 200 alone;
                        // missing data or a missing area header then throws inside the try and
                        // ends in the network-failure toast.
                        if (baseResponse.getCode() == 200) {
                            if (baseResponse.getData().getArea_header().getIs_trans_password() == 0) {
                                startActivity(new Intent(mContext, SettingPasswordMainActivity.class));
                            } else {
                                startActivity(new Intent(mContext, TransactionPasswordMainActivity.class));
                            }
                        } else {
                            showToast(baseResponse.getMsg());
                        }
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
     * Masks characters 3 to 6, e.g. 13812345678 gives 138****5678.
     */
    private String replace(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7 on, so a 7-character input
        // such as 1234567 becomes 123****. Null, empty or shorter input is returned unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
