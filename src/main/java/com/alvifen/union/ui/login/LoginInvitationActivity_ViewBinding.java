/*
 * Butter Knife binding for LoginInvitationActivity. The constructor finds each view in the given
 * root, casts it into the activity's fields, and routes clicks on the back arrow, login button,
 * close link and clear icon to the activity's onClick. unbind reverses this: it nulls the
 * activity's fields, detaches the click listeners and drops the stored views. A second call to
 * unbind throws.
 */
package com.alvifen.union.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class LoginInvitationActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, set to null by unbind so that a repeated unbind is detected.
   */
  private LoginInvitationActivity target;

  /**
   * Click targets are kept only so that unbind can detach their listeners.
   */
  private View titleLeftBackView;

  private View btnLoginView;

  private View tvCloseView;

  private View ivEmptyView;

  @UiThread
  public LoginInvitationActivity_ViewBinding(LoginInvitationActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginInvitationActivity_ViewBinding(final LoginInvitationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail, and the description names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.title_left_back, "field 'titleLeftBack' and method 'onClick'");
    target.titleLeftBack = Utils.castView(view, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    titleLeftBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClick'");
    target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clear icon has no field in the activity, so it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.iv_empty, "method 'onClick'");
    ivEmptyView = view;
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
    LoginInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that any later unbind call fails at the check above.
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.et_invite_code = null;
    target.btn_login = null;
    target.tv_close = null;

    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    ivEmptyView.setOnClickListener(null);
    ivEmptyView = null;
  }
}
