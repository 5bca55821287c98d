/*
 * Lists shipping addresses and draws the one whose id matches the id given at construction in a
 * highlight color. The other rows use the text view's original colors.
 */
package com.alvifen.union.adapter.order;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;

import java.util.List;

public class YxDetailsAddressAdapter extends BaseQuickAdapter<ShippingAddressBean, BaseViewHolder> {

    /**
     * The id each item's id is compared with; it is fixed after construction.
     */
    private int addressId;

    /**
     * Captured from the first bound row before any recoloring, then used to restore rows that do
     * not match.
     */
    private ColorStateList defaultNameColors;

    public YxDetailsAddressAdapter(int layoutResId, @Nullable List<ShippingAddressBean> data, int addressId) {
        super(layoutResId, data);
        this.addressId = addressId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddressBean item) {
        helper.setText(R.id.tv_address_name, item.getAddress());
        TextView tvName = helper.getView(R.id.tv_address_name);
        if (defaultNameColors == null) {
            defaultNameColors = tvName.getTextColors();
        }
        if (this.addressId == item.getId()) {
            helper.setTextColor(R.id.tv_address_name, mContext.getResources().getColor(R.color.color_C1001A));
        } else {
            // Restoring is needed because a recycled view may still carry the highlight color.
            tvName.setTextColor(defaultNameColors);
        }
    }
}
