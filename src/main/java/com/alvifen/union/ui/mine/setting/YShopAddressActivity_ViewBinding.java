/*
 * Binds the title, list, refresh layout, add button and empty view of YShopAddressActivity from
 * the layout. It also routes clicks on the add button and the back icon to the activity's onClick.
 * The back icon gets only a listener and no field, so unbind clears five fields and detaches two
 * listeners. The description strings name the field or method in the error raised when a required
 * view is missing.
 */
package com.alvifen.union.ui.mine.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;

public class YShopAddressActivity_ViewBinding implements Unbinder {
    private YShopAddressActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from the add button and the back
     * icon.
     */
    private View view7f0a0093;
    private View view7f0a01b7;

    @UiThread
    public YShopAddressActivity_ViewBinding(YShopAddressActivity target) {
        // The window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YShopAddressActivity_ViewBinding(final YShopAddressActivity target, View source) {
        this.target = target;

        View view;
        target.title_textview = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title_textview'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btn_add_address' and method 'onClick'");
        target.btn_add_address = Utils.castView(view, R.id.btn_add_address, "field 'btn_add_address'", Button.class);
        view7f0a0093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
        // The back view is looked up only to attach its click listener; it is not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0a01b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YShopAddressActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_textview = null;
        target.recyclerview = null;
        target.refresh = null;
        target.btn_add_address = null;
        target.ll_isgosn = null;

        view7f0a0093.setOnClickListener(null);
        view7f0a0093 = null;
        view7f0a01b7.setOnClickListener(null);
        view7f0a01b7 = null;
    }
}
