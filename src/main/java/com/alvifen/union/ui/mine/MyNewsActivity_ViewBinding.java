/*
 * Binds MyNewsActivity's view fields and click handlers to views found under a root view, and
 * undoes that in unbind. The constructor looks up each required id and stores it in the target's
 * field. Seven clickable views all get a debouncing listener that forwards to the single
 * target.onClick, which tells them apart by view id. The clickable views are also kept in fields
 * here so that unbind can detach their listeners. unbind may run only once per binding.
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

public class MyNewsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as
   * released, so a second unbind throws.
   */
  private MyNewsActivity target;

  /**
   * Holds the title_right_iv view only so that unbind can remove the listener set on it.
   */
  private View view7f0a0407;

  /**
   * Like the field above, this and the next four fields each keep one clicked view
   * (title_left_back, then the five ll_news_* rows) for listener removal in unbind.
   */
  private View view7f0a0405;

  private View view7f0a025b;

  private View view7f0a025a;

  private View view7f0a025e;

  private View view7f0a025d;

  private View view7f0a025c;

  @UiThread
  public MyNewsActivity_ViewBinding(MyNewsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewsActivity_ViewBinding(final MyNewsActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    // title_right_iv is both a field and a click source, so it is found once, then cast to
    // ImageView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'title_right_iv' and method 'onClick'");
    target.title_right_iv = Utils.castView(view, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    view7f0a0407 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick; every listener
    // in this constructor sends its view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tv_news_commission_num = Utils.findRequiredViewAsType(source, R.id.tv_news_commission_num, "field 'tv_news_commission_num'", TextView.class);
    target.tv_news_activity_num = Utils.findRequiredViewAsType(source, R.id.tv_news_activity_num, "field 'tv_news_activity_num'", TextView.class);
    target.tv_news_system_num = Utils.findRequiredViewAsType(source, R.id.tv_news_system_num, "field 'tv_news_system_num'", TextView.class);
    target.tv_news_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_news_pay_num, "field 'tv_news_pay_num'", TextView.class);
    target.tv_news_order_num = Utils.findRequiredViewAsType(source, R.id.tv_news_order_num, "field 'tv_news_order_num'", TextView.class);
    // title_left_back has no field on the target; it is bound only as a click source.
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    view7f0a0405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news_commission, "method 'onClick'");
    view7f0a025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news_activity, "method 'onClick'");
    view7f0a025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news_system, "method 'onClick'");
    view7f0a025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news_pay, "method 'onClick'");
    view7f0a025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news_order, "method 'onClick'");
    view7f0a025c = view;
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
    MyNewsActivity target = this.target;
    // Guards against a second unbind, since the fields cleared below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the activity even if a later
    // step throws.
    this.target = null;

    target.titleTextview = null;
    target.title_right_iv = null;
    target.recyclerview = null;
    target.refresh = null;
    target.tv_news_commission_num = null;
    target.tv_news_activity_num = null;
    target.tv_news_system_num = null;
    target.tv_news_pay_num = null;
    target.tv_news_order_num = null;

    // Removing each listener drops the reference from the view to the anonymous listener, which
    // captures target.
    view7f0a0407.setOnClickListener(null);
    view7f0a0407 = null;
    view7f0a0405.setOnClickListener(null);
    view7f0a0405 = null;
    view7f0a025b.setOnClickListener(null);
    view7f0a025b = null;
    view7f0a025a.setOnClickListener(null);
    view7f0a025a = null;
    view7f0a025e.setOnClickListener(null);
    view7f0a025e = null;
    view7f0a025d.setOnClickListener(null);
    view7f0a025d = null;
    view7f0a025c.setOnClickListener(null);
    view7f0a025c = null;
  }
}
