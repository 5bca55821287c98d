/*
 * Builds a home screen whose ViewPager of RealTimeInfoFragment pages is driven from two sides: a
 * TabLayout with custom title views, and two clickable header blocks. initView runs once the views
 * are bound. It sizes the status-bar spacer and creates one tab and one page for each entry of
 * titleList. It then wires the tab and pager listeners so that selecting either one updates the
 * other. Every pager scroll callback calls textTitleChange, which restyles the two header labels
 * and their spinning icons from the pager's current item.
 */
package com.alvifen.union.ui.information;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseFragment;
import com.alvifen.union.util.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeLoopFragment extends BaseFragment implements View.OnClickListener {
    private Context mContext;
    @BindView(R.id.v_status)
    View v_status;//头部占位
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_square)
    ImageView iv_square;
    @BindView(R.id.tv_square)
    TextView tv_square;
    @BindView(R.id.iv_new_carbon)
    ImageView iv_new_carbon;
    @BindView(R.id.tv_new_carbon)
    TextView tv_new_carbon;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    //定义fragment集合
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
    /**
     * Parallel lists filled in step by the loop in initView: titleList[i] is the tab text and
     * fragmentList[i] is the page shown under it, one entry each per title.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_loop;
    }

    /**
     * Header blocks map to fixed pager indices: rl_square goes to page 0 and rl_new_carbon goes to
     * page 1; the ButterKnife binding routes both clicks here.
     */
    @OnClick({R.id.rl_new_carbon, R.id.rl_square})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_new_carbon: //联盟圈
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_square: //广场
                viewPager.setCurrentItem(0);
                break;
        }
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();
        // Sizes the spacer to the status-bar height reported by ImmersionBar, editing the existing
        // layout params and setting them back so the new height is applied.
        ViewGroup.LayoutParams layoutParams = v_status.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(getActivity());
        v_status.setLayoutParams(layoutParams);
        // Only one title is added, so the loop below builds a single tab and a single page.
        titleList.add("星盟");
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setCustomView(R.layout.home_info_top_tab);
            TextView tv_title = newTab.getCustomView().findViewById(R.id.tv_title);
            FontUtils.setYouSheBiaoTiHei2(tabLayout.getContext(), tv_title);
            tv_title.setText(titleList.get(i));
            // addTab selects the first tab added to an empty TabLayout, but the selection listener
            // is only attached after this loop, so the selected style (red, 23sp) has to be set by
            // hand here.
            if (0 == i) {
                tv_title.setTextColor(getResources().getColor(R.color.color_FF483C));
                tv_title.setTextSize(23.0f);
            }
            tabLayout.addTab(newTab);
            Fragment fragment = new RealTimeInfoFragment();
            Bundle bundle = new Bundle();
            // With a single title the page gets type 1 rather than its index 0; with several
            // titles each page's type equals its index, e.g. 0 and 1 for two tabs.
            if (titleList.size() == 1) {
                bundle.putInt("type", 1);
                fragment.setArguments(bundle);
            } else {
                bundle.putInt("type", i);
                fragment.setArguments(bundle);
            }
            fragmentList.add(fragment);
        }
        // Selecting a tab styles it red at 23sp and moves the pager; unselecting it restores grey
        // at 18sp.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tv = customView.findViewById(R.id.tv_title);
                tv.setTextColor(getResources().getColor(R.color.color_FF483C));
                tv.setTextSize(23.0f);
                // This call and the pager's onPageSelected select each other; the cycle stops
                // because selecting the tab that is already selected goes to onTabReselected,
                // which is empty.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tv = customView.findViewById(R.id.tv_title);
                tv.setTextColor(getResources().getColor(R.color.color_CCCCCC));
                tv.setTextSize(18.0f);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // host activity.
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(mMyFragmentPagerAdapter);
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // during swipes.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Fires repeatedly while a scroll is in progress, so the header is restyled and
                // its animation rebuilt on each callback, based on the current item rather than
                // the scroll offset.
                textTitleChange();
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setCurrentItem(0);
    }

    //处理前面title字体与动画
    void textTitleChange() {
        // Spins 370 degrees around the icon's centre over 1200 ms at constant speed, once, after a
        // 10 ms delay; fillAfter keeps the last frame, so the icon ends 10 degrees past where it
        // started.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 370, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //匀速旋转
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1200);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10L);
        // Resets both labels to 16sp and hides both icons with their animations cleared, so the
        // switch below only has to mark the active side.
        tv_square.setTextSize(16);
        tv_new_carbon.setTextSize(16);
        iv_square.setVisibility(View.GONE);
        iv_new_carbon.setVisibility(View.GONE);
        //先清空动画
        iv_square.clearAnimation();
        iv_new_carbon.clearAnimation();
        // Page 0 enlarges the square label to 21sp and spins its icon, with both labels black;
        // page 1 does the same for the new-carbon side, with both labels white; any other index
        // leaves everything reset.
        switch (viewPager.getCurrentItem()) {
            case 0://广场
                tv_square.setTextSize(21);
                iv_square.setVisibility(View.VISIBLE);
                iv_square.setAnimation(rotateAnimation);
                tv_square.setTextColor(getResources().getColor(R.color.black));
                tv_new_carbon.setTextColor(getResources().getColor(R.color.black));
                break;
            case 1://联盟圈
                tv_new_carbon.setTextSize(21);
                iv_new_carbon.setVisibility(View.VISIBLE);
                iv_new_carbon.setAnimation(rotateAnimation);
                tv_square.setTextColor(getResources().getColor(R.color.white));
                tv_new_carbon.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }
}
