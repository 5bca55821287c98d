/*
 * Binds factory rows for a home list. Each row shows the item's image with rounded corners and a
 * horizontal strip of goods tiles, and tapping the row opens FactoryDetailActivity without extras.
 */
package com.alvifen.union.adapter.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.home.NuzarHomeGoodListBean;
import com.alvifen.union.ui.home.FactoryDetailActivity;
import com.alvifen.union.util.GlideUtils;

import java.util.List;

public class FactoryListAdapter extends BaseQuickAdapter<NuzarHomeGoodListBean, BaseViewHolder> {


    public FactoryListAdapter(@Nullable List<NuzarHomeGoodListBean> data) {
        super(R.layout.home_item_factory_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuzarHomeGoodListBean item) {
        helper.getView(R.id.rl_item).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, FactoryDetailActivity.class));
        });

        ImageView ivFactory = helper.getView(R.id.iv_niv);
        GlideUtils.showRoundCornerImg(mContext, item.getGoods_img(), ivFactory, 10);

        LinearLayout llGoods = helper.getView(R.id.ll_goods);
        // The strip is emptied first because a recycled row still holds the tiles of the item
        // bound before it.
        llGoods.removeAllViews();
        // Ten tiles are inflated on each bind, and each one shows the item's goods image. Every
        // tile is a w210 square with a w12 right margin, so the tiles sit in a row with that gap
        // after each.
        for (int i = 0; i < 10; i++) {
            View goodsView = View.inflate(mContext, R.layout.home_item_factory_goods_list, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    mContext.getResources().getDimensionPixelOffset(R.dimen.w210), mContext.getResources().getDimensionPixelOffset(R.dimen.w210));
            layoutParams.setMargins(0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.w12), 0);
            goodsView.setLayoutParams(layoutParams);
            ImageView iv_image = goodsView.findViewById(R.id.iv_image);
            GlideUtils.showRoundCornerImg(mContext, item.getGoods_img(), iv_image, 10);
            llGoods.addView(goodsView);
        }
        // invalidate asks the strip to redraw after its children changed.
        llGoods.invalidate();
    }

}
