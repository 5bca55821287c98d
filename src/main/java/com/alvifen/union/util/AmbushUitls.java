/*
 * Fills in missing member information for a logged-in user by requesting it from the server and
 * saving it into the stored login data. getCopyMsg must run first: it stores the Context in a
 * static field that isGoTaoBao later uses for the request and for reading and saving preferences.
 * It triggers the request only when saved login data exists without member info. Every failure is
 * silent, and nothing is reported back to the caller.
 */
package com.alvifen.union.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.callbackbean.VIPInfoBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;

import java.util.HashMap;

/**
 * 会员信息补全工具
 */
public class AmbushUitls {
    /**
     * Snapshot of the saved login read by getCopyMsg, used only to decide whether a request is
     * needed.
     */
    static LoginBean loginBean;
    /**
     * Set by getCopyMsg and shared with the network callback; calling isGoTaoBao before any
     * getCopyMsg leaves it null.
     */
    private static Context mContext;
    private static final String TAG = "AmbushUitls";

    /**
     * 已登录但缺少会员信息时，请求会员信息
     */
    public static void getCopyMsg(Context context) {
        mContext = context;
        loginBean = PreferencesUtils.getLoginData(context, "LoginParamDto");
        if (loginBean != null) {
            if (loginBean.getVipInfoBean() == null) {
                isGoTaoBao();
            }
        }
    }

    /**
     * copyInvitation
     */
    private static void copyInvitation_code(String code) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, code);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * 获取会员信息并保存到登录数据
     */
    public static void isGoTaoBao() {
        HashMap<String, Object> map = new HashMap<>();
        // Posts an empty parameter map; the callback runs after the request completes.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VIPINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!response.isSuccessful()) return;
                if (response.body() == null) return;
                String stringDate = response.body().toString();
                LogUtils.printLog("会员", stringDate);
                try {
                    BaseResponse baseResponse = new Gson().fromJson(stringDate, new TypeToken<BaseResponse<VIPInfoBean>>() {
                    }.getType());
                    if (baseResponse == null) {
                    } else {
                        if (Utils.checkData(baseResponse)) {
                            VIPInfoBean vipInfoBean = (VIPInfoBean) baseResponse.getData();
                            // The login is re-read from preferences instead of using the static
                            // snapshot, so data saved since getCopyMsg is kept; any exception
                            // here, including a missing saved login, is swallowed by the empty
                            // catch.
                            LoginBean bean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                            bean.setVipInfoBean(vipInfoBean);
                            PreferencesUtils.saveLoginData(mContext, bean);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

}
