/*
 * Binds CancellationAccountActivity's back arrow, title and cancel text, and sends clicks on the
 * back arrow and the cancel text to its onClick. The two clickable views are kept in view7f0a0405
 * and view7f0a0446 so unbind can detach their listeners. The fields are then set to null.
 */
package com.alvifen.union.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class CancellationAccountActivity_ViewBinding implements Unbinder {
  private CancellationAccountActivity target;

  private View view7f0a0405;

  private View view7f0a0446;

  @UiThread
  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationAccountActivity_ViewBinding(final CancellationAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and a click target, so it is found once, cast to ImageView
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_left_back, "field 'titleLeftBack' and method 'onClick'");
    target.titleLeftBack = Utils.castView(view, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    view7f0a0405 = view;
    // The debouncing listener drops repeat taps that come before the previous tap is handled, then
    // calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    // The cancel text is bound the same way: one lookup serves the TextView field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_account, "field 'tv_cancel_account' and method 'onClick'");
    target.tv_cancel_account = Utils.castView(view, R.id.tv_cancel_account, "field 'tv_cancel_account'", TextView.class);
    view7f0a0446 = view;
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
    CancellationAccountActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.tv_cancel_account = null;

    // Listeners are removed before the view references are dropped, so no click can reach the
    // activity after unbinding.
    view7f0a0405.setOnClickListener(null);
    view7f0a0405 = null;
    view7f0a0446.setOnClickListener(null);
    view7f0a0446 = null;
  }
}
