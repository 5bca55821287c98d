/*
 * Binds SocietyFragment's annotated fields to views found in the source view and sends clicks on
 * the go-top image, debounced, to the fragment's onClick. unbind reverses this by clearing those
 * fields and the listener, and works only once per binding.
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

public class SocietyFragment_ViewBinding implements Unbinder {
  private SocietyFragment target;

  /**
   * Keeps the go-top view so unbind can remove the click listener set on it.
   */
  private View view2131362247;

  @UiThread
  public SocietyFragment_ViewBinding(final SocietyFragment target, View source) {
    this.target = target;

    View view;
    target.rvFormeTj = Utils.findRequiredViewAsType(source, R.id.rv_forme_tj, "field 'rvFormeTj'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The go-top view is found once and used both for the field and for the click listener, and a
    // missing view fails the binding.
    view = Utils.findRequiredView(source, R.id.iv_go_top, "field 'iv_goTop' and method 'onClick'");
    target.iv_goTop = Utils.castView(view, R.id.iv_go_top, "field 'iv_goTop'", ImageView.class);
    view2131362247 = view;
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
    SocietyFragment target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFormeTj = null;
    target.refresh = null;
    target.iv_goTop = null;

    // Removing the listener drops its reference to the fragment held through the captured target.
    view2131362247.setOnClickListener(null);
    view2131362247 = null;
  }
}
