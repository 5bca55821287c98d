/*
 * Looks up the fragment's list, refresh layout and go-top button in a root view and sends taps on
 * that button to FocusingFragment.onClick. unbind nulls those fields and removes the click
 * listener, and a second call throws.
 */
package com.alvifen.union.ui.information;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvifen.union.R;

public class FocusingFragment_ViewBinding implements Unbinder {
  private FocusingFragment target;

  /**
   * Kept so unbind can detach the listener from the button.
   */
  private View view2131362247;

  @UiThread
  public FocusingFragment_ViewBinding(final FocusingFragment target, View source) {
    this.target = target;

    View view;
    target.rvFormeTj = Utils.findRequiredViewAsType(source, R.id.rv_forme_tj, "field 'rvFormeTj'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'iv_goTop' and method 'onClick'");
    target.iv_goTop = Utils.castView(view, R.id.iv_go_top, "field 'iv_goTop'", ImageView.class);
    view2131362247 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled.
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
    FocusingFragment target = this.target;
    // Clearing target first marks the binding as spent, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFormeTj = null;
    target.refresh = null;
    target.iv_goTop = null;

    view2131362247.setOnClickListener(null);
    view2131362247 = null;
  }
}
