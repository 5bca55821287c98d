/*
 * Connects the five text fields of an address row holder to views in its inflated layout, and
 * releases them on unbind.
 */
package com.alvifen.union.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class MyShopAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyShopAddressAdapter.ViewHolder target;

  @UiThread
  public MyShopAddressAdapter$ViewHolder_ViewBinding(MyShopAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view is not a TextView; the
    // quoted field name goes into the error message.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_address_msg = Utils.findRequiredViewAsType(source, R.id.tv_address_msg, "field 'tv_address_msg'", TextView.class);
    target.tv_tags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tv_tags'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so that its view fields can
    // still be cleared below.
    MyShopAddressAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_username = null;
    target.tv_address_msg = null;
    target.tv_tags = null;
    target.tv_phone = null;
    target.tv_default = null;
  }
}
