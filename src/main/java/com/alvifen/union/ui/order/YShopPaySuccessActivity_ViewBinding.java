/*
 * Connects a YShopPaySuccessActivity to its layout. The constructor looks up the three text views
 * into the activity's fields. It also finds the three clickable views and keeps them, so unbind
 * can detach their listeners. Every tap goes through a debouncing listener to the activity's
 * onClick, which separates the buttons by view id. unbind may run only once.
 */
package com.alvifen.union.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

/**
 * Binds the result screen's texts and routes taps on back, the orders button and the home
 * button to the activity's onClick.
 */
public class YShopPaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a null target marks the bindings as cleared.
     */
    private YShopPaySuccessActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View titleLeftBackView;

    private View tvLookOrderView;

    private View tvGoHomeView;

    @UiThread
    public YShopPaySuccessActivity_ViewBinding(YShopPaySuccessActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YShopPaySuccessActivity_ViewBinding(final YShopPaySuccessActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view has another class. The quoted
        // field name is used in that error message.
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
        target.tv_success_msg = Utils.findRequiredViewAsType(source, R.id.tv_success_msg, "field 'tv_success_msg'", TextView.class);
        View view;
        // The same ids must appear in the activity's onClick switch, or the tap is silently
        // ignored there.
        view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
        titleLeftBackView = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap cannot start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_order, "method 'onClick'");
        tvLookOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_home, "method 'onClick'");
        tvGoHomeView = view;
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
        YShopPaySuccessActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views that belong to a destroyed
        // layout.
        target.titleTextview = null;
        target.tv_success = null;
        target.tv_success_msg = null;

        // Removing the listener stops a late tap from reaching an activity that has already been
        // unbound.
        titleLeftBackView.setOnClickListener(null);
        titleLeftBackView = null;
        tvLookOrderView.setOnClickListener(null);
        tvLookOrderView = null;
        tvGoHomeView.setOnClickListener(null);
        tvGoHomeView = null;
    }
}
