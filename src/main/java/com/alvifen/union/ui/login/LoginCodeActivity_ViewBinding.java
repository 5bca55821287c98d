package com.alvifen.union.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

import me.leefeng.libverify.VerificationView;

/**
 * Wires LoginCodeActivity's fields and clicks to views found by id. Each of the three clickable
 * views forwards to target.onClick through a DebouncingOnClickListener. That method tells the
 * views apart by getId(). unbind later undoes all of it.
 */
public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  private View tvGainView;

  private View titleBackView;

  private View toPwdView;

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView variants throw if the id is absent, naming the field or method in the
    // message.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gain, "field 'tv_gain' and method 'onClick'");
    target.tv_gain = Utils.castView(view, R.id.tv_gain, "field 'tv_gain'", TextView.class);
    // Kept so unbind can remove the listener even though the target field is nulled.
    tvGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.verificationView = Utils.findRequiredViewAsType(source, R.id.verificationView, "field 'verificationView'", VerificationView.class);
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_pwd, "method 'onClick'");
    toPwdView = view;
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
    LoginCodeActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_gain = null;
    target.verificationView = null;

    // Dropping the listeners releases the references their inner classes hold to the activity.
    tvGainView.setOnClickListener(null);
    tvGainView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    toPwdView.setOnClickListener(null);
    toPwdView = null;
  }
}
