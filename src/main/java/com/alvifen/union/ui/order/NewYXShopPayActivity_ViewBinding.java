/*
 * Binds NewYXShopPayActivity's four text views and its recycler by id, and sends clicks on the
 * back and submit views to the activity's onClick. The one-argument constructor searches the
 * activity's decor view, while the two-argument one takes any root. unbind nulls the fields,
 * detaches both click listeners and throws if it is called again.
 */
package com.alvifen.union.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class NewYXShopPayActivity_ViewBinding implements Unbinder {
  private NewYXShopPayActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View titleLeftBackView;

  private View submintOrderView;

  @UiThread
  public NewYXShopPayActivity_ViewBinding(NewYXShopPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewYXShopPayActivity_ViewBinding(final NewYXShopPayActivity target, View source) {
    this.target = target;

    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.tv_remaining_time = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tv_remaining_time'", TextView.class);
    target.tv_money_order = Utils.findRequiredViewAsType(source, R.id.tv_money_order, "field 'tv_money_order'", TextView.class);
    target.tv_pay_text = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tv_pay_text'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_left_back, "method 'onClick'");
    titleLeftBackView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession, so one
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submint_order, "method 'onClick'");
    submintOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewYXShopPayActivity target = this.target;
    // Guards against unbinding twice, since titleLeftBackView would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextview = null;
    target.tv_remaining_time = null;
    target.tv_money_order = null;
    target.tv_pay_text = null;
    target.recycler = null;

    // Removing the listeners drops the views' references to the activity.
    titleLeftBackView.setOnClickListener(null);
    titleLeftBackView = null;
    submintOrderView.setOnClickListener(null);
    submintOrderView = null;
  }
}
