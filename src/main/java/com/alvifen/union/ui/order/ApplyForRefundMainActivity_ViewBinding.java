/*
 * Binds ApplyForRefundMainActivity's annotated views and clicks. The constructor looks up each
 * required view under source and assigns it to the target's field. It also routes clicks on the
 * back, submit and refund-reason views to target.onClick through DebouncingOnClickListener. unbind
 * clears every field and listener again and may be called only once.
 */
package com.alvifen.union.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class ApplyForRefundMainActivity_ViewBinding implements Unbinder {
  private ApplyForRefundMainActivity target;

  /**
   * The three clicked views are kept so that unbind can detach their listeners.
   */
  private View view7f0a0405;

  private View view7f0a050c;

  private View view7f0a0273;

  @UiThread
  public ApplyForRefundMainActivity_ViewBinding(ApplyForRefundMainActivity target) {
    // Uses the window's decor view as the root the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForRefundMainActivity_ViewBinding(final ApplyForRefundMainActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field description is used in the exception thrown when a required view is missing
    // or has the wrong type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.total_refund_amount = Utils.findRequiredViewAsType(source, R.id.total_refund_amount, "field 'total_refund_amount'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.ll_et_other = Utils.findRequiredViewAsType(source, R.id.ll_et_other, "field 'll_et_other'", LinearLayout.class);
    target.et_other = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'et_other'", EditText.class);
    target.et_supplement = Utils.findRequiredViewAsType(source, R.id.et_supplement, "field 'et_supplement'", EditText.class);
    target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    view7f0a0405 = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap on submit reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submint_order, "method 'onClick'");
    view7f0a050c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund_reason, "method 'onClick'");
    view7f0a0273 = view;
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
    ApplyForRefundMainActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rv_photo = null;
    target.total_refund_amount = null;
    target.tv_text = null;
    target.tips = null;
    target.ll_et_other = null;
    target.et_other = null;
    target.et_supplement = null;
    target.text_number = null;

    // Removing each listener also releases the activity reference that its anonymous listener
    // holds.
    view7f0a0405.setOnClickListener(null);
    view7f0a0405 = null;
    view7f0a050c.setOnClickListener(null);
    view7f0a050c = null;
    view7f0a0273.setOnClickListener(null);
    view7f0a0273 = null;
  }
}
