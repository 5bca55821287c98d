/*
 * Pages through a fixed list of ready-made views, adding each view to the pager container when its
 * page is created and removing it when the page is destroyed.
 */
package com.alvifen.union.adapter.order;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {
    private List<View> viewList;

    public GuidePageAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks for a view from it.
        if (viewList != null) {
            return viewList.size();
        }
        return 0;
    }
    //判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This identity test works because instantiateItem returns the page view itself as the
        // page's key.
        return view == o;
    }
    //初始化一个item  object,表示需要PagerAdapter需要管理的对象
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    //销毁position位置的界面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }
}
