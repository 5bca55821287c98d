/*
 * Wires RealNameMainActivity to its layout. The constructor looks up each required view under the
 * given root, stores it in the activity's fields, and gives the seven clickable ids a debouncing
 * listener that forwards to the activity's onClick. unbind reverses this by nulling the fields and
 * detaching those listeners, and it can run only once per binding.
 */
package com.alvifen.union.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

import me.leefeng.libverify.VerificationView;

public class RealNameMainActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null afterwards to mark the
   * binding as spent.
   */
  private RealNameMainActivity target;

  /**
   * Kept only so unbind can remove the click listeners set here; views bound purely as fields need
   * no such reference.
   */
  private View tvGainView;
  private View ivBackView;
  private View btnNextStepView;
  private View btnSubmitView;
  private View btnFailView;
  private View tvImmediateCertificationView;
  private View btnGitItView;

  @UiThread
  public RealNameMainActivity_ViewBinding(RealNameMainActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameMainActivity_ViewBinding(final RealNameMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // has another type, so a layout change that drops a view fails at bind time rather than on
    // first use.
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextview'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.verificationView = Utils.findRequiredViewAsType(source, R.id.verificationView, "field 'verificationView'", VerificationView.class);
    target.rlImmediateCertification = Utils.findRequiredViewAsType(source, R.id.rl_immediate_certification, "field 'rlImmediateCertification'", RelativeLayout.class);
    target.llEditInfo = Utils.findRequiredViewAsType(source, R.id.ll_edit_info, "field 'llEditInfo'", RelativeLayout.class);
    target.llVertify = Utils.findRequiredViewAsType(source, R.id.ll_vertify, "field 'llVertify'", RelativeLayout.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", RelativeLayout.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    target.llOngoing = Utils.findRequiredViewAsType(source, R.id.ll_ongoing, "field 'llOngoing'", LinearLayout.class);
    // tv_gain is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_gain, "field 'tvGain' and method 'onClick'");
    target.tvGain = Utils.castView(view, R.id.tv_gain, "field 'tvGain'", TextView.class);
    tvGainView = view;
    // The debouncing listener filters rapid repeated taps before passing the view on, and onClick
    // then branches on its id; the activity's tvGain.performClick() also passes through this
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.successName = Utils.findRequiredViewAsType(source, R.id.success_name, "field 'successName'", TextView.class);
    target.successIdCode = Utils.findRequiredViewAsType(source, R.id.success_id_code, "field 'successIdCode'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fail, "method 'onClick'");
    btnFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediate_certification, "method 'onClick'");
    tvImmediateCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_git_it, "method 'onClick'");
    btnGitItView = view;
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
    RealNameMainActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any bound view, so its view fields read
    // as null from here on.
    target.titleTextview = null;
    target.etIdCard = null;
    target.etName = null;
    target.verificationView = null;
    target.rlImmediateCertification = null;
    target.llEditInfo = null;
    target.llVertify = null;
    target.llSuccess = null;
    target.llFail = null;
    target.llOngoing = null;
    target.tvGain = null;
    target.successName = null;
    target.successIdCode = null;
    target.phone = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    tvGainView.setOnClickListener(null);
    tvGainView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnFailView.setOnClickListener(null);
    btnFailView = null;
    tvImmediateCertificationView.setOnClickListener(null);
    tvImmediateCertificationView = null;
    btnGitItView.setOnClickListener(null);
    btnGitItView = null;
  }
}
