/*
 * Binds each order bean into a row: its goods title and VIP price go into text views, and its
 * goods image is loaded through GlideUtils. The adapter library calls convert once for each shown
 * row.
 */
package com.alvifen.union.adapter.order;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.order.OrderListBean;
import com.alvifen.union.util.GlideUtils;

import java.util.List;

public class YxNoGoodsAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    public YxNoGoodsAdapter(int layoutResId, @Nullable List<OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean bean) {
        helper.setText(R.id.tv_title, bean.getGoods_title())
                .setText(R.id.tv_vip_price, bean.getVip_price());
        GlideUtils.showImg(mContext, bean.getGoods_img(), helper.getView(R.id.iv_goods_image));
    }

}
