/*
 * Binds a FactoryDetailActivity's views and clicks: the constructor finds required views under a
 * source view, writes six of them into the activity's fields and sends taps on two views to the
 * activity's onClick. unbind undoes this by nulling those fields and removing both listeners. It
 * can run only once, because it clears the stored target first and throws if that target is
 * already null.
 */
package com.alvifen.union.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;
import com.alvifen.union.widget.EmptyView;

public class FactoryDetailActivity_ViewBinding implements Unbinder {
  private FactoryDetailActivity target;

  private View ivLayoutTypeView;

  private View ivBackView;

  @UiThread
  public FactoryDetailActivity_ViewBinding(FactoryDetailActivity target) {
    // The one-argument form searches from the activity window's decor view, so the activity's
    // content must already hold these ids when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryDetailActivity_ViewBinding(final FactoryDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // iv_layout_type is found once as a plain View so the same instance can be cast into the field
    // and kept for removing its listener in unbind.
    View view = Utils.findRequiredView(source, R.id.iv_layout_type, "field 'iv_layout_type' and method 'onClick'");
    target.iv_layout_type = Utils.castView(view, R.id.iv_layout_type, "field 'iv_layout_type'", ImageView.class);
    ivLayoutTypeView = view;
    // The debouncing listener drops taps that follow another too closely, so quick double taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.v_empty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'v_empty'", EmptyView.class);
    // iv_back gets no field on the activity; only its click is bound, and the view is kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryDetailActivity target = this.target;
    // Nulling the target before clearing fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tabLayout = null;
    target.iv_layout_type = null;
    target.refresh = null;
    target.recy = null;
    target.v_empty = null;

    // Clearing the listeners ends the views' hold on the anonymous listeners, which reference the
    // activity.
    ivLayoutTypeView.setOnClickListener(null);
    ivLayoutTypeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
