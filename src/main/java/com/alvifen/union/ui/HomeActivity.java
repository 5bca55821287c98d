/*
 * Hosts the app's three-tab bottom navigation and swaps the matching fragment into the
 * R.id.fl_content container. A click on a tab label or its surrounding layout reaches onClick,
 * which calls selectTab only when that tab is not already selected. selectTab hides every existing
 * fragment and clears all highlights through restTabFragment, then highlights the chosen tab and
 * either adds its fragment on first use or shows the kept instance. initView opens the home tab by
 * simulating a click. changeAppLanguage switches resources to the Taiwan locale when the stored
 * language preference is "zh_TW"; it runs when the layout id is requested, and again on resume
 * when the intent carries type 5.
 */
package com.alvifen.union.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.ui.home.HomeFragment;
import com.alvifen.union.ui.information.HomeLoopFragment;
import com.alvifen.union.ui.mine.MineFragment;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.StringUtil;

import java.util.Locale;

public class HomeActivity extends BaseNewActivity implements View.OnClickListener {

    @BindView(R.id.tv_tab_home)
    TextView tv_tab_home;
    @BindView(R.id.tv_tab_information)
    TextView tv_tab_information;
    @BindView(R.id.tv_tab_mine)
    TextView tv_tab_mine;

    @BindView(R.id.iv_tab_home)
    ImageView iv_tab_home;
    @BindView(R.id.iv_tab_information)
    ImageView iv_tab_information;
    @BindView(R.id.iv_tab_mine)
    ImageView iv_tab_mine;

    /**
     * Each fragment is null until its tab is first chosen; after that it is kept and only hidden
     * or shown, so its state survives tab switches.
     */
    HomeFragment homeFragment;
    HomeLoopFragment homeLoopFragment;
    MineFragment mineFragment;


    Context mContext;


    @OnClick({R.id.tv_tab_home, R.id.tv_tab_information, R.id.tv_tab_mine, R.id.ll_tab_home, R.id.ll_tab_information, R.id.ll_tab_mine})
    @Override
    public void onClick(View v) {
        // Runs on every tab click, before the tab check, so FLAG_SECURE is lifted even when the
        // tapped tab is already active.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        switch (v.getId()) {
            case R.id.tv_tab_home:
            case R.id.ll_tab_home:
                // A label and its layout share one case; the selected check skips a new
                // transaction when the visible tab is tapped again.
                if (!tv_tab_home.isSelected())
                    selectTab(R.id.tv_tab_home);
                break;

            case R.id.tv_tab_information:
            case R.id.ll_tab_information:
                if (!tv_tab_information.isSelected())
                    selectTab(R.id.tv_tab_information);

                break;

            case R.id.tv_tab_mine:
            case R.id.ll_tab_mine:
                if (!tv_tab_mine.isSelected())
                    selectTab(R.id.tv_tab_mine);
                break;

            default:
                break;
        }
    }

    /**
     * viewId must be one of the three tv_tab ids. Any other value clears the highlights through
     * restTabFragment but matches no case, so the transaction is never committed and no fragment
     * changes.
     */
    void selectTab(int viewId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // Hiding every existing fragment in the same transaction as the add or show leaves exactly
        // one fragment visible after the commit.
        restTabFragment(ft);
        switch (viewId) {
            case R.id.tv_tab_home:
                iv_tab_home.setSelected(true);
                tv_tab_home.setSelected(true);
                // The first visit adds the new fragment to the container; later visits only show
                // the kept instance, so it is never added twice.
                if (null == homeFragment) {
                    homeFragment = new HomeFragment();
                    ft.add(R.id.fl_content, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                // commit schedules the transaction rather than running it at once, and each case
                // commits its own transaction.
                ft.commit();
                break;

            case R.id.tv_tab_information:
                iv_tab_information.setSelected(true);
                tv_tab_information.setSelected(true);
                if (null == homeLoopFragment) {
                    homeLoopFragment = new HomeLoopFragment();
                    ft.add(R.id.fl_content, homeLoopFragment);
                } else {
                    ft.show(homeLoopFragment);
                }
                ft.commit();
                break;

            case R.id.tv_tab_mine:
                iv_tab_mine.setSelected(true);
                tv_tab_mine.setSelected(true);
                if (null == mineFragment) {
                    mineFragment = new MineFragment();

                    ft.add(R.id.fl_content, mineFragment);
                } else {
                    ft.show(mineFragment);
                }
                ft.commit();
                break;
        }
    }


    /**
     * Resets the image and label selection of all three tabs so selectTab can then mark just one.
     * It does not commit ft; that is left to the caller.
     */
    void restTabFragment(FragmentTransaction ft) {
        if (null != homeFragment) {
            ft.hide(homeFragment);
        }
        if (null != homeLoopFragment) {
            ft.hide(homeLoopFragment);
        }
        if (null != mineFragment) {
            ft.hide(mineFragment);
        }

        tv_tab_home.setSelected(false);
        tv_tab_information.setSelected(false);
        tv_tab_mine.setSelected(false);
        iv_tab_home.setSelected(false);
        iv_tab_information.setSelected(false);
        iv_tab_mine.setSelected(false);
        //清除标签文字的渐变着色
        tv_tab_home.getPaint().setShader(null);
        tv_tab_information.getPaint().setShader(null);
        tv_tab_mine.getPaint().setShader(null);
    }

    @Override
    protected int setLayoutInflateID() {
        // The stored language is applied every time the layout id is requested, before the id is
        // returned.
        changeAppLanguage();
        return R.layout.activity_home;
    }

    @Override
    protected void setcontent() {

    }

    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // With no tab selected yet, this click passes the check in onClick and opens the home tab.
        // It depends on the click listener the binding class attaches to this label.
        tv_tab_home.performClick();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to 0 when the extra is missing; only type 5 reapplies the language here.
        int type=getIntent().getIntExtra("type",0);
        if (type==5){
            changeAppLanguage();
        }
    }
    /**
     * Only the exact value "zh_TW" changes anything; an empty preference or any other value leaves
     * the configuration as it is. The update affects resources looked up afterwards and does not
     * redraw text already on screen.
     */
    public void changeAppLanguage() {
        String language = PreferencesUtils.getLanguage(
                this, "language");
        if (!StringUtil.isEmpty(language)) {
            System.out.println("语言类型"+language);
            if ("zh_TW".equals(language)) {
                Resources resources = getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = Locale.TAIWAN;
                resources.updateConfiguration(configuration, dm);
            }
        }
    }










}
