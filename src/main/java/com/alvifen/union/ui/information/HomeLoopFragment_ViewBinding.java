/*
 * Connects HomeLoopFragment to its inflated layout. The constructor looks up each required view in
 * source and stores it in the fragment's package-visible fields. It also attaches click listeners
 * to the two header blocks, which forward to the fragment's onClick. unbind reverses all of this
 * and may run only once; a second call throws.
 */
package com.alvifen.union.ui.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvifen.union.R;

public class HomeLoopFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; the check at the top of unbind relies on this to detect a second
     * call.
     */
    private HomeLoopFragment target;

    /**
     * Kept only so that unbind can detach the listeners set on these two views.
     */
    private View rlSquareView;
    private View rlNewCarbonView;

    @UiThread
    public HomeLoopFragment_ViewBinding(final HomeLoopFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted description if the id is absent from source; the
        // typed variant also casts the view to the given class.
        target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.iv_square = Utils.findRequiredViewAsType(source, R.id.iv_square, "field 'iv_square'", ImageView.class);
        target.tv_square = Utils.findRequiredViewAsType(source, R.id.tv_square, "field 'tv_square'", TextView.class);
        target.iv_new_carbon = Utils.findRequiredViewAsType(source, R.id.iv_new_carbon, "field 'iv_new_carbon'", ImageView.class);
        target.tv_new_carbon = Utils.findRequiredViewAsType(source, R.id.tv_new_carbon, "field 'tv_new_carbon'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_square, "method 'onClick'");
        rlSquareView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after
        // an accepted click, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_carbon, "method 'onClick'");
        rlNewCarbonView = view;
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
        HomeLoopFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a repeated unbind hits the exception above instead of
        // reaching the fields again.
        this.target = null;

        target.v_status = null;
        target.viewPager = null;
        target.iv_square = null;
        target.tv_square = null;
        target.iv_new_carbon = null;
        target.tv_new_carbon = null;
        target.tabLayout = null;

        // Removing the listeners drops the anonymous classes, each of which captures the fragment
        // through target.
        rlSquareView.setOnClickListener(null);
        rlSquareView = null;
        rlNewCarbonView.setOnClickListener(null);
        rlNewCarbonView = null;
    }
}
