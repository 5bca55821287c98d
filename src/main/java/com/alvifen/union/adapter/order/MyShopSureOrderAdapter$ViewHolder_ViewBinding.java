/*
 * Fills the five view fields of a MyShopSureOrderAdapter.ViewHolder from its row by id, and clears
 * them again on unbind, which may run only once.
 */
package com.alvifen.union.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class MyShopSureOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyShopSureOrderAdapter.ViewHolder target;

    @UiThread
    public MyShopSureOrderAdapter$ViewHolder_ViewBinding(MyShopSureOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field name if the id is absent from the row
        // or the view has another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_goods_speci = Utils.findRequiredViewAsType(source, R.id.tv_goods_speci, "field 'tv_goods_speci'", TextView.class);
        target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
        target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
        target.iv_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'iv_goods_image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyShopSureOrderAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's hold on its views.
        target.tv_title = null;
        target.tv_goods_speci = null;
        target.tv_goods_num = null;
        target.tv_vip_price = null;
        target.iv_goods_image = null;
    }
}
