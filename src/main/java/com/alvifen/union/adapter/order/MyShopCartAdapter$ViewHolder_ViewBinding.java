/*
 * Connects a MyShopCartAdapter.ViewHolder to the views of its row. The constructor looks up each
 * required view by id and stores it in the holder's matching field, and unbind releases those
 * references. ButterKnife.bind, called in the holder's constructor, creates this object, and
 * unbind may run only once.
 */
package com.alvifen.union.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvifen.union.R;

public class MyShopCartAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyShopCartAdapter.ViewHolder target;

    @UiThread
    public MyShopCartAdapter$ViewHolder_ViewBinding(MyShopCartAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has a different type,
        // and the quoted field name appears in that error.
        target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_goods_speci = Utils.findRequiredViewAsType(source, R.id.tv_goods_speci, "field 'tv_goods_speci'", TextView.class);
        target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
        target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
        target.goodsRule_minusRelative = Utils.findRequiredViewAsType(source, R.id.goodsRule_minusRelative, "field 'goodsRule_minusRelative'", RelativeLayout.class);
        target.goodsRule_addRelative = Utils.findRequiredViewAsType(source, R.id.goodsRule_addRelative, "field 'goodsRule_addRelative'", RelativeLayout.class);
        target.goodsRule_numTv = Utils.findRequiredViewAsType(source, R.id.goodsRule_numTv, "field 'goodsRule_numTv'", TextView.class);
        target.iv_goods_img = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'iv_goods_img'", ImageView.class);
        target.rl_isshow = Utils.findRequiredViewAsType(source, R.id.rl_isshow, "field 'rl_isshow'", RelativeLayout.class);
        target.tv_is_stock = Utils.findRequiredViewAsType(source, R.id.tv_is_stock, "field 'tv_is_stock'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyShopCartAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding is released at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the holder's references to its views, so the holder no longer
        // keeps them alive.
        target.tv_selected = null;
        target.tv_title = null;
        target.tv_goods_speci = null;
        target.tv_vip_price = null;
        target.ll_item = null;
        target.goodsRule_minusRelative = null;
        target.goodsRule_addRelative = null;
        target.goodsRule_numTv = null;
        target.iv_goods_img = null;
        target.rl_isshow = null;
        target.tv_is_stock = null;
    }
}
