/*
 * Shows a no-network screen with a refresh icon. Tapping the icon shows a loading dialog and
 * finishes the screen if the network is available. In every case it also schedules hideLoading
 * three seconds later. Pressing back runs the default back handling, then finishes the screen when
 * the network is available.
 */
package com.alvifen.union.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.util.Utils;

public class NoNetWordActivity extends BaseActivity {


    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;

    @Override
    protected void initView() {
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();

        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before the network check, so it appears even when finish
                // follows at once.
                showLoading(getResources().getString(R.string.hint_dialog_loading));
                if (Utils.isNetworkAvailable(NoNetWordActivity.this)) {
                    finish();
                }

                // Runs whether or not finish was called, so the hide is always scheduled.
                getTipsUI();

            }
        });
    }

    private void getTipsUI() {
        // The Handler is created from the click handler on the main thread, so it posts to the
        // main looper. The delayed task keeps a reference to this activity and runs after 3000 ms
        // even if the screen has already finished.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //延迟3秒隐藏加载对话框
                hideLoading();
            }
        }, 3000);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Utils.isNetworkAvailable(NoNetWordActivity.this)) {
            finish();
        }
    }

    @Override
    protected int setLayoutInflateID() {

        return R.layout.activity_no_network;
    }


    @Override
    protected void setcontent() {

    }
}
