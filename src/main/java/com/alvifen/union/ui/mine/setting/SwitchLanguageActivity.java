/*
 * Offers a choice between simplified and traditional Chinese. Choosing a row applies that locale
 * to the app's resources, saves it in preferences, opens HomeActivity with a "type" extra of 5 and
 * closes this page; the back icon only closes it.
 */
package com.alvifen.union.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvifen.union.R;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.util.PreferencesUtils;

import java.util.Locale;

public class SwitchLanguageActivity extends BaseActivity  implements View.OnClickListener{

    @BindView(R.id.tv_title)
    TextView titleTextview;
    private Context mContext;

    @Override
    protected void initView() {
        mContext=this;
    }

    @Override
    protected void setcontent() {
        titleTextview.setText(getResources().getString(R.string.switch_language));
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_switch_language;
    }

    @OnClick({R.id.iv_back, R.id.ll_simplified, R.id.ll_traditional})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_simplified:
                initI18(Locale.CHINESE);
                break;
            case R.id.ll_traditional:
                initI18(Locale.TAIWAN);
                break;
        }
    }

    private void initI18(Locale locale) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // Edits the configuration returned by getResources in place; updateConfiguration then
        // applies it, with the current display metrics, to these resources.
        config.locale = locale;
        resources.updateConfiguration(config, dm);
        // Saved as Locale.toString(), i.e. "zh" for Locale.CHINESE and "zh_TW" for Locale.TAIWAN.
        PreferencesUtils.setLanguage(mContext, locale.toString());
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("type", 5);
        startActivity(intent);
        finish();
    }
}
