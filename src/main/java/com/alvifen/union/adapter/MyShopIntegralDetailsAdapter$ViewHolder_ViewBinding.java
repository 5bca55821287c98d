/*
 * Connects the four text fields of a points-record row holder to views in its inflated layout, and
 * clears them on unbind.
 */
package com.alvifen.union.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class MyShopIntegralDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyShopIntegralDetailsAdapter.ViewHolder target;

  @UiThread
  public MyShopIntegralDetailsAdapter$ViewHolder_ViewBinding(
      MyShopIntegralDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or its view is not a TextView,
    // naming the quoted field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_frozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tv_frozen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopIntegralDetailsAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_amount = null;
    target.tv_frozen = null;
  }
}
