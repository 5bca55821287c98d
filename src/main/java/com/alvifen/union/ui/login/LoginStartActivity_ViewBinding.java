/*
 * Connects LoginStartActivity's fields and click handling to its layout: the constructor fills the
 * five view fields and keeps each clickable view in a field of its own, and unbind later empties
 * both. All five click listeners forward to the one onClick, which tells the views apart by id.
 */
package com.alvifen.union.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;
import com.alvifen.union.widget.PhoneEditText;

/**
 * Butter Knife binding for LoginStartActivity. It looks up and casts the annotated views, sends their
 * clicks to onClick, and undoes both in unbind.
 */
public class LoginStartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private LoginStartActivity target;

  private View loginButtonView;

  private View changePlaceView;

  private View emptyIconView;

  private View titleBackView;

  private View hadAccountView;

  @UiThread
  public LoginStartActivity_ViewBinding(LoginStartActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginStartActivity_ViewBinding(final LoginStartActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout, naming the field in the
    // message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    // DebouncingOnClickListener ignores any further click until its posted reset runs on the main
    // thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_changeplace also gets a listener in setcontent; both end in onClick.
    view = Utils.findRequiredView(source, R.id.tv_changeplace, "field 'tvChangeplace' and method 'onClick'");
    target.tvChangeplace = Utils.castView(view, R.id.tv_changeplace, "field 'tvChangeplace'", TextView.class);
    changePlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_empty, "field 'iv_empty' and method 'onClick'");
    target.iv_empty = Utils.castView(view, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    emptyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field for this view; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_had_accout, "method 'onClick'");
    hadAccountView = view;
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
    LoginStartActivity target = this.target;
    // Unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnLogin = null;
    target.tvChangeplace = null;
    target.ll_agreement = null;
    target.iv_empty = null;

    // Clearing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    changePlaceView.setOnClickListener(null);
    changePlaceView = null;
    emptyIconView.setOnClickListener(null);
    emptyIconView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    hadAccountView.setOnClickListener(null);
    hadAccountView = null;
  }
}
