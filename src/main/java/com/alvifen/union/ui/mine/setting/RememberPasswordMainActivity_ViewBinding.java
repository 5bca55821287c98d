/*
 * Connects a RememberPasswordMainActivity to its layout. The constructor finds the password input,
 * the input-method keypad and the verification-password container and stores them in the
 * activity's fields. It then hooks the back arrow and the set-again button to the activity's
 * onClick. unbind undoes this by clearing those fields and detaching both listeners, and it can
 * succeed only once per binding.
 */
package com.alvifen.union.ui.mine.setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;
import com.alvifen.union.widget.payTransaction.PayPwdView;
import com.alvifen.union.widget.payTransaction.PwdInputMethodView;

public class RememberPasswordMainActivity_ViewBinding implements Unbinder {
  private RememberPasswordMainActivity target;

  private View view391a;

    private View againSettingView;
    @UiThread
  public RememberPasswordMainActivity_ViewBinding(RememberPasswordMainActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RememberPasswordMainActivity_ViewBinding(final RememberPasswordMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, naming the field, if the id is absent from the layout or the view
    // has another type.
    target.psw_input = Utils.findRequiredViewAsType(source, R.id.payPwdView, "field 'psw_input'", PayPwdView.class);
    target.inputMethodView = Utils.findRequiredViewAsType(source, R.id.inputMethodView, "field 'inputMethodView'", PwdInputMethodView.class);
    target.rl_verification_password = Utils.findRequiredViewAsType(source, R.id.rl_verification_password, "field 'rl_verification_password'", RelativeLayout.class);
    view =  Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    view391a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

      againSettingView =  Utils.findRequiredView(source, R.id.btn_again_setting, "method 'onClick'");
      againSettingView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    RememberPasswordMainActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psw_input = null;
    target.inputMethodView = null;
    target.rl_verification_password = null;

    // Removing each listener drops the reference it captured to the activity.
    view391a.setOnClickListener(null);
    view391a = null;
      againSettingView.setOnClickListener(null);
      againSettingView = null;
  }
}
