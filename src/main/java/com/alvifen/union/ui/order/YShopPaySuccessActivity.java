/*
 * Reads the isPay extra once in initView, and setcontent uses that value to pick one of two fixed
 * text sets, so setcontent depends on initView having run first. The three buttons reach onClick
 * through the binding class. Both navigation buttons finish this screen after starting the next
 * one, so it does not stay in the back stack.
 */
package com.alvifen.union.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvifen.union.R;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.ui.HomeActivity;

/**
 * Result screen after an order step: extra isPay 1 means the order was paid, 2 means the
 * receipt was confirmed. From here the user goes to the orders list or back to the shop.
 */
public class YShopPaySuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_success)
    TextView tv_success;
    @BindView(R.id.tv_success_msg)
    TextView tv_success_msg;

    /**
     * Set only in initView. Any value other than 2 falls to the payment texts.
     */
    private int isPay;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.order_activity_yx_pay_success;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 1, which shows the payment texts.
        isPay = getIntent().getIntExtra("isPay", 1);
    }

    @Override
    protected void setcontent() {
        // Only 2 selects the receipt texts; 0, 1 or any unexpected value shows the payment texts.
        if (isPay == 2) {
            titleTextview.setText("交易成功");
            tv_success.setText("确认收货成功");
            tv_success_msg.setText("感谢您的购买，欢迎再次光临");
        } else {
            titleTextview.setText("支付成功");
            tv_success.setText("支付成功");
            tv_success_msg.setText("我们将尽快为您发货");
        }
    }

    @Override
    @OnClick({R.id.title_left_back, R.id.tv_look_order, R.id.tv_go_home})
    public void onClick(View view) {
        // Buttons are told apart by view id; any other id is ignored.
        switch (view.getId()) {
            case R.id.tv_look_order:
                startActivity(new Intent(this, MyAllOrdersActivity.class));
                // Finishing here keeps back from returning to this result screen.
                finish();
                break;
            case R.id.tv_go_home:
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;
            case R.id.title_left_back:
                finish();
                break;
            default:
        }
    }
}
