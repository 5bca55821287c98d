/*
 * Connects a YShopCartActivity to its layout: the constructor looks up each required view under a
 * root view, stores it in the activity's fields, and gives five views click listeners that all
 * forward to the activity's single onClick method. Those five views are also kept in this object
 * so that unbind can detach their listeners after clearing the activity's fields. Binding must
 * happen once the layout exists under the root, and unbind may run only once per instance.
 */
package com.alvifen.union.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;

public class YShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private YShopCartActivity target;

  /**
   * These five fields keep the clicked views only for unbind; title_back and tv_stroll_around have
   * no activity field, so these references are the only way to reach them.
   */
  private View viewe016;

  private View viewe475;

  private View view5ee1;

  private View view9441;

  private View view9213;

  @UiThread
  public YShopCartActivity_ViewBinding(YShopCartActivity target) {
    // Searches from the window's decor view on the UI thread, so the activity's content view must
    // already be set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YShopCartActivity_ViewBinding(final YShopCartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted description in its message, when
    // the id is absent or the view has another type; fields bound before such a failure stay set
    // on the activity.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_administration, "field 'tv_administration' and method 'onClick'");
    target.tv_administration = Utils.castView(view, R.id.tv_administration, "field 'tv_administration'", TextView.class);
    viewe016 = view;
    // Every listener calls the same onClick, so the activity must tell sources apart by the passed
    // view's id; the debouncing base class ignores clicks that arrive before its posted re-enable
    // runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiesuan, "field 'tv_jiesuan' and method 'onClick'");
    target.tv_jiesuan = Utils.castView(view, R.id.tv_jiesuan, "field 'tv_jiesuan'", TextView.class);
    viewe475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll_isshow = Utils.findRequiredViewAsType(source, R.id.ll_isshow, "field 'll_isshow'", LinearLayout.class);
    target.rl_isshow = Utils.findRequiredViewAsType(source, R.id.rl_isshow, "field 'rl_isshow'", RelativeLayout.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'tv_selected' and method 'onClick'");
    target.tv_selected = Utils.castView(view, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    view5ee1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_isheji = Utils.findRequiredViewAsType(source, R.id.ll_isheji, "field 'll_isheji'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view9441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stroll_around, "method 'onClick'");
    view9213 = view;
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
    YShopCartActivity target = this.target;
    // A second unbind fails here instead of touching listeners already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.tv_administration = null;
    target.tv_jiesuan = null;
    target.recycler = null;
    target.ll_isshow = null;
    target.rl_isshow = null;
    target.tv_all_price = null;
    target.tv_selected = null;
    target.ll_isheji = null;

    // Detaching the listeners drops each view's reference to the activity held by its anonymous
    // listener.
    viewe016.setOnClickListener(null);
    viewe016 = null;
    viewe475.setOnClickListener(null);
    viewe475 = null;
    view5ee1.setOnClickListener(null);
    view5ee1 = null;
    view9441.setOnClickListener(null);
    view9441 = null;
    view9213.setOnClickListener(null);
    view9213 = null;
  }
}
