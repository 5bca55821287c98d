/*
 * Binds each recommended-goods bean into a list row. It sets the price, the struck-through
 * original price, the title and the goods image, which GlideUtils loads with rounded corners. The
 * adapter library calls convert once per shown row with that row's reused holder, so every field
 * is set again on each call. A separate helper builds a title whose leading character is drawn as
 * a free-shipping icon.
 */
package com.alvifen.union.adapter.order;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.order.MyshopHomeBean;
import com.alvifen.union.util.DensityUtils;
import com.alvifen.union.util.GlideUtils;

import java.util.List;

public class YxDetailsListAdapter extends BaseQuickAdapter<MyshopHomeBean.AreaGoogsForyouListBean, BaseViewHolder> {
    public YxDetailsListAdapter(int layoutResId, @Nullable List<MyshopHomeBean.AreaGoogsForyouListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyshopHomeBean.AreaGoogsForyouListBean bean) {
        helper.setText(R.id.tv_price, bean.getVip_price())
                .setText(R.id.tv_original_price, bean.getOriginal_price())
                .setText(R.id.tv_manage, bean.getGoods_title());
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        // setFlags makes the strike-through flag the paint's whole flag set. It runs on every
        // bind, so a recycled row always shows the line.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        bean.getIs_shipping();
        GlideUtils.showRoundCornerImg(mContext, bean.getGoods_img(), helper.getView(R.id.iv_recommend), 7);
    }

    /**
     *
     * @param tv textview
     * @param bean item data
     */
    private void getItemTitle(TextView tv, MyshopHomeBean.AreaGoogsForyouListBean bean) {
        // The leading character plus space is a placeholder. The span set below covers index 0 to
        // 1, exactly that one character, and the space keeps the icon apart from the title text.
        SpannableString ss = new SpannableString("图 " + bean.getGoods_title());
        Drawable d = mContext.getResources().getDrawable(R.mipmap.yx_free_shipping_ic);
        // ImageSpan draws the drawable at its bounds, so they must be set. dip2px turns 23 by 12
        // dp into pixels for the current screen density.
        d.setBounds(0, 0, DensityUtils.dip2px(mContext, 23), DensityUtils.dip2px(mContext, 12));// 设置边界
        ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }

}
