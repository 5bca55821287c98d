/*
 * Butter Knife binding for LoginPwdActivity. The constructor assigns the phone, message, password,
 * eye, agreement-container and button views to the activity's fields. It routes clicks on the
 * code-login link, forgot-password link, login button, eye toggle and back arrow to onClick
 * through debouncing listeners. unbind nulls those fields, detaches every listener, and throws if
 * it is called a second time.
 */
package com.alvifen.union.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class LoginPwdActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind, which is how a repeated unbind is caught.
   */
  private LoginPwdActivity target;

  /**
   * This and the following view fields are kept only so unbind can remove their click listeners.
   */
  private View tvDcodeView;

  private View tvOverpwdView;

  private View btnLoginView;

  private View tvEyesView;

  private View titleLeftBackView;

  @UiThread
  public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing from the layout, and the message names the
    // field.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_issure = Utils.findRequiredViewAsType(source, R.id.tv_issure, "field 'tv_issure'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_dcode, "field 'tv_dcode' and method 'onClick'");
    target.tv_dcode = Utils.castView(view, R.id.tv_dcode, "field 'tv_dcode'", TextView.class);
    tvDcodeView = view;
    // Debouncing drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_overpwd, "field 'tv_overpwd' and method 'onClick'");
    target.tv_overpwd = Utils.castView(view, R.id.tv_overpwd, "field 'tv_overpwd'", TextView.class);
    tvOverpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password field gets a field only, because its input is handled by the activity's text
    // watcher.
    target.et_login_pwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'et_login_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eyes, "field 'tv_eyes' and method 'onClick'");
    target.tv_eyes = Utils.castView(view, R.id.tv_eyes, "field 'tv_eyes'", TextView.class);
    tvEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container into which the activity adds its agreement view in initView.
    target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", LinearLayout.class);
    // The back arrow has no field in the activity and is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    titleLeftBackView = view;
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
    LoginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws at the check above.
    this.target = null;

    target.tv_phone = null;
    target.tv_issure = null;
    target.tv_dcode = null;
    target.tv_overpwd = null;
    target.et_login_pwd = null;
    target.btn_login = null;
    target.tv_eyes = null;
    target.ll_agreement = null;

    // Detaching the listeners removes the views' references to the bound activity.
    tvDcodeView.setOnClickListener(null);
    tvDcodeView = null;
    tvOverpwdView.setOnClickListener(null);
    tvOverpwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvEyesView.setOnClickListener(null);
    tvEyesView = null;
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
  }
}
