/*
 * Confirmation before the account is cancelled, built from one layout, with both buttons handled
 * in onClick by view id. Cancel dismisses here. Confirm leaves the dialog showing and hands over
 * to the listener, which must be set by then because it is called without a null check.
 */
package com.alvifen.union.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.alvifen.union.R;

/**
 * Confirmation before the account is cancelled. Confirming calls isGiveUp (the caller closes the
 * dialog there); cancelling only closes.
 */
public class UnsubscribeDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private SureOnlickLisenter lisenter;

    public UnsubscribeDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_unsubscribe, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(view);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // No dismiss on this path: unless the listener closes the dialog, it stays open,
                // and another tap calls isGiveUp again.
                lisenter.isGiveUp();
                break;
        }
    }

    public interface SureOnlickLisenter {
        void isGiveUp();
    }
}
