/*
 * Builds a bottom-anchored menu of tappable rows at runtime and shows it as a dialog. The
 * constructor sets up the window and empties ll_content. Each addItem call then appends one row
 * with an optional icon, a text label and a text color, and returns the dialog so that calls chain
 * before show(). Tapping a row runs its listener, if one was given, and then always dismisses the
 * menu. additems replaces all rows from parallel lists.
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

import java.util.List;

public class WorkCommnetPlayDialog extends Dialog {

    Context mContext;
    LinearLayout ll_content;

    public WorkCommnetPlayDialog(@NonNull Context context) {
        super(context, R.style.FullDialog);
        mContext = context;
        setContentView(R.layout.dialog_work_comment_play);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setCanceledOnTouchOutside(true);
        ll_content = findViewById(R.id.ll_content);
        // Clears any children the layout already holds, so only rows added through addItem appear.
        ll_content.removeAllViews();


    }

    /**
     * Rows come from parallel lists indexed by texts, so icons and onClickListener need at least
     * as many entries. Every row gets black text, and its icon is loaded as a string through
     * GlideUtils. Existing rows are removed first, so this replaces the menu rather than extending
     * it.
     */
    public WorkCommnetPlayDialog additems(List<String> icons, List<String> texts, List<View.OnClickListener> onClickListener) {
        ll_content.removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            addItem(icons.get(i), texts.get(i), mContext.getResources().getColor(R.color.black), onClickListener.get(i));
        }
        return this;
    }


    /**
     * icon is an image location loaded through GlideUtils. An empty string skips the image, and a
     * null icon throws at length().
     */
    public WorkCommnetPlayDialog addItem(String icon, String text, int color, View.OnClickListener onClickListener) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        // Each row has a fixed height of w80 with a gap of w20 below it, so the rows stack with
        // even spacing.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                mContext.getResources().getDimensionPixelOffset(R.dimen.w80));
        lp.setMargins(0, 0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.w20));
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.bg_round_8dp_white);
        linearLayout.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.w30), 0, 0, 0);
        linearLayout.setLayoutParams(lp);
        if (icon.length() > 0) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.w32)
                    , mContext.getResources().getDimensionPixelOffset(R.dimen.w32)));
            GlideUtils.showImg(mContext, icon, 0, imageView);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp1.setMargins(0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.w26), 0);
            linearLayout.addView(imageView, lp1);
        }

        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTextColor(color);
        linearLayout.addView(textView);
        // Dismissal comes after the listener, so a listener can start a screen or show a toast
        // before the menu closes. A null listener makes the row only close the menu.
        linearLayout.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
            this.dismiss();
        });
        ll_content.addView(linearLayout);
        return this;

    }

    /**
     * Same row layout as the string version, but icon is a drawable resource id. Any value of 0 or
     * less skips the image.
     */
    public WorkCommnetPlayDialog addItem(int icon, String text, int color, View.OnClickListener onClickListener) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                mContext.getResources().getDimensionPixelOffset(R.dimen.w80));
        lp.setMargins(0, 0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.w20));
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.bg_round_8dp_white);
        linearLayout.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.w30), 0, 0, 0);
        linearLayout.setLayoutParams(lp);
        if (icon > 0) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.w32)
                    , mContext.getResources().getDimensionPixelOffset(R.dimen.w32)));
            imageView.setImageResource(icon);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp1.setMargins(0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.w26), 0);
            linearLayout.addView(imageView, lp1);
        }

        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTextColor(color);
        linearLayout.addView(textView);
        linearLayout.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
            this.dismiss();
        });
        ll_content.addView(linearLayout);
        return this;

    }
}
