/*
 * Lets the user grant camera, storage or contacts permission from three rows. A tap checks the
 * current grant state and either reports it as enabled or asks the system. The result callback
 * re-checks the real state of every permission in the request. If one is still denied and the
 * system gives no rationale for it, the app's details page in system settings opens instead of
 * asking again.
 */
package com.alvifen.union.ui.mine.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alvifen.union.R;
import com.alvifen.union.base.BaseActivity;

/**
 * Permission settings, opened from the "去设置" of the permission hint dialogs. Rows: camera,
 * storage (photos and files), contacts. Tapping a row asks for that permission; once the system
 * no longer asks (denied for good), the app's system settings page opens instead.
 */
public class PermissionInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView titleLeftBack;
    @BindView(R.id.tv_title)
    TextView titleTextview;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.rl_2)
    RelativeLayout rl_2;
    @BindView(R.id.rl_3)
    RelativeLayout rl_3;

    /**
     * Each row has its own request code, so the result callback can ignore requests this screen
     * did not make.
     */
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_STORAGE = 102;
    private static final int REQUEST_CONTACTS = 103;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_permission_info;
    }

    @Override
    protected void initView() {
        titleLeftBack.setOnClickListener(this);
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_3.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {
        titleTextview.setText("权限设置");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_1://相机
                askFor(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                break;
            case R.id.rl_2://存储
                askFor(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
                break;
            case R.id.rl_3://通讯录
                askFor(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
                break;
        }
    }

    private void askFor(String[] permissions, int requestCode) {
        if (isGranted(permissions)) {
            showToast("权限已开启");
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    /**
     * Checks the live grant state, not a request's results, and stops at the first permission not
     * granted; an empty array counts as granted.
     */
    private boolean isGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request (no results) leaves everything as it was.
        if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_STORAGE && requestCode != REQUEST_CONTACTS)
                || grantResults.length == 0) {
            return;
        }
        // Re-checks the live state of the requested permissions instead of reading grantResults,
        // so a partial storage grant still falls through.
        if (isGranted(permissions)) {
            showToast("权限已开启");
            return;
        }
        for (String permission : permissions) {
            // A denied permission with no rationale is treated as refused for good. After an
            // ordinary first denial the rationale flag is set, so the loop ends in the "not
            // enabled" toast instead.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                // The system will not ask again: only the app's settings page can grant it.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI selects this app's own details page.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                return;
            }
        }
        showToast("权限未开启");
    }
}
