/*
 * Binds MyNewsListActivity's four view fields and its back-button click to views found under a
 * root view, and clears them in unbind. The back button's debouncing listener forwards to
 * target.onClick, and its view is kept so unbind can detach that listener. unbind may run only
 * once per binding.
 */
package com.alvifen.union.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;

public class MyNewsListActivity_ViewBinding implements Unbinder {
  private MyNewsListActivity target;

  /**
   * Holds the iv_back view only so that unbind can remove the listener set on it.
   */
  private View view7f0a01b7;

  @UiThread
  public MyNewsListActivity_ViewBinding(MyNewsListActivity target) {
    // Uses the window's decor view as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewsListActivity_ViewBinding(final MyNewsListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextview'", TextView.class);
    target.iv_title_right = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // iv_back has no field on the target; it is bound only as a click source routed to onClick.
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
    MyNewsListActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextview = null;
    target.iv_title_right = null;
    target.recyclerview = null;
    target.refresh = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which captures
    // target.
    view7f0a01b7.setOnClickListener(null);
    view7f0a01b7 = null;
  }
}
