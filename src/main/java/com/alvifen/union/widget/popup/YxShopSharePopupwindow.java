/*
 * Shows a full-width share popup in which the ll_weixin row reports 1 and the ll_pengyou row
 * reports 2 to the listener set by setLisenter. The popup stays open after a choice, so the
 * listener decides when to dismiss it. A finger lifted above the pop_layout panel dismisses the
 * popup, and the content view consumes every touch that no child takes. setLisenter must be called
 * before a row is tapped, because onClick calls the listener directly.
 */
package com.alvifen.union.widget.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.alvifen.union.R;

public class YxShopSharePopupwindow extends PopupWindow implements View.OnClickListener {
    private View view;
    private LinearLayout ll_weixin, ll_pengyou;
    private LinearLayout ll_qq, ll_qqkj, ll_xiazai;
    private Context context;

    public YxShopSharePopupwindow(@NonNull Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.yx_shop_share_popupwindow, null);
        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // pop_layout's top is read on every event; with a top of 250 px, a release at y =
                // 90 closes the popup and one at y = 400 does not.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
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

        // Runs inside the constructor after setContentView, so both rows already have their click
        // listener when the popup is first shown.
        bindViews();

    }

    private void bindViews() {

        ll_weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        ll_pengyou = (LinearLayout) view.findViewById(R.id.ll_pengyou);

        ll_weixin.setOnClickListener(this);
        ll_pengyou.setOnClickListener(this);
    }

    /**
     * 页面点击事件的处理
     */

    private SureOnlickLisenter lisenter;

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin://微信好友
                lisenter.isGiveUp(1);
                break;

            case R.id.ll_pengyou://朋友圈
                lisenter.isGiveUp(2);
                break;

        }
    }

    /**
     * isGiveUp receives 1 for ll_weixin and 2 for ll_pengyou, as chosen in onClick.
     */
    public interface SureOnlickLisenter {
        void isGiveUp(int id);
    }

}
