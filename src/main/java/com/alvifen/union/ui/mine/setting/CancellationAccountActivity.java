/*
 * Lets the user delete their account after confirming in a dialog. initView sets the white status
 * bar and the title, and shows the cancel text as the action. Tapping it opens UnsubscribeDialog,
 * whose isGiveUp callback posts ACCOUNTOUT and dismisses the dialog. On an accepted reply the
 * stored address and login data are overwritten with null, HomeActivity is started with type 1 and
 * this page closes. Otherwise the server message is shown.
 */
package com.alvifen.union.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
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
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.UnsubscribeDialog;

import java.util.HashMap;

/**
 * 用户注销账户
 */
public class CancellationAccountActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_cancel_account)
    TextView tv_cancel_account;
    private Context mContext;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_cancellation_account;
    }

    @Override
    protected void initView() {
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        titleTextview.setText("注销账户");
        // The view is made visible in code rather than through the layout's own visibility.
        tv_cancel_account.setVisibility(View.VISIBLE);
        tv_cancel_account.setText("注销");
    }

    @Override
    protected void setcontent() {

    }

    @OnClick({R.id.title_left_back, R.id.tv_cancel_account})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_cancel_account:
                // A new dialog is built on every tap, and nothing is sent until the user confirms
                // in it.
                UnsubscribeDialog mDialog = new UnsubscribeDialog(mContext);
                mDialog.setLisenter(new UnsubscribeDialog.SureOnlickLisenter() {
                    @Override
                    public void isGiveUp() {
                        // The dialog is dismissed right after the request starts, without waiting
                        // for the reply.
                        setCancellationAccount();
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
                break;
        }
    }

    /**
     * 注销账户
     */
    private void setCancellationAccount() {
        // Empty parameter map: the request sends no fields of its own.
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.ACCOUNTOUT, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printLog("注销账户", body);
                        try {
                            Gson gson = new Gson();
                            BaseResponse<Object> bean = gson.fromJson(body, new TypeToken<BaseResponse<Object>>() {
                            }.getType());
                            boolean b = Utils.checkData(bean);
                            if (b) {
                                // The server's message is shown on both success and rejection.
                                showToast(bean.getMsg());
                                // Both stored records are overwritten with null before the Home
                                // page starts.
                                PreferencesUtils.saveAddressData(mContext, null);
                                PreferencesUtils.saveLoginData(mContext, null);
                                Intent it = new Intent(mContext, HomeActivity.class);
                                // HomeActivity receives type 1; finish then removes this page, so
                                // back does not return to it.
                                it.putExtra("type", 1);
                                startActivity(it);
                                finish();
                            } else {
                                showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            // Parse failures show str_net_failed, while transport errors in
                            // onError show net_error.
                            showToast(mContext.getResources().getString(R.string.str_net_failed));
                        }
                    }
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }
}
