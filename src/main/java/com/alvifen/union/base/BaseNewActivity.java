package com.alvifen.union.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the newer screens: the BaseActivity template (layout, ButterKnife, login token, network
 * check, loading dialog, permissions, swipe-back) plus a transparent status bar for screens whose
 * content runs under it.
 */
public abstract class BaseNewActivity extends BaseActivity {

    /**
     * useage:状态栏透明，布局延伸到状态栏下
     * Called from initView: the white immersion bar that BaseActivity would put on afterwards is
     * turned off for this activity.
     *
     * @param activity activity
     */
    public void setTranslucent(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setisSetStatusBar(false);
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
