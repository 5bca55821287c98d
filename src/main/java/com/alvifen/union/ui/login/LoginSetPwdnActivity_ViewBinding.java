/*
 * Looks up five view fields, two EditTexts, two TextViews and a Button, and gives the two eye
 * toggles, the commit button and the back button debounced listeners that all forward to the
 * activity's onClick. The listener views are kept in their own fields because unbind nulls the
 * activity's fields first and must still reach the views to detach them. unbind works once; a
 * second call throws.
 */
package com.alvifen.union.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

/**
 * Connects LoginSetPwdnActivity's fields and click handlers to activity_login_setpwd, and releases
 * them in unbind.
 */
public class LoginSetPwdnActivity_ViewBinding implements Unbinder {
  private LoginSetPwdnActivity target;

  private View tvEyesView;

  private View tvEyesAgainView;

  private View btnCommitView;

  private View titleLeftBackView;

  @UiThread
  public LoginSetPwdnActivity_ViewBinding(LoginSetPwdnActivity target) {
    // Uses the window's decor view as the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSetPwdnActivity_ViewBinding(final LoginSetPwdnActivity target, View source) {
    this.target = target;

    View view;
    // The two password fields are only looked up; they get no listener here.
    target.et_setpwd = Utils.findRequiredViewAsType(source, R.id.et_setpwd, "field 'et_setpwd'", EditText.class);
    target.et_setpwd_again = Utils.findRequiredViewAsType(source, R.id.et_setpwd_again, "field 'et_setpwd_again'", EditText.class);
    // A missing id throws at bind time, with the quoted text naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_eyes, "field 'tv_eyes' and method 'onClick'");
    target.tv_eyes = Utils.castView(view, R.id.tv_eyes, "field 'tv_eyes'", TextView.class);
    tvEyesView = view;
    // The debounced listener drops a quick repeat tap, so a double tap on commit calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eyes_again, "field 'tv_eyes_again' and method 'onClick'");
    target.tv_eyes_again = Utils.castView(view, R.id.tv_eyes_again, "field 'tv_eyes_again'", TextView.class);
    tvEyesAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no activity field; titleLeftBackView is its only reference.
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
    LoginSetPwdnActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_setpwd = null;
    target.et_setpwd_again = null;
    target.tv_eyes = null;
    target.tv_eyes_again = null;
    target.btn_commit = null;

    // Listeners are removed so views outliving the activity no longer call its onClick.
    tvEyesView.setOnClickListener(null);
    tvEyesView = null;
    tvEyesAgainView.setOnClickListener(null);
    tvEyesAgainView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
  }
}
