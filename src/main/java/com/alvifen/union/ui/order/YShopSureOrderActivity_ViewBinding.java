/*
 * Connects a YShopSureOrderActivity to its layout. The constructor fills 17 view fields, then
 * finds five clickable views and sends each tap through a debouncing listener to the activity's
 * onClick. The two address blocks and tv_use_integral are looked up twice: once as fields and once
 * as click targets. Both lookups return the same view object, so the activity can change their
 * text or visibility while they stay clickable. The clickable views are kept here only so unbind
 * can detach their listeners. unbind clears every field and listener and may run only once.
 */
package com.alvifen.union.ui.order;

import android.view.View;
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
 * Binds the confirm-order screen's views and routes taps on the back button, the address
 * blocks, the points toggle and the submit button to the activity's onClick.
 */
public class YShopSureOrderActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private YShopSureOrderActivity target;

    /**
     * Same view object as target.rl_add_address; it is held here only to clear its listener in
     * unbind.
     */
    private View rlAddAddressView;

    private View titleLeftBackView;

    private View tvSubmintOrderView;

    private View tvUseIntegralView;

    /**
     * Same view object as target.rl_add_address2; it is held here only to clear its listener.
     */
    private View rlAddAddress2View;

    @UiThread
    public YShopSureOrderActivity_ViewBinding(YShopSureOrderActivity target) {
        // Uses the window's decor view as the lookup root, so the activity must already have set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YShopSureOrderActivity_ViewBinding(final YShopSureOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view is of another class. The
        // quoted field name identifies the failing field in the error.
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        // Both address blocks are bound as RelativeLayout, so the layout must declare them as that
        // class or a subclass.
        target.rl_add_address = Utils.findRequiredViewAsType(source, R.id.rl_add_address, "field 'rl_add_address'", RelativeLayout.class);
        target.rl_add_address2 = Utils.findRequiredViewAsType(source, R.id.rl_add_address2, "field 'rl_add_address2'", RelativeLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_mobile_number = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tv_mobile_number'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
        target.tv_tags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tv_tags'", TextView.class);
        target.tv_amount_fee = Utils.findRequiredViewAsType(source, R.id.tv_amount_fee, "field 'tv_amount_fee'", TextView.class);
        target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
        // Also registered below as a click target. The field and the clickable view are the same
        // object.
        target.tv_use_integral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tv_use_integral'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_total_blance = Utils.findRequiredViewAsType(source, R.id.tv_total_blance, "field 'tv_total_blance'", TextView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        target.tv_total_use_coupons = Utils.findRequiredViewAsType(source, R.id.tv_total_use_coupons, "field 'tv_total_use_coupons'", TextView.class);
        target.tv_money_order = Utils.findRequiredViewAsType(source, R.id.tv_money_order, "field 'tv_money_order'", TextView.class);
        // Only the reference is bound here; any adapter or layout manager has to be set by the
        // activity.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // view is reused for each click target in turn, and its current value is saved to a field
        // before it is replaced.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_add_address, "method 'onClick'");
        rlAddAddressView = view;
        // Debouncing drops a tap that arrives before the previous one is handled, so one fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
        titleLeftBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A fast double tap on this view reaches onClick only once because of the debouncing
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_submint_order, "method 'onClick'");
        tvSubmintOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Second lookup of the same view as the tv_use_integral field, this time without a class
        // check, because only a View is needed to attach the listener.
        view = Utils.findRequiredView(source, R.id.tv_use_integral, "method 'onClick'");
        tvUseIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Every click target shares the single onClick, which must separate them by view id.
        view = Utils.findRequiredView(source, R.id.rl_add_address2, "method 'onClick'");
        rlAddAddress2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears the activity's fields first and then detaches the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        YShopSureOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even if a later step throws, the bindings count as
        // cleared.
        this.target = null;

        // Nulling the fields stops the activity from holding views of a destroyed layout.
        target.titleTextview = null;
        target.rl_add_address = null;
        target.rl_add_address2 = null;
        target.tv_name = null;
        target.tv_mobile_number = null;
        target.tv_address = null;
        target.tv_all_num = null;
        target.tv_tags = null;
        target.tv_amount_fee = null;
        target.tv_integral = null;
        target.tv_use_integral = null;
        target.tv_money = null;
        target.tv_total_blance = null;
        target.tv_freight = null;
        target.tv_total_use_coupons = null;
        target.tv_money_order = null;
        target.recyclerview = null;

        // Removing each listener stops a late tap from calling onClick on an unbound activity.
        rlAddAddressView.setOnClickListener(null);
        rlAddAddressView = null;
        titleLeftBackView.setOnClickListener(null);
        titleLeftBackView = null;
        tvSubmintOrderView.setOnClickListener(null);
        tvSubmintOrderView = null;
        tvUseIntegralView.setOnClickListener(null);
        tvUseIntegralView = null;
        rlAddAddress2View.setOnClickListener(null);
        rlAddAddress2View = null;
    }
}
