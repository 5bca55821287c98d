/*
 * Connects TransactionPasswordMainActivity to its layout: the constructor looks up each annotated
 * view by id and assigns it into the activity's fields. It also gives each of the seven clickable
 * views a listener that forwards to target.onClick. Those views are kept in private fields so
 * unbind can detach their listeners and drop every reference, after which the binding cannot be
 * used again.
 */
package com.alvifen.union.ui.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;
import com.alvifen.union.widget.payTransaction.PayPwdView;
import com.alvifen.union.widget.payTransaction.PwdInputMethodView;

public class TransactionPasswordMainActivity_ViewBinding implements Unbinder {
  private TransactionPasswordMainActivity target;

  /**
   * Kept only so unbind can remove the listeners; title_left_back and the other buttons have no
   * field in the activity.
   */
  private View tvGainView;
  private View tvGainTopView;
  private View titleLeftBackView;
  private View tvCancelView;
  private View tvConfirmView;
  private View btnChangeView;
  private View btnAgainSettingSureView;

  @UiThread
  public TransactionPasswordMainActivity_ViewBinding(
      TransactionPasswordMainActivity target) {
    // With no explicit root, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionPasswordMainActivity_ViewBinding(final TransactionPasswordMainActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so the layout and the field declarations must agree.
    target.one_phone = Utils.findRequiredViewAsType(source, R.id.one_phone, "field 'one_phone'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.two_phone = Utils.findRequiredViewAsType(source, R.id.two_phone, "field 'two_phone'", TextView.class);
    target.rl_memory = Utils.findRequiredViewAsType(source, R.id.rl_memory, "field 'rl_memory'", RelativeLayout.class);
    target.rl_vertify_code = Utils.findRequiredViewAsType(source, R.id.rl_vertify_code, "field 'rl_vertify_code'", RelativeLayout.class);
    target.rl_change_password = Utils.findRequiredViewAsType(source, R.id.rl_change_password, "field 'rl_change_password'", RelativeLayout.class);
    target.psw_input = Utils.findRequiredViewAsType(source, R.id.payPwdView, "field 'psw_input'", PayPwdView.class);
    target.inputMethodView = Utils.findRequiredViewAsType(source, R.id.inputMethodView, "field 'inputMethodView'", PwdInputMethodView.class);
    target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'etVertifyCode'", EditText.class);
    target.et_vertify_code_top = Utils.findRequiredViewAsType(source, R.id.et_vertify_code_top, "field 'et_vertify_code_top'", EditText.class);
    // tv_gain is both a field and a click source, so it is found once, cast into the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_gain, "field 'tvGain' and method 'onClick'");
    target.tvGain = Utils.castView(view, R.id.tv_gain, "field 'tvGain'", TextView.class);
    tvGainView = view;
    // DebouncingOnClickListener ignores a second click arriving in quick succession, which keeps a
    // double tap from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gain_top, "field 'tv_gain_top' and method 'onClick'");
    target.tv_gain_top = Utils.castView(view, R.id.tv_gain_top, "field 'tv_gain_top'", TextView.class);
    tvGainTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with only a method binding are looked up without a cast and are not written to the
    // activity.
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    titleLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onClick'");
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again_setting_sure, "method 'onClick'");
    btnAgainSettingSureView = view;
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
    TransactionPasswordMainActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released; any later access from the activity gets null.
    target.one_phone = null;
    target.phone = null;
    target.two_phone = null;
    target.rl_memory = null;
    target.rl_vertify_code = null;
    target.rl_change_password = null;
    target.psw_input = null;
    target.inputMethodView = null;
    target.etVertifyCode = null;
    target.et_vertify_code_top = null;
    target.tvGain = null;
    target.tv_gain_top = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    tvGainView.setOnClickListener(null);
    tvGainView = null;
    tvGainTopView.setOnClickListener(null);
    tvGainTopView = null;
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    btnAgainSettingSureView.setOnClickListener(null);
    btnAgainSettingSureView = null;
  }
}
