/*
 * Wires CountSafeActivity's views for ButterKnife. The constructor finds each required view in the
 * source, stores the three fields on the target, and attaches click listeners that all forward to
 * target.onClick. The four clickable views are kept here so unbind can detach their listeners.
 * Unbind may run only once, and afterwards the target's fields are null again.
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

/**
 * Binds CountSafeActivity's title and phone views and sends clicks on back and the three rows to
 * its single onClick.
 */
public class CountSafeActivity_ViewBinding implements Unbinder {
  private CountSafeActivity target;

  private View backView;

  private View loginPasswordView;

  private View transPasswordView;

  private View cancellationView;

  @UiThread
  public CountSafeActivity_ViewBinding(CountSafeActivity target) {
    // With no source given, views are looked up in the activity's window decor view, so this must
    // run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountSafeActivity_ViewBinding(final CountSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a removed view fails at
    // bind time instead of later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'titleLeftBack' and method 'onClick'");
    target.titleLeftBack = Utils.castView(view, R.id.iv_back, "field 'titleLeftBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops further clicks on any bound view until the next frame after a
    // handled click, so a double tap does not start two screens or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextview'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_password, "method 'onClick'");
    loginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trans_password, "method 'onClick'");
    transPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancellation, "method 'onClick'");
    cancellationView = view;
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
    CountSafeActivity target = this.target;
    // A second unbind is rejected rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.tv_phone = null;

    // The listeners are removed so the views no longer hold this binding and, through it, the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    loginPasswordView.setOnClickListener(null);
    loginPasswordView = null;
    transPasswordView.setOnClickListener(null);
    transPasswordView = null;
    cancellationView.setOnClickListener(null);
    cancellationView = null;
  }
}
