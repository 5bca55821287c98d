/*
 * Connects the five views of a sure-order goods row to the matching fields of
 * MyShopSureOrderNewAdapter.ViewHolder, and later releases them. The constructor fills the
 * holder's fields when ButterKnife.bind is called in the holder's constructor. unbind clears those
 * fields and can run only once per binding.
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

public class MyShopSureOrderNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private MyShopSureOrderNewAdapter.ViewHolder target;

    @UiThread
    public MyShopSureOrderNewAdapter$ViewHolder_ViewBinding(MyShopSureOrderNewAdapter.ViewHolder target,
                                                            View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class. If the
        // view is missing or has another type, the quoted field name appears in the exception.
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
        MyShopSureOrderNewAdapter.ViewHolder target = this.target;
        // A second call fails here instead of clearing a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_goods_speci = null;
        target.tv_goods_num = null;
        target.tv_vip_price = null;
        target.iv_goods_image = null;
    }
}
