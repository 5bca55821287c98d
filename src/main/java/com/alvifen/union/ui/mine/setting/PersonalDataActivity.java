/*
 * Shows and edits the member profile from the login data stored under "LoginParamDto". Every
 * onResume reloads that stored copy into the rows, so changes saved by the nickname and sex
 * screens appear when those screens close. The avatar path runs from the picker through
 * onActivityResult to an upload to object storage through OssService. saveHeadImg then posts the
 * file's URL to UPIMAGE and, on success, writes it into the stored login and shows it at once.
 */
package com.alvifen.union.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.callbackbean.VIPInfoBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.CircleImageView;
import com.alvifen.union.util.GlideEngine;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.OssService;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人资料: avatar, nickname, sex, phone and invitation code of the stored member info. The avatar
 * is picked, uploaded to object storage and saved with UPIMAGE; nickname and sex open their own
 * screens, which save into the stored login, so the rows are refilled on every resume.
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The request code that onActivityResult matches against the picker's result.
     */
    private static final int REQUEST_HEAD = 10;

    @BindView(R.id.iv_back)
    ImageView titleLeftBack;
    @BindView(R.id.tv_title)
    TextView titleTextview;
    @BindView(R.id.niv_head)
    CircleImageView nivHead;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_invitation_code)
    TextView tv_invitation_code;

    private Context mContext;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initView() {
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void setcontent() {
        titleTextview.setText("个人资料");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read afresh each time rather than kept in a field, so the rows always match what the
        // other screens last saved.
        showData(PreferencesUtils.getLoginData(mContext, "LoginParamDto"));
    }

    private void showData(LoginBean loginBean) {
        if (loginBean == null) {
            return;
        }
        // The phone is shown even when member info is missing; the other rows then keep whatever
        // they held.
        tv_phone.setText(replace(loginBean.getCellphone()));
        VIPInfoBean vipInfoBean = loginBean.getVipInfoBean();
        if (vipInfoBean == null || vipInfoBean.getArea_header() == null) {
            return;
        }
        VIPInfoBean.AreaHeaderBean header = vipInfoBean.getArea_header();
        showHead(header.getHeader_img_url());
        // An empty or null nickname shows the placeholder string instead of a blank row.
        if (TextUtils.isEmpty(header.getNick_name())) {
            tv_nickname.setText(R.string.str_no_nickname);
        } else {
            tv_nickname.setText(header.getNick_name());
        }
        // Sex codes 1, 2 and 3 map to male, female and private; any other value, such as 0, shows
        // "未设置".
        switch (header.getSex()) {
            case 1:
                tv_sex.setText("男");
                break;
            case 2:
                tv_sex.setText("女");
                break;
            case 3:
                tv_sex.setText("保密");
                break;
            default:
                tv_sex.setText("未设置");
                break;
        }
        tv_invitation_code.setText(header.getInvitation_code());
    }

    private void showHead(String url) {
        RequestOptions placeholder = new RequestOptions()
                .placeholder(R.mipmap.ic_main_default_head)
                .fallback(R.mipmap.ic_main_default_head)
                .error(R.mipmap.ic_main_default_head);
        // The same default head image covers loading, a null URL and a failed load.
        Glide.with(mContext).load(url).apply(placeholder).into(nivHead);
    }

    /**
     * Nickname and sex screens edit the stored member info, so they open only once it is there.
     */
    private boolean hasVipInfo() {
        LoginBean loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        return loginBean != null && loginBean.getVipInfoBean() != null && loginBean.getVipInfoBean().getArea_header() != null;
    }

    @OnClick({R.id.iv_back, R.id.rl_head, R.id.rl_nickname, R.id.rl_sex})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_head:
                // The picker opens only when checkPermissionBoolean returns true, and its message
                // names both camera and storage because the picker can also take a photo.
                if (checkPermissionBoolean("更换头像需要相机和存储权限，请前往设置开启")) {
                    // Allows a single image with a camera entry and compression; the result comes
                    // back through onActivityResult under REQUEST_HEAD.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .maxSelectNum(1)
                            .isCamera(true)
                            .compress(true)
                            .forResult(REQUEST_HEAD);
                }
                break;
            case R.id.rl_nickname:
                // Without stored member info the tap does nothing and shows no message.
                if (hasVipInfo()) {
                    startActivity(new Intent(mContext, SetNickNameActivity.class));
                }
                break;
            case R.id.rl_sex:
                if (hasVipInfo()) {
                    startActivity(new Intent(mContext, SetSexActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a different request code is ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_HEAD) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                // The compressed file is uploaded when there is one, otherwise the original path.
                uploadHead(media.isCompressed() ? media.getCompressPath() : media.getPath());
            }
        }
    }

    /**
     * 上传头像到阿里云，完成后保存头像地址
     */
    private void uploadHead(String path) {
        showLoading(getResources().getString(R.string.uploading));
        // A new OssService is created and initialised for each upload.
        OssService ossService = new OssService(mContext);
        ossService.initOSSClient();
        // The returned file name is what getUrl later turns into the saved address.
        String filename = ossService.beginupload(mContext, path);
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                // Only a callback reporting 100 or more moves the flow on; lower progress values
                // are ignored and the loading dialog stays up.
                if (progress >= 100) {
                    String url = ossService.getUrl(filename);
                    // Moves onto the UI thread before closing the dialog and starting the request
                    // that later updates the views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            saveHeadImg(url);
                        }
                    });
                }
            }
        });
    }

    /**
     * 替换头像
     */
    private void saveHeadImg(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("header_img_url", url);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.UPIMAGE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "替换头像");
                    try {
                        BaseResponse<Object> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<Object>>() {
                        }.getType());
                        showToast(baseResponse.getMsg());
                        if (Utils.checkData(baseResponse)) {
                            // The stored copy is updated so the next onResume shows the new head;
                            // if the stored data lacks member info, only the on-screen image
                            // changes.
                            LoginBean loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                            if (loginBean != null && loginBean.getVipInfoBean() != null && loginBean.getVipInfoBean().getArea_header() != null) {
                                loginBean.getVipInfoBean().getArea_header().setHeader_img_url(url);
                                PreferencesUtils.saveLoginData(mContext, loginBean);
                            }
                            showHead(url);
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
        // Input of exactly 7 characters, such as 1234567, comes out as 123****; null, empty or
        // shorter input is returned unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
