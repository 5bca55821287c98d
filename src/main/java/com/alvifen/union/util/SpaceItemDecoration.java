/*
 * Adds spacing around RecyclerView items by adapter position: alternating items get the full gap
 * on one side and half on the other, and every item gets the full gap below. With ishead set,
 * position 0 counts as a header with no side gaps, and the alternation is shifted to start from
 * position 1.
 */
package com.alvifen.union.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean ishead=false;

    public SpaceItemDecoration(int space,boolean ishead) {

        this.space = space;
        this.ishead=ishead;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
            int postion = parent.getChildAdapterPosition(view);
        if (ishead){
            // Also skips NO_POSITION (-1), which getChildAdapterPosition returns for views being
            // removed.
            if (postion>0){
                // 按奇偶位置设置左右间距
                int mod=postion%2;
                // With space 20, position 1 gets left 20 and right 10; position 2 gets left 10 and
                // right 20.
                switch (mod) {
                    case 0: {

                        outRect.right = space;
                        outRect.left=space/2;
                        break;
                    }
                    case 1: {
                        outRect.left = space ;
                        outRect.right = space/2 ;

                        break;
                    }
                }
            }

        }else {

               // Parity here is the other way round: even positions get the full gap on the left.
               // A position of -1 gives mod -1, which matches no case, so only the bottom gap
               // applies.
               int mod=postion%2;
               switch (mod) {
                   case 0: {

                        outRect.left = space;
                       outRect.right=space/2;
                        break;
                    }
                   case 1: {
                       outRect.right = space ;
                       outRect.left = space/2 ;

                        break;
                    }
            }
        }

        outRect.bottom = space;
    }
}
