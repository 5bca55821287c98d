/*
 * Base for the app's fragments. onCreate may open the no-network screen and caches the stored
 * login token. onCreateView inflates the subclass layout, binds its views and then calls initView
 * with the root, and onDestroyView dismisses the dialog, cancels this fragment's OkGo requests and
 * unbinds the views. It also offers a loading dialog, toasts and two permission checks covering
 * storage read and write.
 */
package com.alvifen.union.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.alvifen.union.APP;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.ui.NoNetWordActivity;
import com.alvifen.union.ui.mine.setting.PermissionInfoActivity;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.CommSureDialog;
import com.alvifen.union.widget.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {
    private static final int PERMISSION_REQUEST = 1;
    protected APP mApplication = APP.getInstance();
    private boolean isKB = false;    //软键盘
    /**
     * Starts as an empty string and keeps that value when no login is stored, whereas BaseActivity
     * leaves its token null.
     */
    private String userToken = "";    //当前登录用户user_token
    private String[] permissions = {//请求相册权限
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private List<String> mPermissionList = new ArrayList<>();
    private CustomProgressDialog mProgressDialog;
    /**
     * Off by default and read only in onCreate. setisSetStatusBar(true) must be called before the
     * fragment is created, for example right after construction.
     */
    private boolean isSetStatusBar = false;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating against the container keeps the layout_ attributes of the layout's root view.
        View root = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept for onDestroyView. initView runs after binding, so the bound fields
        // are usable there.
        unbinder = ButterKnife.bind(this, root);
        initView(root);
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*第一次启动不做网络检查*/
        if (getActivity() != null && !PreferencesUtils.isFirstLauncherDialog(getActivity()) && !Utils.isNetworkAvailable(getActivity())) {
            startActivity(new Intent(getActivity(), NoNetWordActivity.class));
        }

        /*判断用户是否登录*/
        LoginBean bean = PreferencesUtils.getLoginData(getActivity(), "LoginParamDto");
        if (bean != null) {
            userToken = bean.getUser_token();
        }

        //设置沉浸式
        if (isSetStatusBar) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.color_444444)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .init();
        }
    }

    /**
     * useage:设置不需要沉浸式
     */
    public void setisSetStatusBar(boolean isStatu) {
        this.isSetStatusBar = isStatu;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissProgressDialog();
        // The requests are cancelled with the view, because their callbacks would otherwise touch
        // views that are being unbound.
        OkGo.getInstance().cancelTag(this);

        // Releases the references ButterKnife bound in onCreateView.
        unbinder.unbind();
    }

    /**
     * description：展示加载圈
     *
     * @param loadText loadText
     */
    public void showLoading(String loadText) {
        showProgressDialog(loadText);
    }

    /**
     * description：隐藏加载圈
     */
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * description：显示吐司
     *
     * @param str str
     */
    public void showToast(String str) {
        ToastShowUtils.showShortToast(str);
    }

    public void showProgressDialog(int resId) {
        showProgressDialog(getString(resId));
    }

    public void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            // The dialog is built on the host activity and reused on later calls.
            mProgressDialog = new CustomProgressDialog(getActivity());
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(true);
        }
        mProgressDialog.setMessage(msg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 检测权限
     */
    public void checkPermission() {
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            // When the fragment has no context, no permission is added, so nothing is requested.
            if (getContext() != null) {
                int permissionCheck = ContextCompat.checkSelfPermission(getContext(), permissions[i]);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }

        }
        if (!mPermissionList.isEmpty()) {//有未授予的权限
            String[] permission = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            if (getActivity() != null) {
                // Because the request goes through the host activity, the result reaches that
                // activity's onRequestPermissionsResult, not this fragment.
                ActivityCompat.requestPermissions(getActivity(), permission, PERMISSION_REQUEST);
            }
        }
    }

    /**
     * 检测权限
     *
     * @return true or false
     */
    public boolean checkPermissionBoolean(String msg) {
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            // Without a context no permission counts as missing, so the method returns true.
            if (getContext() != null && ContextCompat.checkSelfPermission(getContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (!mPermissionList.isEmpty()) {//有未授予的权限
            // The same dialog as in BaseActivity, built on the fragment's context. "sure" opens
            // PermissionInfoActivity.
            CommSureDialog.newBuilder()
                    .setTitle("温馨提示")
                    .setContinueMsg("去设置")
                    .setBackMsg("取消")
                    .setContentMsg(msg)
                    .build(getContext())
                    .setLisenter(new CommSureDialog.SureOnlickLisenter() {
                        @Override
                        public void sure() {
                            startActivity(new Intent(getContext(), PermissionInfoActivity.class));
                        }

                        @Override
                        public void close() {
                        }
                    });
            // Returns false right after showing the dialog; the user's choice is not awaited.
            return false;
        } else {
            return true;
        }
    }

    /**
     * useage:获取UserToken
     *
     * @return return
     */
    public String getUserToken() {
        return userToken;
    }


    public abstract int getLayoutId();

    public abstract void initView(View root);

}
