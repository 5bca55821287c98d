/*
 * Builds a full-width popup with two actions: the close text dismisses it, and the logout text
 * passes the tap to the listener set by setLisenter without closing the popup. The content view
 * consumes every touch that no child takes, so only those two texts react inside the panel.
 * setLisenter must be called before the popup is shown, because the logout handler calls the
 * listener directly.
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

public class LoginOutPopupwindow extends PopupWindow {

    private View view;
    private TextView textClose;
    private TextView tv_login_out;

    public LoginOutPopupwindow(Context mContext) {
        view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_login_out,null);
        textClose = view.findViewById(R.id.tv_close);
        tv_login_out = view.findViewById(R.id.tv_login_out);

        textClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_login_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler only forwards the tap, so closing the popup is up to the listener.
                lisenter.loginOut();
            }
        });

        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes touches on the panel background, so they have no effect.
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

    /**
     * 页面点击事件的处理
     */

    private SureOnlickLisenter lisenter;

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * Implemented by the caller to run the logout once the user confirms.
     */
    public interface SureOnlickLisenter {
        void loginOut();
    }


}
