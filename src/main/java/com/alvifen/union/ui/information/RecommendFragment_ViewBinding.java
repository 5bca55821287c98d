/*
 * ButterKnife binder that fills the fragment's three view fields from the inflated root and sets
 * them back to null on unbind. findRequiredViewAsType throws if an id is missing from the layout
 * or the view has another type.
 */
package com.alvifen.union.ui.information;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;

public class RecommendFragment_ViewBinding implements Unbinder {
    private RecommendFragment target;

    @UiThread
    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        this.target = target;

        target.rvFormeTj = Utils.findRequiredViewAsType(source, R.id.rv_forme_tj, "field 'rvFormeTj'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.iv_goTop = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'iv_goTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendFragment target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFormeTj = null;
        target.refresh = null;
        target.iv_goTop = null;
    }
}
