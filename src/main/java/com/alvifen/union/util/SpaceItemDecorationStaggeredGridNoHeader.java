/*
 * Gives every item of a staggered grid the same spacing: half the interval on each side and the
 * full interval below. The interval is taken in dp and converted to pixels with the screen density
 * on every call.
 */
package com.alvifen.union.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemDecorationStaggeredGridNoHeader extends  RecyclerView.ItemDecoration {
    private int interval;
    private Context context;
    private boolean ishead=false;
    public  SpaceItemDecorationStaggeredGridNoHeader(Context context,int interval,boolean ishead) {
        this.context=context;
        this.interval=interval;
        this.ishead=ishead;
    }
    // 主要是设置item的偏移量
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        parent.getChildAdapterPosition(view);
        ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // At density 2.0, interval 10 becomes 20 px, so each side gets 10 px and the bottom
            // gets 20 px; the int cast drops any fraction.
            int px=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, interval, this.context.getResources().getDisplayMetrics());
            //左右留一样的距离，下边留白
                outRect.right = px/2;
                outRect.left = px/2;
                outRect.bottom=px;


    }
}
