/*
 * Builds a full-width popup that its close text dismisses. Its touch listener also dismisses it
 * when a finger is lifted above the pop_layout panel. The listener consumes every touch that no
 * child view takes, so nothing passes through the popup's content.
 */
package com.alvifen.union.widget.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvifen.union.R;

public class ShoppingBackPopupwindow extends PopupWindow{

    private View view;
    private TextView textClose;

    public ShoppingBackPopupwindow(Context mContext) {
        view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_shopping_back, null);
        textClose = view.findViewById(R.id.tv_close);

        textClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Read again on each event from pop_layout's current top within the content view;
                // with a top of 300 px, a release at y = 120 dismisses and one at y = 450 does
                // not.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                // Only the release counts, so a press that starts above the panel and is dragged
                // down onto it is judged by its final y.
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                return true;
            }
        });

        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);
    }
}
