/*
 * Connects the five goods-row views of RefundDetailsAdapter.ViewHolder to its fields, and clears
 * them on unbind. The constructor runs through ButterKnife.bind in the holder's constructor.
 * unbind releases the fields and throws if called again.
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

public class RefundDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; nulled by unbind to mark the binding as released.
     */
    private RefundDetailsAdapter.ViewHolder target;

    @UiThread
    public RefundDetailsAdapter$ViewHolder_ViewBinding(RefundDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Finds the view by id under source and casts it to the class given. The quoted field name
        // is reported if the view is absent or has a different type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_goods_speci = Utils.findRequiredViewAsType(source, R.id.tv_goods_speci, "field 'tv_goods_speci'",
                TextView.class);
        target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'",
                TextView.class);
        target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'",
                TextView.class);
        target.iv_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'iv_goods_image'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundDetailsAdapter.ViewHolder target = this.target;
        // Calling unbind twice fails here rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_goods_speci = null;
        target.tv_goods_num = null;
        target.tv_vip_price = null;
        target.iv_goods_image = null;
    }
}
