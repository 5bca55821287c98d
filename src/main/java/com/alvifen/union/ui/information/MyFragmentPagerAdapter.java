/*
 * Feeds a ViewPager from two parallel lists: position i returns fragment i and title i. The page
 * count comes from the fragment list alone, so the title list needs at least as many entries.
 */
package com.alvifen.union.ui.information;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标题页面切换(标题与ViewPager关联)
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> mTitleList; // 页卡标题集合
    private List<Fragment> mFragmentList;
    /**
     * Both lists are stored by reference, so later changes to them show through to the pager.
     */
    public MyFragmentPagerAdapter(@NonNull FragmentManager fm, List<String> mTitleList, List<Fragment> mFragmentList) {
        super(fm);
        this.mTitleList = mTitleList;
        this.mFragmentList = mFragmentList;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
