/*
 * Assigns seven text views of YShopModifySuccessMainActivity from a root view and gives the back
 * icon and the finish button debounced listeners into onClick, which closes the screen for either.
 * Construction throws IllegalStateException if any id is missing or a view has the wrong class;
 * unbind nulls the fields, removes both listeners, and throws if called twice.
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
 * Binds the old and new address texts and routes taps on back and the finish button to the
 * activity's onClick.
 */
public class YShopModifySuccessMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the bindings as released.
     */
    private YShopModifySuccessMainActivity target;

    /**
     * Back and finish have no fields in the activity; these references only let unbind detach
     * their listeners.
     */
    private View titleLeftBackView;

    private View btnFinishView;

    /**
     * Searches from the decor view, so the ids can sit anywhere in the activity's window.
     */
    @UiThread
    public YShopModifySuccessMainActivity_ViewBinding(YShopModifySuccessMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YShopModifySuccessMainActivity_ViewBinding(final YShopModifySuccessMainActivity target, View source) {
        this.target = target;

        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.tv_old_address = Utils.findRequiredViewAsType(source, R.id.tv_old_address, "field 'tv_old_address'", TextView.class);
        target.tv_old_name = Utils.findRequiredViewAsType(source, R.id.tv_old_name, "field 'tv_old_name'", TextView.class);
        target.tv_old_phone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tv_old_phone'", TextView.class);
        target.tv_new_address = Utils.findRequiredViewAsType(source, R.id.tv_new_address, "field 'tv_new_address'", TextView.class);
        target.tv_new_name = Utils.findRequiredViewAsType(source, R.id.tv_new_name, "field 'tv_new_name'", TextView.class);
        target.tv_new_phone = Utils.findRequiredViewAsType(source, R.id.tv_new_phone, "field 'tv_new_phone'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
        titleLeftBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
        btnFinishView = view;
        // A debounced listener drops a tap that comes right after another, so a double tap on
        // finish calls onClick once.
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
        YShopModifySuccessMainActivity target = this.target;
        // Copying target and nulling it first makes a repeat call throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextview = null;
        target.tv_old_address = null;
        target.tv_old_name = null;
        target.tv_old_phone = null;
        target.tv_new_address = null;
        target.tv_new_name = null;
        target.tv_new_phone = null;

        // Removing the listeners releases the anonymous classes that captured target.
        titleLeftBackView.setOnClickListener(null);
        titleLeftBackView = null;
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}
