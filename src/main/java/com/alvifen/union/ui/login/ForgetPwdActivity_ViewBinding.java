/*
 * Looks up each annotated view in the given root by id, casts it to the declared type and stores
 * it in the activity's field. It then gives the back arrow a debouncing listener that forwards to
 * the activity's onClick. unbind reverses this by nulling the fields and the listener, and a
 * second call throws because the target has already been cleared.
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
import com.alvifen.union.widget.PhoneEditText;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View titleLeftBackView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The one-argument form uses the window's decor view as the root, so ids are searched across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnNext'", Button.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneEditText.class);
    target.etVertifycode = Utils.findRequiredViewAsType(source, R.id.et_vertifycode, "field 'etVertifycode'", EditText.class);
    target.tvGain = Utils.findRequiredViewAsType(source, R.id.tv_gain, "field 'tvGain'", TextView.class);
    target.tvOnplace = Utils.findRequiredViewAsType(source, R.id.tv_onplace, "field 'tvOnplace'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.et_sure_password = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'et_sure_password'", EditText.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_issure = Utils.findRequiredViewAsType(source, R.id.tv_issure, "field 'tv_issure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    titleLeftBackView = view;
    // The debouncing listener ignores repeated taps that arrive before the first one is handled,
    // so a fast double tap calls onClick once.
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
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.etPhone = null;
    target.etVertifycode = null;
    target.tvGain = null;
    target.tvOnplace = null;
    target.etPassword = null;
    target.et_sure_password = null;
    target.iv_empty = null;
    target.tv_issure = null;

    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
  }
}
