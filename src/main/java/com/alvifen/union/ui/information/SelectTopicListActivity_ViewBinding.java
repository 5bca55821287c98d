/*
 * ButterKnife binder for the topic picker. It fills both RecyclerView fields and sends clicks on
 * the back row to SelectTopicListActivity.onClick, and unbind clears all of it again.
 */
package com.alvifen.union.ui.information;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class SelectTopicListActivity_ViewBinding implements Unbinder {
    private SelectTopicListActivity target;

    private View viewRlBack;

    @UiThread
    public SelectTopicListActivity_ViewBinding(SelectTopicListActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTopicListActivity_ViewBinding(final SelectTopicListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks the id or the view found has another
        // type.
        target.recy_left = Utils.findRequiredViewAsType(source, R.id.recy_left, "field 'recy_left'", RecyclerView.class);
        target.recy_right = Utils.findRequiredViewAsType(source, R.id.recy_right, "field 'recy_right'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        viewRlBack = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled.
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
        SelectTopicListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_left = null;
        target.recy_right = null;

        // The click listener is cleared before the stored view is dropped. A second unbind call
        // never gets here, because target is already null and it throws first.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
