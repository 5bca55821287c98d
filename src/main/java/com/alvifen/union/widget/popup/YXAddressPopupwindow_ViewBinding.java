/*
 * Attaches YXAddressPopupwindow.onClick to the close text and the three tab texts in the popup's
 * content view, and detaches it again on unbind. Each view is looked up with findRequiredView,
 * which fails if its id is missing from source. Each view is then kept in a field so unbind can
 * clear its listener. unbind may run once; a second call throws.
 */
package com.alvifen.union.widget.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class YXAddressPopupwindow_ViewBinding implements Unbinder {
  private YXAddressPopupwindow target;

  /**
   * Holds the tv_close view until unbind; the next three fields hold the province, city and county
   * tabs, in that order.
   */
  private View view7f0a044b;

  private View view7f0a0430;

  private View view7f0a0429;

  private View view7f0a042b;

  @UiThread
  public YXAddressPopupwindow_ViewBinding(final YXAddressPopupwindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view7f0a044b = view;
    // The debouncing listener drops clicks that arrive before its posted reset runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_province, "method 'onClick'");
    view7f0a0430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_city, "method 'onClick'");
    view7f0a0429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_county, "method 'onClick'");
    view7f0a042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from calling into the popup after unbind.
    view7f0a044b.setOnClickListener(null);
    view7f0a044b = null;
    view7f0a0430.setOnClickListener(null);
    view7f0a0430 = null;
    view7f0a0429.setOnClickListener(null);
    view7f0a0429 = null;
    view7f0a042b.setOnClickListener(null);
    view7f0a042b = null;
  }
}
