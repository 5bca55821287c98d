/*
 * Base for the app's screens. onCreate sets up swipe-back before super.onCreate, registers the
 * activity with ActivitiesController, inflates and binds the subclass layout, caches the stored
 * login token, and then calls initView and setcontent. After that it may open the no-network
 * screen and styles the status and navigation bars. onResume runs the clipboard check, and
 * onDestroy unregisters the activity, releases the bar, dismisses the dialog and cancels this
 * activity's OkGo requests. A static listener links requestRunPermisssion to
 * onRequestPermissionsResult, which runs on whichever activity is on top.
 */
package com.alvifen.union.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.ui.NoNetWordActivity;
import com.alvifen.union.ui.mine.setting.PermissionInfoActivity;
import com.alvifen.union.util.AmbushUitls;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.util.permission.ActivitiesController;
import com.alvifen.union.util.permission.PermissionListener;
import com.alvifen.union.util.permission.RequestCode;
import com.alvifen.union.widget.CommSureDialog;
import com.alvifen.union.widget.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {
    private static final int PERMISSION_REQUEST = 1;
    /**
     * Static, so it is shared by all activities. It holds the pending callback from
     * requestRunPermisssion until a result arrives at the top activity, and it is cleared before
     * each call so a callback fires once.
     */
    private static PermissionListener mListener;
    private boolean isAmbush = true;    //是否检测粘贴板广告和活动
    private boolean isSetStatusBar = true;    //是否设置沉浸式
    private boolean isKB = false;    //软键盘
    protected BGASwipeBackHelper mSwipeBackHelper;
    private String userToken;    //当前登录用户user_token
    /**
     * Used only by checkPermission and checkPermissionBoolean: storage read, storage write and
     * camera.
     */
    private String[] permissions = {//请求相册权限
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private List<String> mPermissionList = new ArrayList<>();
    private CustomProgressDialog mProgressDialog;
    private LoginBean loginBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // This must run before anything uses mSwipeBackHelper; onBackPressed dereferences it
        // without a check.
        initSwipeBackFinish();    //初始化侧滑返回

        super.onCreate(savedInstanceState);
        ActivitiesController.addActivity(this);    //将当前Activity添加进application管理
        setContentView(setLayoutInflateID());
        // Binding needs the views that setContentView just inflated.
        ButterKnife.bind(this);

        //替换默认的字段
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载...";
        // Both are static fields, so these texts apply to every ClassicsFooter created after any
        // activity starts.
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成";

        /*判断用户是否登录*/
        loginBean = PreferencesUtils.getLoginData(this, "LoginParamDto");
        if (loginBean != null) {
            userToken = loginBean.getUser_token();
        }

        // Both run after binding and after the token is read, so subclasses can use bound views
        // and getUserToken. They also run before the status bar block, so they can still change
        // isSetStatusBar.
        initView();
        setcontent();

        /*第一次启动不做网络检查*/
        if (!PreferencesUtils.isFirstLauncherDialog(this) && !Utils.isNetworkAvailable(this)) {
            startActivity(new Intent(this, NoNetWordActivity.class));
        }

        //设置沉浸式
        if (isSetStatusBar) {
            ImmersionBar.with(this)
                    .keyboardEnable(isKB)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.color_444444)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .init();
        }
        // Window.setNavigationBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            int navigationBarColor = ContextCompat.getColor(this, R.color.white); //设置底部导航颜色
            window.setNavigationBarColor(navigationBarColor);
        }
    }

    protected abstract void initView();
    protected abstract void setcontent();
    protected abstract int setLayoutInflateID();

    /**
     * useage:设置不需要沉浸式
     */
    public void setisSetStatusBar(boolean isStatu) {
        this.isSetStatusBar = isStatu;
    }

    /**
     * useage:获取UserToken
     *
     * @return return
     */
    public String getUserToken() {
        return userToken;
    }

    /**
     * useage:获取LoginBean
     * @return LoginBean
     */
    public LoginBean getLoginBean() {
        return loginBean;
    }

    /**
     * useage:设置剪贴板是否检测广告和活动，默认检测
     * @param isAmbush true检测
     */
    public void setAmbush(boolean isAmbush){
        this.isAmbush = isAmbush;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setAmbush has to be called before onResume to take effect on that resume.
        if (!PreferencesUtils.isFirstLauncherDialog(this)) {
            if (isAmbush)
                AmbushUitls.getCopyMsg(this);
        }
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

    /**
     * The dialog is built once and reused. Later calls only replace the message and show it if it
     * is hidden. It can be cancelled with back but not by touching outside.
     */
    public void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivitiesController.removeActivity(this);
        ImmersionBar.with(this).destroy();
        dismissProgressDialog();
        // Cancels the OkGo requests tagged with this activity, so their callbacks don't reach a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * description：请求运行时权限
     *
     * @param permissions 需要申请相关权限  一般都是放在manifest里面的
     */
    public static void requestRunPermisssion(String[] permissions, PermissionListener listener) {

        //获取最上面的界面
        Activity topActivity = ActivitiesController.getTopActivity();
        // With no top activity nothing is requested and the listener is never called.
        if (topActivity == null) {
            return;
        }

        // This overwrites any listener still waiting, so an earlier request that has not returned
        // loses its callback.
        mListener = listener;

        //创建数据集合
        List<String> permissionList = new ArrayList<>();

        //遍历 申请好的权限数组
        for (String permission : permissions) {
            //如果权限没有被允许
            if (ContextCompat.checkSelfPermission(topActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                //将 没有授权的权限 放进去
                permissionList.add(permission);
            }
        }

        // Only missing permissions are requested. For example, asking for CAMERA and
        // READ_EXTERNAL_STORAGE with CAMERA already granted requests only READ_EXTERNAL_STORAGE.
        if (!permissionList.isEmpty()) {//有未授权的权限
            //发送权限申请
            ActivityCompat.requestPermissions(topActivity, permissionList.toArray(new String[permissionList.size()]), RequestCode.PERMISSION_REQUESTCODE);
        } else {//表示所有的权限都已授权
            // When everything is already granted, onGranted is called at once, with no system
            // dialog.
            mListener = null;
            listener.onGranted();//表示权限已经申请，可以用
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results sent with PERMISSION_REQUEST by checkPermission don't match here, so they
        // produce no callback.
        if (requestCode == RequestCode.PERMISSION_REQUESTCODE) {//表示是我们的权限
            // An empty result array means the request was interrupted. mListener is then kept for
            // a later result.
            if (grantResults.length > 0) {//表示权限的申请

                //创建一个集合用来接收  被拒绝的权限
                List<String> deniedPermission = new ArrayList<>();

                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    // permissions[i] pairs with grantResults[i].
                    String permission = permissions[i];
                    //如果权限被拒绝
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermission.add(permission);//将权限放进去
                    }
                }


                PermissionListener listener = mListener;
                // The field is cleared before the call, so a listener that starts a new request
                // inside onGranted or onDenied keeps its new registration.
                mListener = null;
                if (listener == null) {
                    return;
                }
                if (deniedPermission.isEmpty()) {//如果为空，就表示用户都同意了权限
                    listener.onGranted();
                } else {//被拒绝的权限不为空
                    listener.onDenied(deniedPermission);//将被拒绝的权限返回
                }
            }
        }
    }

    /**
     * 检测权限
     */
    public void checkPermission() {
        // Requests the missing permissions from the list above under PERMISSION_REQUEST; no
        // callback follows.
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (!mPermissionList.isEmpty()) {//有未授予的权限
            String[] permission = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            ActivityCompat.requestPermissions(this, permission, PERMISSION_REQUEST);
        }
    }

    /**
     * 检测权限
     *
     * @return true or false
     */
    public boolean checkPermissionBoolean(String msg) {
        mPermissionList.clear();
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        // Returns false as soon as the dialog is built, without waiting for the user. "sure" opens
        // PermissionInfoActivity, and "close" does nothing.
        if (!mPermissionList.isEmpty()) {//有未授予的权限
            CommSureDialog.newBuilder()
                    .setTitle("温馨提示")
                    .setContinueMsg("去设置")
                    .setBackMsg("取消")
                    .setContentMsg(msg)
                    .build(this)
                    .setLisenter(new CommSureDialog.SureOnlickLisenter() {
                        @Override
                        public void sure() {
                            startActivity(new Intent(getBaseContext(), PermissionInfoActivity.class));
                        }

                        @Override
                        public void close() {
                        }
                    });
            return false;
        } else {
            return true;
        }
    }

    /**
     * return 返回对应的权限是否被允许，true为已允许
     */
    public boolean isAllPermission(String[] p) {
        // Every entry of p is checked; a null or empty p gives false.
        PackageManager pm = getPackageManager();
        try {
            //PERMISSION_GRANTED=:权限允许；PERMISSION_DENIED=:权限拒绝
            pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            //granted=true允许；granted=false拒绝
            if (p != null && p.length > 0) {
                for (String permission : p) {
                    // The first permission not granted to this package stops the loop with false.
                    if (pm.checkPermission(permission, getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            }
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /*----------------------------------------------仿微信侧滑返回-------------------------------------------*/

    /**
     * description：初始化滑动返回配置
     */
    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);

        // 设置滑动返回是否可用
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 设置是否仅仅跟踪左侧边缘的滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        // 设置是否是微信滑动返回样式
        mSwipeBackHelper.setIsWeChatStyle(true);
        // 设置阴影资源 id
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // 设置是否显示滑动返回的阴影效果
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 设置阴影区域的透明度是否根据滑动的距离渐变
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 设置触发释放后自动滑动返回的阈值
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        // 设置底部导航条是否悬浮在内容上
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is on for every subclass that does not override this.
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // A completed swipe finishes the activity through the helper.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            // The back key is ignored while a swipe is in progress. Otherwise the helper's
            // backward() runs instead of the default back handling.
            return;
        }
        mSwipeBackHelper.backward();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
