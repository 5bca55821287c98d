/*
 * Feeds a ViewPager fragments from a list the caller passes in, with titles from an optional
 * parallel tabs array. getItemPosition returns POSITION_NONE, so the pager treats every page as
 * changed on notifyDataSetChanged and rebuilds the pages from the list after it is edited.
 */
package com.alvifen.union.ui.information;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 分類
 *
 */

public class FPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    /**
     * Null when the two-argument constructor is used.
     */
    private String[] tabs;

    public FPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.fragmentList = list;
    }

    public FPagerAdapter(FragmentManager fm, List<Fragment> fetchList,String[] tabs) {
        super(fm);
        this.fragmentList = fetchList;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (tabs != null) {
            // tabs needs an entry for each fragment position. Without tabs, the title is the
            // position itself, such as "2".
            return tabs[position];
        }
        return position+"";
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }


}
