/*
 * Splash screen that styles the status bar, records launch flags in preferences and then sends the
 * user to HomeActivity. initView registers this activity with EventBus and calls getDialog.
 * getDialog either shows the agreement dialog after about 1000 ms, when the first-launch-dialog
 * preference is set, or opens HomeActivity after 500 ms. A HostTalkUserEvent whose string is "3"
 * also opens HomeActivity after 500 ms, calling APP.initStart first. Every delayed step is posted
 * on mHandler, so onDestroy can cancel them all along with the EventBus registration.
 */
package com.alvifen.union.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.APP;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.base.SplashBaseActivity;
import com.alvifen.union.mvp.model.HostTalkUserEvent;
import com.alvifen.union.mvp.model.callbackbean.UpgradeBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.FontUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.widget.HomeAgreementDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends SplashBaseActivity {
    private Context mContext;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private UpgradeBean upgradeBean;
    /**
     * Built with the no-argument constructor while the activity is created, so it is tied to the
     * main thread's Looper and every Runnable posted here runs on the UI thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void setcontent() {

    }


    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        FontUtils.setDingTalk_JinBuTi_Regular(mContext, tv_title);

        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initView from failing; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The poster flag is stored as the inverse of the first-launch flag: false on a first
        // launch, true on any later one.
        if (PreferencesUtils.isFirstLauncher(this)) {
            PreferencesUtils.setFirstPoster(this, false);
        } else {
            PreferencesUtils.setFirstPoster(this, true);
        }
        PreferencesUtils.setPage(this, true);

        getDialog();
        fullScreen(this);
    }

    private void HomeAgreementDialogUI(String str) {
        // This runnable is posted on mHandler, so removeCallbacksAndMessages in onDestroy
        // cancels it. The dialog appears about 1000 ms after the call.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeAgreementDialog mCustomDialog = new HomeAgreementDialog(mContext, str
                        , "温馨提示", "不同意", "同意并继续");
                mCustomDialog.show();
            }
        }, 1000);

    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN; any event whose string is not "3"
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(HostTalkUserEvent event) {
        if (event.getStr().equals("3")) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    APP.initStart();
                    startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
                    // finish takes the splash off the back stack, so Back from HomeActivity does
                    // not return here.
                    finish();
                }
            }, 500);

        }
    }

    /**
     * 全屏显示
     */
    public static void fullScreen(Activity activity) {
        // Nothing changes below API 19. API 21 and up lays the content under a white status bar,
        // while API 19 and 20 fall back to a translucent status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = activity.getWindow().getDecorView();
                //布局延伸到状态栏下，并保持布局稳定
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                Window window = activity.getWindow();
                //设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.WHITE);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                // OR-ing keeps the window's existing flags and only adds translucency.
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending Runnable on mHandler, so a dialog or HomeActivity
        // start queued by getDialog or getUserInfo cannot fire on a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    private void getUpdate() {
        HashMap map = new HashMap<>();
        map.put("system_type", "2");
        map.put("app_market_type", UrlControl.getApp_market_type());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.UPDATEAPK, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String callback = response.body().toString();
                        LogUtils.printLog("更新_top", callback);
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(callback,
                                    new TypeToken<BaseResponse<UpgradeBean>>() {
                                    }.getType());
                            if (baseResponse.getCode() == 200) {
                                if (baseResponse.getData() != null) {
                                    upgradeBean = (UpgradeBean) baseResponse.getData();
                                    getDialog();
                                }

                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }


    private void getDialog() {
        // The preference decides the route: when set, the agreement dialog is shown with an empty
        // message; when unset, the user goes straight to HomeActivity.
        if (PreferencesUtils.isFirstLauncherDialog(mContext)) {
            HomeAgreementDialogUI("");
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
                    finish();
                }
            }, 500);

        }

    }

}
