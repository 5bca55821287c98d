/*
 * Assigns five views of YShopModifyAddressMainActivity from a root view and gives three more
 * debounced listeners that all call the same onClick, which has to tell them apart by id.
 * Construction throws IllegalStateException when an id is missing or a view has the wrong class;
 * unbind clears fields and listeners and throws if called again.
 */
package com.alvifen.union.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

/**
 * Binds the change-address screen's views and routes taps on back, submit and add address
 * to the activity's onClick.
 */
public class YShopModifyAddressMainActivity_ViewBinding implements Unbinder {
    private YShopModifyAddressMainActivity target;

    /**
     * The three click views get no field in the activity; these references exist only so unbind
     * can remove their listeners.
     */
    private View titleLeftBackView;

    private View btnSubmitView;

    private View addAddressView;

    /**
     * Uses the decor view as the search root, covering the whole window.
     */
    @UiThread
    public YShopModifyAddressMainActivity_ViewBinding(YShopModifyAddressMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YShopModifyAddressMainActivity_ViewBinding(final YShopModifyAddressMainActivity target, View source) {
        this.target = target;

        // Each lookup also checks the view's class, naming the field in the exception if the check
        // fails.
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.text_top = Utils.findRequiredViewAsType(source, R.id.text_top, "field 'text_top'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
        titleLeftBackView = view;
        // Each listener captures the final target, so it keeps the activity reachable until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_address, "method 'onClick'");
        addAddressView = view;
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
        YShopModifyAddressMainActivity target = this.target;
        // A second call finds target null and throws rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_address = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.text_top = null;
        target.recyclerview = null;

        // Listeners are removed even though the fields were already nulled, because the views
        // themselves still hold them.
        titleLeftBackView.setOnClickListener(null);
        titleLeftBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        addAddressView.setOnClickListener(null);
        addAddressView = null;
    }
}
