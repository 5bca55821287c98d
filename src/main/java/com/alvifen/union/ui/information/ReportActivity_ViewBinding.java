/*
 * ButterKnife binder for the report screen. It fills the title and container fields and routes
 * back-button clicks to ReportActivity.onClick. unbind clears all of these again, and a second
 * unbind call throws.
 */
package com.alvifen.union.ui.information;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    private View viewTitleLeftBack;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        // For an activity, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
        target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
        viewTitleLeftBack = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first has been
        // handled, so a rapid double tap calls onClick once.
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
        ReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_textview = null;
        target.ll_item = null;

        // The listener is removed before the reference is dropped, so the back view no longer
        // points at the activity.
        viewTitleLeftBack.setOnClickListener(null);
        viewTitleLeftBack = null;
    }
}
