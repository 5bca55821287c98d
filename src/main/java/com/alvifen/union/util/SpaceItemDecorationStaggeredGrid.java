/*
 * Sets item offsets for a StaggeredGridLayoutManager list: each item gets half the interval on
 * both sides and the full interval below, so neighbouring columns end up a full interval apart.
 * With ishead set, the item at position 0 in span 0 gets no side offsets. The interval is used as
 * pixels, with no unit conversion.
 */
package com.alvifen.union.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemDecorationStaggeredGrid extends RecyclerView.ItemDecoration {

    private int interval;
    private Context context;
    private boolean ishead=false;
    public  SpaceItemDecorationStaggeredGrid(Context context,int interval,boolean ishead) {
         this.context=context;
         this.interval=interval;
         this.ishead=ishead;
    }
    // 主要是设置item的偏移量
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view); // 获取当前item的position索引
        // The cast throws ClassCastException unless the RecyclerView uses a
        // StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                view.getLayoutParams(); // 获取当前View的瀑布流布局参数
        // The span index is the column the item was placed in, counted from 0.
        int column = layoutParams.getSpanIndex(); // 获取当前列数
        if (ishead){
            if(column == 0 && pos==0) {    //第一个item不设置左右边距
                outRect.left=0;
                outRect.right = 0;

            }else  if(column == 0) {
                // With interval 20: left 10, right 10, and bottom 20 below.
                outRect.left=interval/2;
                outRect.right = interval/2;
            } else {
                outRect.left=interval/2;
                outRect.right = interval/2;
            }
        }else {
            if(column == 0 ) {
                outRect.left=interval/2;
                outRect.right = interval/2;
            } else {
                outRect.left=interval/2;
                outRect.right = interval/2;
            }
        }

        outRect.bottom = interval;

    }
}
