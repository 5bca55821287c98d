/*
 * Lets the user pick male, female or secret as their sex and save it. At start, the value in the
 * login data selects the matching option. Taps on the three rows move the selection and set sex to
 * "1", "2" or "3", and save posts that value. On an accepted reply the code is parsed to an int
 * and stored in the login data, which is saved, and the screen closes.
 */
package com.alvifen.union.ui.mine.setting;

import android.content.Context;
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
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置性别
 */
public class SetSexActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView titleTextview;
    @BindView(R.id.tv_is_men)
    TextView tv_is_men;
    @BindView(R.id.tv_is_women)
    TextView tv_is_women;
    @BindView(R.id.tv_is_secrecy)
    TextView tv_is_secrecy;
    private Context mContext;
    /**
     * Holds "1", "2" or "3" once an option is selected, or stays empty if none is; this is what
     * save sends.
     */
    private String sex = "";

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_set_sex;
    }

    @Override
    protected void setcontent() {

    }

    @Override
    protected void initView() {
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        titleTextview.setText("性别");
        tv_is_women.setSelected(true);
        // Converted to text so it can match the "1"/"2"/"3" cases in selectSex. Any other stored
        // value leaves no option selected and sex empty.
        selectSex(getLoginBean().getVipInfoBean().getArea_header().getSex() + "");
    }

    /*设置性别*/
    private void setUserSex(final String sex) {
        // Posts the chosen code under the key "sex". If sex is empty, parseInt below throws after
        // the success toast, and the catch shows the failure toast instead of closing.
        Map<String, String> maps = new HashMap<>();
        maps.put("sex", sex);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NSETSEXSAVE, maps, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = response.body().toString();
                        LogUtils.printLog("性别", res);
                        // The try covers parsing the reply and updating the stored value, so
                        // malformed JSON or a bad code ends in the network-failed toast with the
                        // screen still open.
                        try {
                            BaseResponse<List<String>> baseResponse = new Gson()
                                    .fromJson(res, new TypeToken<BaseResponse<List<String>>>() {
                                    }.getType());
                            if (Utils.checkData(baseResponse)) {
                                showToast(baseResponse.getMsg());
                                LoginBean mloginBean = getLoginBean();
                                // For example "2" becomes 2, the same number initView later turns
                                // back into "2" to select the female row.
                                mloginBean.getVipInfoBean().getArea_header().setSex(Integer.parseInt(sex));
                                PreferencesUtils.saveLoginData(mContext, mloginBean);
                                // Closes only after the value is saved; a rejected reply keeps the
                                // screen open and shows the server message.
                                finish();
                            } else {
                                showToast(baseResponse.getMsg());
                            }

                        } catch (Exception e) {
                            showToast(mContext.getResources().getString(R.string.str_net_failed));
                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport errors show the generic network error; the selection is kept, so save
                // can be tried again.
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.btn_save, R.id.rl_men, R.id.rl_women, R.id.rl_secrecy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_men:
                // Row taps map to fixed codes: men 1, women 2, secrecy 3.
                selectSex("1");
                break;
            case R.id.rl_women:
                selectSex("2");
                break;
            case R.id.rl_secrecy:
                selectSex("3");
                break;
            case R.id.btn_save:
                setUserSex(sex);
                break;
        }
    }

    /**
     * Deselects all three rows so that afterwards at most one is selected.
     */
    private void clearSelected() {
        tv_is_men.setSelected(false);
        tv_is_women.setSelected(false);
        tv_is_secrecy.setSelected(false);
    }

    /**
     * Always clears first, then selects the matching row and records its code. An unknown type
     * such as "0" leaves every row cleared and sex unchanged.
     */
    private void selectSex(String type) {
        clearSelected();
        switch (type) {
            case "1":
                tv_is_men.setSelected(true);
                sex = "1";
                break;
            case "2":
                tv_is_women.setSelected(true);
                sex = "2";
                break;
            case "3":
                tv_is_secrecy.setSelected(true);
                sex = "3";
                break;
        }

    }
}
