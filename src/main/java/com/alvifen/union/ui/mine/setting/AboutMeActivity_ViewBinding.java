/*
 * Binds AboutMeActivity's title field and sends clicks on the back arrow and the three link rows
 * to its onClick. Each clickable view is kept in its own field so unbind can remove its listener.
 * Only titleTextview is assigned on the activity, because the rows are click targets with no field
 * behind them.
 */
package com.alvifen.union.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View view7f0a01b7;

  private View view7f0a026a;

  private View view7f0a0269;

  private View view7f0a0214;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // Searches from the window's decor view, which holds the views inflated from the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextview'", TextView.class);
    // The back arrow and the rows are looked up with a method-only description, since no field
    // receives them. A missing id throws with that text.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0a01b7 = view;
    // Every listener forwards to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_protocol, "method 'onClick'");
    view7f0a026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onClick'");
    view7f0a0269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_me, "method 'onClick'");
    view7f0a0214 = view;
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
    AboutMeActivity target = this.target;
    // Guards against unbinding twice: the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextview = null;

    // Listeners are cleared in the order they were set, and each reference is nulled so the binder
    // no longer holds the views.
    view7f0a01b7.setOnClickListener(null);
    view7f0a01b7 = null;
    view7f0a026a.setOnClickListener(null);
    view7f0a026a = null;
    view7f0a0269.setOnClickListener(null);
    view7f0a0269 = null;
    view7f0a0214.setOnClickListener(null);
    view7f0a0214 = null;
  }
}
