/*
 * Builder-style wrapper around a Dialog with a title, content text, two bottom buttons and a
 * cancel control. The constructor only stores the context and display; builder() must be called
 * next to inflate the layout, bind the views and create the dialog, since every setter and show()
 * touch fields that stay null until then. Setters return this so calls can be chained before
 * show().
 */
package com.alvifen.union.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvifen.union.R;

public class HintCenterDialog {
    Context context;
    TextView tv_title;
    TextView tv_content;
    TextView tv_cancel;
    TextView tv_bottom_left_button;
    TextView tv_bottom_right_button;
    LinearLayout lLayout_bg;

    private Display display;

    private Dialog dialog;

    public HintCenterDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public HintCenterDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint_center, null);

        //绑定控件
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_bottom_left_button = view.findViewById(R.id.tv_bottom_left_button);
        tv_bottom_right_button = view.findViewById(R.id.tv_bottom_right_button);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);

        // Cancel only closes the dialog; the lambda reads the dialog field at tap time, and that
        // field is assigned a few lines below.
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });


        dialog = new Dialog(context, R.style.BottomDialog) {
            @Override
            public void dismiss() {
                super.dismiss();
            }
        };


        dialog.setContentView(view);

        // 调整dialog背景大小
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // The card fills the width and wraps its height, with its children pushed to the bottom.
        lLayout_bg.setLayoutParams(params);
        lLayout_bg.setGravity(Gravity.BOTTOM);

        return this;
    }

    public HintCenterDialog setTitleText(String titleText) {
        tv_title.setText(titleText);
        return this;
    }

    public HintCenterDialog setContent(String content) {
        tv_content.setText(content);
        return this;
    }

    /**
     * Overload for styled text such as spans.
     */
    public HintCenterDialog setContent(Spanned content) {
        tv_content.setText(content);
        return this;
    }

    public HintCenterDialog setLeftButton(String left, final View.OnClickListener listener) {
        tv_bottom_left_button.setText(left);
        tv_bottom_left_button.setOnClickListener(view -> {
            // The caller's listener runs first and the dialog closes afterwards on every tap; the
            // listener passed in must not be null.
            listener.onClick(view);
            dialog.dismiss();
        });
        return this;
    }

    public HintCenterDialog setRightButton(String right, final View.OnClickListener listener) {
        tv_bottom_right_button.setText(right);
        tv_bottom_right_button.setOnClickListener(view -> {
            // Same order as the left button: callback, then dismiss.
            listener.onClick(view);
            dialog.dismiss();
        });
        return this;
    }


    public void show() {
        dialog.show();
    }
}
