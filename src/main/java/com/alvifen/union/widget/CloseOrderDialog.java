/*
 * Confirmation dialog whose texts are chosen once, in the constructor, from type. Both buttons go
 * to the one onClick, which dismisses after an optional listener call. setLisenter has to be
 * called before the user can confirm, because onClick calls the listener without a null check.
 */
package com.alvifen.union.widget;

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
 * Asks before an order is given up: type 1 cancels an unpaid order, type 2 deletes a closed or
 * finished one. Confirming calls the listener's isGiveUp; the other button only closes.
 */
public class CloseOrderDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private int type;
    private SureOnlickLisenter lisenter;

    public CloseOrderDialog(@NonNull Context context, int type) {
        super(context, R.style.dialog);
        this.context = context;
        this.type = type;
        initView();
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_close_order, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(view);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        // Any type other than 1, including 0 or negative values, gets the delete texts.
        if (type == 1) {
            tv_title.setText("取消订单");
            tv_content.setText("确定要取消该订单吗？取消后订单将关闭");
            tv_cancel.setText("再想想");
            tv_confirm.setText("取消订单");
        } else {
            tv_title.setText("删除订单");
            tv_content.setText("确定要删除该订单吗？删除后将无法恢复");
            tv_cancel.setText("取消");
            tv_confirm.setText("删除");
        }
        // Both buttons share this listener; onClick tells them apart by view id.
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Here the listener runs while the dialog is still showing, and dismiss follows; the
        // cancel button only reaches dismiss.
        if (v.getId() == R.id.tv_confirm) {
            lisenter.isGiveUp();
        }
        dismiss();
    }

    public interface SureOnlickLisenter {
        void isGiveUp();
    }
}
