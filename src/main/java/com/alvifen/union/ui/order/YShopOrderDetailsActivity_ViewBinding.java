/*
 * Wires YShopOrderDetailsActivity to its layout in two passes from one root view: 33 views are
 * assigned to activity fields, then nine views receive debounced listeners that all forward to the
 * same onClick, which must switch on the view id. tv_colse_order, tv_delete_order and
 * tv_submint_order appear in both passes, so each is both a field and a click source. Any missing
 * id or wrong view class throws IllegalStateException during construction, before the activity can
 * receive clicks. unbind reverses both passes in the same grouping and can run once.
 */
package com.alvifen.union.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

/**
 * Binds the order details screen's views and routes taps on its buttons to the activity's
 * onClick.
 */
public class YShopOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set for the binding's life; unbind nulls it first and uses that null to reject a second
     * call.
     */
    private YShopOrderDetailsActivity target;

    /**
     * The nine View fields below are read only by unbind; the activity never sees them.
     */
    private View titleLeftBackView;

    /**
     * tv_again_pay has no field in the activity, so this is the only stored reference to it.
     */
    private View tvAgainPayView;

    /**
     * Same view as target.tv_colse_order; kept here too because unbind nulls the activity field
     * before removing the listener.
     */
    private View tvColseOrderView;

    /**
     * Same view as target.tv_delete_order, kept for the same reason.
     */
    private View tvDeleteOrderView;

    /**
     * tv_copy_number, tv_modify_address, tv_refund and tv_refund_details are click-only, with no
     * activity field.
     */
    private View tvCopyNumberView;

    private View tvModifyAddressView;

    private View tvRefundView;

    private View tvRefundDetailsView;

    /**
     * Same view as target.tv_submint_order.
     */
    private View tvSubmintOrderView;

    @UiThread
    public YShopOrderDetailsActivity_ViewBinding(YShopOrderDetailsActivity target) {
        // The one-argument form searches from the window's decor view, so the layout must already
        // be set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YShopOrderDetailsActivity_ViewBinding(final YShopOrderDetailsActivity target, View source) {
        this.target = target;

        // All field lookups run before any listener is attached, so a failing id stops
        // construction before any click can reach the activity.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // Looked up again below for its click; findViewById returns the same view both times.
        target.tv_colse_order = Utils.findRequiredViewAsType(source, R.id.tv_colse_order, "field 'tv_colse_order'", TextView.class);
        target.tv_submint_order = Utils.findRequiredViewAsType(source, R.id.tv_submint_order, "field 'tv_submint_order'", TextView.class);
        target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
        target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
        target.tv_order_state_msg = Utils.findRequiredViewAsType(source, R.id.tv_order_state_msg, "field 'tv_order_state_msg'", TextView.class);
        // rl_button, rl_button_refund and rl_button_new are assigned as RelativeLayout, so the
        // layout's views must be that class or a subclass.
        target.rl_button = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rl_button'", RelativeLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_mobile_number = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tv_mobile_number'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_tags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tv_tags'", TextView.class);
        target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
        target.toal_actual_pay = Utils.findRequiredViewAsType(source, R.id.toal_actual_pay, "field 'toal_actual_pay'", TextView.class);
        target.tv_total_use_integral = Utils.findRequiredViewAsType(source, R.id.tv_total_use_integral, "field 'tv_total_use_integral'", TextView.class);
        target.tv_youxiang = Utils.findRequiredViewAsType(source, R.id.tv_youxiang, "field 'tv_youxiang'", TextView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        target.tv_total_use_coupons = Utils.findRequiredViewAsType(source, R.id.tv_total_use_coupons, "field 'tv_total_use_coupons'", TextView.class);
        target.total_use_integral = Utils.findRequiredViewAsType(source, R.id.total_use_integral, "field 'total_use_integral'", TextView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
        target.tv_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
        target.tv_deal_time = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tv_deal_time'", TextView.class);
        // The ll_ fields must be LinearLayout or a subclass; the cast throws otherwise, naming the
        // field.
        target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
        target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
        target.ll_deliver_time = Utils.findRequiredViewAsType(source, R.id.ll_deliver_time, "field 'll_deliver_time'", LinearLayout.class);
        target.tv_delete_order = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tv_delete_order'", TextView.class);
        target.ll_success_time = Utils.findRequiredViewAsType(source, R.id.ll_success_time, "field 'll_success_time'", LinearLayout.class);
        target.ll_isgosn1 = Utils.findRequiredViewAsType(source, R.id.ll_isgosn1, "field 'll_isgosn1'", LinearLayout.class);
        target.ll_isgosn2 = Utils.findRequiredViewAsType(source, R.id.ll_isgosn2, "field 'll_isgosn2'", LinearLayout.class);
        target.rl_button_refund = Utils.findRequiredViewAsType(source, R.id.rl_button_refund, "field 'rl_button_refund'", RelativeLayout.class);
        target.rl_button_new = Utils.findRequiredViewAsType(source, R.id.rl_button_new, "field 'rl_button_new'", RelativeLayout.class);
        // Nine listeners follow, one per click view, each forwarding the tapped view to onClick.
        View view;
        view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
        titleLeftBackView = view;
        // DebouncingOnClickListener drops a tap that arrives before it re-enables itself, so a
        // double tap on a pay or delete button calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_again_pay, "method 'onClick'");
        tvAgainPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Second lookup of tv_colse_order, already stored in the activity field above; only the
        // listener is new.
        view = Utils.findRequiredView(source, R.id.tv_colse_order, "method 'onClick'");
        tvColseOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same for tv_delete_order.
        view = Utils.findRequiredView(source, R.id.tv_delete_order, "method 'onClick'");
        tvDeleteOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_number, "method 'onClick'");
        tvCopyNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify_address, "method 'onClick'");
        tvModifyAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onClick'");
        tvRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_details, "method 'onClick'");
        tvRefundDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same for tv_submint_order, the last of the three shared views.
        view = Utils.findRequiredView(source, R.id.tv_submint_order, "method 'onClick'");
        tvSubmintOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YShopOrderDetailsActivity target = this.target;
        // A repeat call sees target already null and throws rather than touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the activity holds no views
        // after unbind.
        target.recyclerview = null;
        target.tv_colse_order = null;
        target.tv_submint_order = null;
        target.tv_gold = null;
        target.tv_order_state = null;
        target.tv_order_state_msg = null;
        target.rl_button = null;
        target.tv_name = null;
        target.tv_mobile_number = null;
        target.tv_address = null;
        target.tv_tags = null;
        target.total_amount = null;
        target.toal_actual_pay = null;
        target.tv_total_use_integral = null;
        target.tv_youxiang = null;
        target.tv_freight = null;
        target.tv_total_use_coupons = null;
        target.total_use_integral = null;
        target.tv_order_number = null;
        target.tv_create_time = null;
        target.tv_pay_type = null;
        target.tv_pay_time = null;
        target.tv_delivery_time = null;
        target.tv_deal_time = null;
        target.ll_pay_type = null;
        target.ll_pay_time = null;
        target.ll_deliver_time = null;
        target.tv_delete_order = null;
        target.ll_success_time = null;
        target.ll_isgosn1 = null;
        target.ll_isgosn2 = null;
        target.rl_button_refund = null;
        target.rl_button_new = null;

        // Each listener captured target; removing them before dropping the references keeps views
        // that outlive the activity from holding it.
        titleLeftBackView.setOnClickListener(null);
        titleLeftBackView = null;
        tvAgainPayView.setOnClickListener(null);
        tvAgainPayView = null;
        tvColseOrderView.setOnClickListener(null);
        tvColseOrderView = null;
        tvDeleteOrderView.setOnClickListener(null);
        tvDeleteOrderView = null;
        tvCopyNumberView.setOnClickListener(null);
        tvCopyNumberView = null;
        tvModifyAddressView.setOnClickListener(null);
        tvModifyAddressView = null;
        tvRefundView.setOnClickListener(null);
        tvRefundView = null;
        tvRefundDetailsView.setOnClickListener(null);
        tvRefundDetailsView = null;
        tvSubmintOrderView.setOnClickListener(null);
        tvSubmintOrderView = null;
    }
}
