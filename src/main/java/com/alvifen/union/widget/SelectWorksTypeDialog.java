/*
 * Builder-style bottom sheet. The constructor only stores the context; initView sets the layout,
 * pins the window full width to the bottom and binds the views. Each setter fills one card and
 * returns this for chaining.
 */
package com.alvifen.union.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvifen.union.R;
import com.alvifen.union.util.GlideUtils;

/**
 * Bottom sheet asking what kind of work to publish: a video card and an image card. Tapping a
 * card runs its listener, then dismisses the sheet. initView() must be called before the setters.
 */
public class SelectWorksTypeDialog extends Dialog {

    Context mContext;
    LinearLayout ll_video;
    ImageView iv_video;
    TextView tv_video;
    LinearLayout ll_image;
    ImageView iv_image;
    TextView tv_image;
    TextView tv_cancel;

    public SelectWorksTypeDialog(@NonNull Context context) {
        super(context, R.style.FullDialog);
        mContext = context;
    }

    public SelectWorksTypeDialog initView() {
        setContentView(R.layout.dialog_select_works_type);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // Transparent window background, so only the inflated layout draws.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setCanceledOnTouchOutside(true);
        ll_video = findViewById(R.id.ll_video);
        iv_video = findViewById(R.id.iv_video);
        tv_video = findViewById(R.id.tv_video);
        ll_image = findViewById(R.id.ll_image);
        iv_image = findViewById(R.id.iv_image);
        tv_image = findViewById(R.id.tv_image);
        tv_cancel = findViewById(R.id.tv_cancel);
        // Cancel and a tap outside only dismiss; no card listener runs.
        tv_cancel.setOnClickListener(v -> dismiss());
        return this;
    }

    /**
     * onClickListener must not be null, since it is called without a check when the card is
     * tapped.
     */
    public SelectWorksTypeDialog setSelVideoListener(String imgUrl, String title, View.OnClickListener onClickListener) {
        GlideUtils.showImg(mContext, imgUrl, iv_video);
        tv_video.setText(title);
        // The caller's listener runs first and the sheet closes after it. Calling the setter again
        // replaces the card's previous click handler.
        ll_video.setOnClickListener(v -> {
            onClickListener.onClick(v);
            dismiss();
        });
        return this;
    }

    public SelectWorksTypeDialog setSelImageListener(String imgUrl, String title, View.OnClickListener onClickListener) {
        GlideUtils.showImg(mContext, imgUrl, iv_image);
        tv_image.setText(title);
        // Same order as the video card: the listener, then dismiss.
        ll_image.setOnClickListener(v -> {
            onClickListener.onClick(v);
            dismiss();
        });
        return this;
    }
}
