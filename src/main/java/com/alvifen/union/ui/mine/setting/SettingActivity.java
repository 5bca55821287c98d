/*
 * Runs the settings screen: it shows the title, the register date passed in the launching intent
 * and the installed version name, then starts two POST requests. One request stores the agreement
 * links in aboutAgreementBean and the other stores upgrade data in upgradeBean. The upgrade result
 * reaches mHandler as message 2, which shows or hides the update badge. Both fields stay null
 * until their responses arrive, so the tap handlers that read them check for null first. Every
 * bound row goes through the one onClick switch, and the logout button opens a confirm popup whose
 * callback runs doLogout.
 */
package com.alvifen.union.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.HostTalkUserEvent;
import com.alvifen.union.mvp.model.callbackbean.AboutAgreementBean;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.callbackbean.UpgradeBean;
import com.alvifen.union.mvp.model.requestbean.TokenDto;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.util.CircleImageView;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.popup.LoginOutPopupwindow;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView titleLeftBack;
    @BindView(R.id.niv_head)
    CircleImageView nivHead;
    @BindView(R.id.tv_register_date)
    TextView tvRegisterDate;
    @BindView(R.id.ll_count_safety)
    LinearLayout llCountSafety;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    @BindView(R.id.tv_title)
    TextView titleTextview;

    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.ll_setting_address)
    LinearLayout ll_setting_address;
    @BindView(R.id.ll_setting_data)
    LinearLayout ll_setting_data;
    @BindView(R.id.tv_isupdate)
    TextView tv_isupdate;

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_version_number)
    LinearLayout llVersion;
    @BindView(R.id.ll_switch_language)
    LinearLayout ll_switch_language;

    /**
     * Kept as a field so that doLogout can dismiss the same popup once the server accepts the
     * logout.
     */
    private LoginOutPopupwindow lop;
    /**
     * Set in initView and used as the context for the requests, Glide and the intents that this
     * screen starts.
     */
    private Context mContext;
    /**
     * Null until updateApk gets code 200 with data. The handler and the version-row tap both read
     * it.
     */
    private UpgradeBean upgradeBean;
    /**
     * Null until getUrl's response passes Utils.checkData. It supplies the privacy page URL.
     */
    private AboutAgreementBean aboutAgreementBean;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        titleTextview.setText(R.string.settingstr);
        titleLeftBack.setOnClickListener(this);
        mContext = this;
        if (!StringUtil.isEmpty(getIntent().getStringExtra("registerDate"))) {
            tvRegisterDate.setText(getIntent().getStringExtra("registerDate"));
        }
        tvVersion.setText("当前版本V"+getVersion());
    }

    /**
     * Built in a field initializer, so it is tied to the looper of the thread that constructs the
     * activity. Returning false lets Handler.handleMessage run after the callback, and that method
     * is not overridden here.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 2) {
                //判断是否更新
                updateForMe(upgradeBean);
            }
            return false;
        }
    });

    /**
     * The badge is made visible only when compareVersions returns 1 or 2 and the level is 1 or 2.
     * For result 1 or 2 with any other level, the badge keeps its current visibility. Any other
     * result hides it. A null bean or an empty version leaves the badge unchanged.
     */
    private void updateForMe(UpgradeBean upgradeBean) {
        if (upgradeBean != null && !StringUtil.isEmpty(upgradeBean.getVersion())) {
            int result = Utils.compareVersions(getVersion(), upgradeBean.getVersion());
            if (result == 1 || result == 2) {
                if (upgradeBean.getLevel() == 1 || upgradeBean.getLevel() == 2) {
                    tv_isupdate.setVisibility(View.VISIBLE);
                }
                return;
            }
            tv_isupdate.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setcontent() {
        // The two requests are started back to back without waiting, so their responses can arrive
        // in either order.
        getUrl();
        updateApk();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending message 2 so that updateForMe cannot run against this screen's views
        // after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        // The head image is reloaded on every resume, not just once at creation. With no stored
        // login data, the view keeps whatever it already shows.
        LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        if (loginData != null) {
            // The placeholder, fallback and error slots all use the default head image, so a null
            // URL (fallback) or a failed load (error) still shows it.
            RequestOptions placeholder = new RequestOptions()
                    .placeholder(R.mipmap.ic_main_default_head)
                    .fallback(R.mipmap.ic_main_default_head)
                    .error(R.mipmap.ic_main_default_head);
            Glide.with(mContext)
                    .load(loginData.getVipInfoBean().getArea_header().getHeader_img_url())
                    .apply(placeholder)
                    .into(nivHead);
        }
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.ll_count_safety,
            R.id.ll_to_permission_url, R.id.btn_logout,
            R.id.ll_version_number, R.id.ll_switch_language,
            R.id.ll_setting_data, R.id.ll_setting_address,
            R.id.ll_to_permission})
    @Override
    public void onClick(View view) {
        // Back, the permission-info row, language, account safety, personal data and address each
        // start or leave a screen with no checks. The privacy row, the version row and logout
        // depend on state.
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.ll_to_permission: {
                startActivity(new Intent(mContext, PermissionInfoActivity.class));
                break;
            }
            case R.id.ll_to_permission_url: {
                // The tap does nothing until getUrl has stored aboutAgreementBean.
                if (aboutAgreementBean == null) {
                    break;
                }
                Intent intent = new Intent(mContext, PrivacyActivity.class);
                intent.putExtra("url", aboutAgreementBean.getPrivacy_html());
                intent.putExtra("titlename", "隐私政策");
                startActivity(intent);
                break;
            }
            case R.id.ll_version_number: {
                // Repeats the comparison in updateForMe. Result 1 or 2 with level 1 or 2 opens the
                // update prompt. Result 1 or 2 with any other level does nothing. Any other result
                // shows the latest-version toast. A null bean or an empty version ignores the tap.
                if (upgradeBean != null && !StringUtil.isEmpty(upgradeBean.getVersion())) {
                    int result = Utils.compareVersions(getVersion(), upgradeBean.getVersion());
                    if (result == 1 || result == 2) {
                        if (upgradeBean.getLevel() == 1 || upgradeBean.getLevel() == 2) {
                            UpdatePromptActivity.launch(mContext, upgradeBean);
                        }
                    } else {
                        showToast("已是最新版本");
                    }
                }
                break;
            }
            case R.id.ll_switch_language: {
                startActivity(new Intent(this, SwitchLanguageActivity.class));
                break;
            }
            case R.id.ll_count_safety: {
                startActivity(new Intent(this, CountSafeActivity.class));
                break;
            }
            case R.id.ll_setting_data: {
                startActivity(new Intent(mContext, PersonalDataActivity.class));
                break;
            }
            case R.id.ll_setting_address: {
                startActivity(new Intent(mContext, YShopAddressActivity.class));
                break;
            }
            case R.id.btn_logout: {
                getLoginOutPopupwindowUI();
                break;
            }
        }
    }

    /**
     * A new popup is created on each tap and replaces the previous reference in lop.
     */
    private void getLoginOutPopupwindowUI() {
        lop = new LoginOutPopupwindow(mContext);
        // Anchored through ll_first, shown at the bottom center, then the window is dimmed to 0.4.
        lop.showAtLocation(ll_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.4f);
        // Every dismissal of the popup, including the lop.dismiss call in doLogout, restores full
        // opacity through this listener.
        lop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The confirm button only starts doLogout. The popup stays open until the server accepts
        // the logout.
        lop.setLisenter(new LoginOutPopupwindow.SureOnlickLisenter() {
            @Override
            public void loginOut() {
                doLogout();
            }
        });
    }

    /**
     * Reads versionName for this app's own package. Any exception, such as
     * PackageManager.NameNotFoundException, gives null.
     */
    public String getVersion() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void getUrl() {
        // An unsuccessful response or a null body is ignored without a toast. Only onError and
        // parse failures show the network-failed message.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.COLLIST, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String str = response.body().toString();
                    LogUtils.printLog("隐私协议、用户协议地址", str);
                    try {
                        Gson gson = new Gson();
                        BaseResponse<AboutAgreementBean> baseResponse =
                                gson.fromJson(str, new TypeToken<BaseResponse<AboutAgreementBean>>() {
                                }.getType());
                        // When the data check fails, the server's msg is shown and
                        // aboutAgreementBean keeps its previous value.
                        if (Utils.checkData(baseResponse)) {
                            aboutAgreementBean = baseResponse.getData();
                        } else {
                            ToastShowUtils.showShortToast(baseResponse.getMsg());
                        }
                    } catch (Exception e) {
                        ToastShowUtils.showShortToast(mContext.getResources().getString(R.string.str_net_failed));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastShowUtils.showShortToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    private void updateApk() {
        HashMap<String, String> parms = new HashMap<>();
        // The only parameter sent is system_type with the value "2".
        parms.put("system_type", "2");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.UPDATEAPK, parms, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String str = response.body().toString();
                    LogUtils.printJson("->", str, "更新");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<UpgradeBean> baseResponse = gson.fromJson(str, new TypeToken<BaseResponse<UpgradeBean>>() {
                        }.getType());
                        // Success is judged directly by code 200 and non-null data, not through
                        // Utils.checkData as the other requests do.
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                            upgradeBean = baseResponse.getData();
                            //发消息
                            Message message = new Message();
                            message.what = 2;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        // A parse failure and onError both show the same net_error toast.
                        showToast(getResources().getString(R.string.net_error));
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

    private void doLogout() {
        // The loading indicator is hidden on both the success and error paths before anything else
        // runs.
        showLoading(getResources().getString(R.string.str_logout));
        // The logout body carries the current user token, wrapped in a TokenDto.
        TokenDto tokenDto = new TokenDto(getUserToken());
        HttpUtils.getINSTANCE().commonPostRequest(this, UrlControl.LOGOUT, tokenDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String str = response.body().toString();
                    Gson gson = new Gson();
                    BaseResponse<LoginBean> baseResponse =
                            gson.fromJson(str, new TypeToken<BaseResponse<LoginBean>>() {
                            }.getType());
                    // When the check fails, nothing else happens after hideLoading. The popup
                    // stays open and the stored data is kept.
                    if (Utils.checkData(baseResponse)) {
                        showToast(baseResponse.getMsg());
                        //清空本地记录的登录信息、收获地址删除。
                        PreferencesUtils.saveAddressData(mContext, null);
                        PreferencesUtils.saveLoginData(mContext, null);
                        Intent intent = new Intent(mContext, HomeActivity.class);
                        // HomeActivity is started with extra type = 5.
                        intent.putExtra("type",5);
                        startActivity(intent);
                        // Dismissing the popup also fires its dismiss listener, which restores the
                        // window alpha to 1 before the activity finishes.
                        lop.dismiss();
                        finish();
                        // The event is posted with the value "4" after finish has been requested.
                        EventBus.getDefault().post(new HostTalkUserEvent("4"));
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

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window. The new value takes effect only when the
        // modified params are written back with setAttributes. It is called with 0.4 while the
        // popup is shown and with 1 on dismissal.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
