/*
 * Wires RefundDetailsMainActivity to its layout. The constructor finds each view by id, casts it
 * and stores it in the activity's fields. It attaches debouncing click listeners to five views,
 * and each listener forwards the click to the activity's onClick. It keeps those five views so
 * unbind can detach the listeners. unbind clears every field and can succeed only once.
 */
package com.alvifen.union.ui.order;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class RefundDetailsMainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private RefundDetailsMainActivity target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View viewImgOne;

  private View viewImgTwo;

  private View viewImgThree;

  private View viewTitleLeftBack;

  private View viewTvCopyNumber;

  @UiThread
  public RefundDetailsMainActivity_ViewBinding(RefundDetailsMainActivity target) {
    // Searches the activity's whole window from its decor view, so any id in the set content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailsMainActivity_ViewBinding(final RefundDetailsMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_top_success = Utils.findRequiredViewAsType(source, R.id.ll_top_success, "field 'll_top_success'", ConstraintLayout.class);
    target.ll_top_fail = Utils.findRequiredViewAsType(source, R.id.ll_top_fail, "field 'll_top_fail'", ConstraintLayout.class);
    target.ll_details_price = Utils.findRequiredViewAsType(source, R.id.ll_details_price, "field 'll_details_price'", LinearLayout.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    target.tv_refund_reason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tv_refund_reason'", TextView.class);
    target.tv_refund_amount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tv_refund_amount'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_reason_describe = Utils.findRequiredViewAsType(source, R.id.tv_reason_describe, "field 'tv_reason_describe'", TextView.class);
    target.create_time_success = Utils.findRequiredViewAsType(source, R.id.create_time_success, "field 'create_time_success'", TextView.class);
    target.create_time_fail = Utils.findRequiredViewAsType(source, R.id.create_time_fail, "field 'create_time_fail'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.total_refund_amount = Utils.findRequiredViewAsType(source, R.id.total_refund_amount, "field 'total_refund_amount'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
    target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    target.web_html = Utils.findRequiredViewAsType(source, R.id.web_html, "field 'web_html'", WebView.class);
    target.text_type = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'text_type'", TextView.class);
    target.ll_reason_describe = Utils.findRequiredViewAsType(source, R.id.ll_reason_describe, "field 'll_reason_describe'", LinearLayout.class);
    // The image views are both fields and click targets, so each is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.img_one, "field 'img_one' and method 'onClick'");
    target.img_one = Utils.castView(view, R.id.img_one, "field 'img_one'", ImageView.class);
    viewImgOne = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not open two
    // photo screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_two, "field 'img_two' and method 'onClick'");
    target.img_two = Utils.castView(view, R.id.img_two, "field 'img_two'", ImageView.class);
    viewImgTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_three, "field 'img_three' and method 'onClick'");
    target.img_three = Utils.castView(view, R.id.img_three, "field 'img_three'", ImageView.class);
    viewImgThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and copy views get only a listener; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    viewTitleLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_number, "method 'onClick'");
    viewTvCopyNumber = view;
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
    RefundDetailsMainActivity target = this.target;
    // A second unbind throws instead of failing on the already-cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; code that touches them
    // afterwards gets null.
    target.recyclerview = null;
    target.ll_top_success = null;
    target.ll_top_fail = null;
    target.ll_details_price = null;
    target.ll_text = null;
    target.tv_refund_reason = null;
    target.tv_refund_amount = null;
    target.tv_create_time = null;
    target.tv_order_number = null;
    target.tv_reason_describe = null;
    target.create_time_success = null;
    target.create_time_fail = null;
    target.tv_total_amount = null;
    target.total_refund_amount = null;
    target.tv_top = null;
    target.tv_success = null;
    target.tv_fail = null;
    target.web_html = null;
    target.text_type = null;
    target.ll_reason_describe = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;

    // Detaching each listener removes the view's reference to the anonymous listener, which holds
    // the activity.
    viewImgOne.setOnClickListener(null);
    viewImgOne = null;
    viewImgTwo.setOnClickListener(null);
    viewImgTwo = null;
    viewImgThree.setOnClickListener(null);
    viewImgThree = null;
    viewTitleLeftBack.setOnClickListener(null);
    viewTitleLeftBack = null;
    viewTvCopyNumber.setOnClickListener(null);
    viewTvCopyNumber = null;
  }
}
