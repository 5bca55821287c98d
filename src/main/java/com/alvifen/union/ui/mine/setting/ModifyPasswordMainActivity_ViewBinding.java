/*
 * Binds ModifyPasswordMainActivity's annotated fields to the views in its layout and routes three
 * clickable views to its onClick. The one-argument constructor roots the lookups at the window's
 * decor view. The two-argument constructor assigns five fields and installs a debouncing listener
 * on tv_gain, title_left_back and btn_change, storing those three views privately. unbind nulls
 * the fields, removes the listeners and throws if run a second time.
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

public class ModifyPasswordMainActivity_ViewBinding implements Unbinder {
  private ModifyPasswordMainActivity target;

  /**
   * These stored views exist only so unbind can remove the listeners set here.
   */
  private View tvGainView;

  private View titleLeftBackView;

  private View btnChangeView;

  @UiThread
  public ModifyPasswordMainActivity_ViewBinding(ModifyPasswordMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordMainActivity_ViewBinding(final ModifyPasswordMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.psw_input = Utils.findRequiredViewAsType(source, R.id.payPwdView, "field 'psw_input'", PayPwdView.class);
    target.inputMethodView = Utils.findRequiredViewAsType(source, R.id.inputMethodView, "field 'inputMethodView'", PwdInputMethodView.class);
    target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'etVertifyCode'", EditText.class);
    // tv_gain is both a field and a click source, so one lookup feeds the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_gain, "field 'tvGain' and method 'onClick'");
    target.tvGain = Utils.castView(view, R.id.tv_gain, "field 'tvGain'", TextView.class);
    tvGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left_back and btn_change have no activity field. The activity's onClick identifies
    // them by id.
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    titleLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onClick'");
    btnChangeView = view;
    // As with the others, a repeat click arriving before the previous one is handled is dropped,
    // and the rest go to onClick.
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
    ModifyPasswordMainActivity target = this.target;
    // Because the target is cleared first, a second unbind fails fast instead of calling
    // setOnClickListener on views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.psw_input = null;
    target.inputMethodView = null;
    target.etVertifyCode = null;
    target.tvGain = null;

    tvGainView.setOnClickListener(null);
    tvGainView = null;
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
