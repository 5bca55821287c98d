/*
 * Connects SettingPasswordMainActivity to its layout: it looks up the five annotated views in a
 * root view and stores them in the activity's fields, then routes clicks on tv_gain,
 * title_left_back and btn_sure_setting to the activity's onClick through debouncing listeners.
 * unbind reverses this once, clearing the fields and listeners so the views no longer refer back
 * to the activity.
 */
package com.alvifen.union.ui.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;
import com.alvifen.union.widget.payTransaction.PayPwdView;
import com.alvifen.union.widget.payTransaction.PwdInputMethodView;

public class SettingPasswordMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private SettingPasswordMainActivity target;

  private View tvGainView;

  private View titleLeftBackView;

  private View btnSureSettingView;

  @UiThread
  public SettingPasswordMainActivity_ViewBinding(SettingPasswordMainActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPasswordMainActivity_ViewBinding(final SettingPasswordMainActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail if an id is missing or has the wrong type, so the layout must
    // contain every one of these views.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.psw_input = Utils.findRequiredViewAsType(source, R.id.payPwdView, "field 'psw_input'", PayPwdView.class);
    target.inputMethodView = Utils.findRequiredViewAsType(source, R.id.inputMethodView, "field 'inputMethodView'", PwdInputMethodView.class);
    target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'etVertifyCode'", EditText.class);
    // tv_gain is both a field and a click source, so it is looked up once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_gain, "field 'tvGain' and method 'onClick'");
    target.tvGain = Utils.castView(view, R.id.tv_gain, "field 'tvGain'", TextView.class);
    tvGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    titleLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure_setting, "method 'onClick'");
    btnSureSettingView = view;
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
    SettingPasswordMainActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.psw_input = null;
    target.inputMethodView = null;
    target.etVertifyCode = null;
    target.tvGain = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    tvGainView.setOnClickListener(null);
    tvGainView = null;
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
    btnSureSettingView.setOnClickListener(null);
    btnSureSettingView = null;
  }
}
