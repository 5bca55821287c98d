/*
 * Binds NoNetWordActivity's refresh icon from the layout into its iv_refresh field at construction
 * and clears the field in unbind. A second unbind throws IllegalStateException because the target
 * reference is already null.
 */
package com.alvifen.union.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class NoNetWordActivity_ViewBinding implements Unbinder {
  private NoNetWordActivity target;

  @UiThread
  public NoNetWordActivity_ViewBinding(NoNetWordActivity target) {
    // Searches from the window's decor view, so the icon must be in the activity's content or
    // binding fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoNetWordActivity_ViewBinding(NoNetWordActivity target, View source) {
    this.target = target;

    target.iv_refresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoNetWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_refresh = null;
  }
}
