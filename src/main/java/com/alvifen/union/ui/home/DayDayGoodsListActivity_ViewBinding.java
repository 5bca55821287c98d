/*
 * Binds the daily goods list screen's title, refresh layout, list and empty view into the
 * activity's fields, and sends back-arrow clicks to its onClick. Missing ids make the required
 * lookups throw while the binding is built. The back arrow is kept in view1 only so unbind can
 * remove its listener, and a second unbind throws.
 */
package com.alvifen.union.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;
import com.alvifen.union.widget.EmptyView;

public class DayDayGoodsListActivity_ViewBinding implements Unbinder {
  private DayDayGoodsListActivity target;

  private View view1;

  @UiThread
  public DayDayGoodsListActivity_ViewBinding(DayDayGoodsListActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayDayGoodsListActivity_ViewBinding(final DayDayGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.v_empty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'v_empty'", EmptyView.class);
    // The back arrow is not stored on the activity. view1 keeps it so its listener can be cleared
    // later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view1 = view;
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
    DayDayGoodsListActivity target = this.target;
    // Guards against a second unbind, because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.refresh = null;
    target.recy = null;
    target.v_empty = null;

    // Removing the listener releases the anonymous class that holds the activity.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
