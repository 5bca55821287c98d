package com.alvifen.union.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.alvifen.union.R;
import com.alvifen.union.util.permission.ActivitiesController;

/**
 * Base for the splash and the update prompt: layout, ButterKnife and initView/setcontent as in
 * BaseActivity, but no network check, no clipboard (AmbushUitls) check and no swipe-back.
 */
public abstract class SplashBaseActivity extends AppCompatActivity {
    private boolean isSetStatusBar = true;    //是否设置沉浸式

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitiesController.addActivity(this);
        setContentView(setLayoutInflateID());
        ButterKnife.bind(this);

        // Bound views are ready here; initView runs before setcontent.
        initView();
        setcontent();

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

    protected abstract void initView();
    protected abstract void setcontent();
    protected abstract int setLayoutInflateID();

    /**
     * useage:设置不需要沉浸式
     */
    public void setisSetStatusBar(boolean isStatu) {
        this.isSetStatusBar = isStatu;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivitiesController.removeActivity(this);
        ImmersionBar.with(this).destroy();
        // Only OkGo requests tagged with this activity are cancelled.
        OkGo.getInstance().cancelTag(this);
    }
}
