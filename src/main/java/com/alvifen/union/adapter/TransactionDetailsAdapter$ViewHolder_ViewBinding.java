/*
 * Wires a TransactionDetailsAdapter.ViewHolder to the five TextViews of its row view and later
 * clears them. The constructor looks up each view by id in the source view and stores it in the
 * matching holder field. unbind drops the holder reference and nulls those fields, and it may run
 * only once per binding.
 */
package com.alvifen.union.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class TransactionDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionDetailsAdapter.ViewHolder target;

  @UiThread
  public TransactionDetailsAdapter$ViewHolder_ViewBinding(TransactionDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source view
    // or the view found there is not a TextView.
    target.yakGold = Utils.findRequiredViewAsType(source, R.id.yak_gold, "field 'yakGold'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.tradeNo = Utils.findRequiredViewAsType(source, R.id.trade_no, "field 'tradeNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yakGold = null;
    target.tvPrice = null;
    target.tvCreateDate = null;
    target.tvPaymentMethod = null;
    target.tradeNo = null;
  }
}
