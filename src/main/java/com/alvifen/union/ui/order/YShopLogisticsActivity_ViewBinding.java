/*
 * Connects YShopLogisticsActivity's annotated fields to views in its layout and routes back-button
 * clicks to its onClick. The one-argument constructor searches under the window's decor view, so
 * the content view must already be set. unbind clears every field and the click listener, and a
 * second unbind throws.
 */
package com.alvifen.union.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;

public class YShopLogisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private YShopLogisticsActivity target;

    /**
     * Kept so unbind can remove the click listener attached in the constructor.
     */
    private View titleLeftBackView;

    @UiThread
    public YShopLogisticsActivity_ViewBinding(YShopLogisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YShopLogisticsActivity_ViewBinding(YShopLogisticsActivity target, View source) {
        this.target = target;

        // Each lookup is required: the id must exist under source and the view must be of the
        // given class, and the quoted field name labels the failure.
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_courier_number = Utils.findRequiredViewAsType(source, R.id.tv_courier_number, "field 'tv_courier_number'", TextView.class);
        target.tv_courier_company = Utils.findRequiredViewAsType(source, R.id.tv_courier_company, "field 'tv_courier_company'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.cl_layout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'cl_layout'", ConstraintLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
        titleLeftBackView = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding to the activity's
        // onClick.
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
        YShopLogisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so any later unbind fails at the check above.
        this.target = null;

        target.titleTextview = null;
        target.tv_address = null;
        target.tv_courier_number = null;
        target.tv_courier_company = null;
        target.recyclerview = null;
        target.refresh = null;
        target.llEmpty = null;
        target.tablayout = null;
        target.cl_layout = null;

        titleLeftBackView.setOnClickListener(null);
        titleLeftBackView = null;
    }
}
