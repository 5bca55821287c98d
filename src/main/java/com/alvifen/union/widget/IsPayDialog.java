/*
 * Confirmation shown when the user leaves the cashier. The message is built once in initView from
 * the hours and minutes given to the constructor. onClick dismisses before calling the listener,
 * and calls it only for 放弃支付. The listener must be set before that button is tapped, since it is
 * called without a null check.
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
 * Asked when the cashier is left unpaid. Shows the time left to pay (hours and minutes, as the
 * cashier's countdown holds them); "继续支付" stays on the cashier, "放弃支付" calls isGiveUp.
 */
public class IsPayDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private int hours;
    private int minutes;
    private SureOnlickLisenter lisenter;

    public IsPayDialog(@NonNull Context context, int hours, int minutes) {
        super(context, R.style.dialog);
        this.context = context;
        this.hours = hours;
        this.minutes = minutes;
        initView();
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_is_pay, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(view);
        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_continue = findViewById(R.id.tv_continue);
        TextView tv_give_up = findViewById(R.id.tv_give_up);
        // Examples: 1 hour 5 minutes gives "订单将在1小时5分钟后关闭，确定放弃支付吗？"; 0 hours 5 minutes drops the
        // hour part; 0 and 0 leave only the question. Minutes are written whenever either value is
        // positive, so 2 hours 0 minutes reads 2小时0分钟.
        if (hours > 0 || minutes > 0) {
            tv_content.setText("订单将在" + (hours > 0 ? hours + "小时" : "") + minutes + "分钟后关闭，确定放弃支付吗？");
        } else {
            tv_content.setText("确定放弃支付吗？");
        }
        tv_continue.setOnClickListener(this);
        tv_give_up.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_give_up) {
            lisenter.isGiveUp();
        }
    }

    public interface SureOnlickLisenter {
        void isGiveUp();
    }
}
