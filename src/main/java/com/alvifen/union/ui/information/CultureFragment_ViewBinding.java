/*
 * Binds CultureFragment's RecyclerView, refresh layout and go-top button from the inflated layout,
 * and routes go-top taps through a debouncing listener to the fragment's onClick. unbind clears
 * those fields and the listener, and throws if it is called a second time.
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

public class CultureFragment_ViewBinding implements Unbinder {
  private CultureFragment target;

  /**
   * Kept only so unbind can detach the listener attached in the constructor.
   */
  private View ivGoTopView;

  @UiThread
  public CultureFragment_ViewBinding(final CultureFragment target, View source) {
    this.target = target;

    View view;
    target.rvFormeTj = Utils.findRequiredViewAsType(source, R.id.rv_forme_tj, "field 'rvFormeTj'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click handler, so the view is cast separately for
    // the field.
    view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'iv_goTop' and method 'onClick'");
    target.iv_goTop = Utils.castView(view, R.id.iv_go_top, "field 'iv_goTop'", ImageView.class);
    ivGoTopView = view;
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
    CultureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFormeTj = null;
    target.refresh = null;
    target.iv_goTop = null;

    ivGoTopView.setOnClickListener(null);
    ivGoTopView = null;
  }
}
