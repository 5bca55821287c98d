package com.alvifen.union.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvifen.union.R;

/**
 * Shown when the user declines the agreement on the splash: without agreeing the app cannot be
 * used. "退出应用" closes the screen that showed it (the splash, so the app ends); "查看协议" shows
 * the agreement dialog again with the same manage text.
 */
public class IsBackDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String manage;

    public IsBackDialog(@NonNull Context context, String manage) {
        super(context, R.style.dialog);
        this.context = context;
        this.manage = manage;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_is_back, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        // Only the two buttons close it.
        setCancelable(false);
        setContentView(view);
        TextView tv_back = findViewById(R.id.tv_back);
        TextView tv_continue = findViewById(R.id.tv_continue);
        tv_back.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.tv_back://退出应用
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
            case R.id.tv_continue://再次查看协议
                new HomeAgreementDialog(context, manage, "温馨提示", "不同意", "同意并继续").show();
                break;
        }
    }
}
