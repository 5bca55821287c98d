/*
 * Binds recommended-goods beans into shop rows. Each row gets an image, a price whose decimal part
 * is smaller, a struck-through original price, a title, a points hint, a price after points, and a
 * row of tag labels. convert drives each row, calling getPrice for the styled price and
 * addBottomTextView once per tag; getsize turns a dimension resource into pixels for the tag
 * margin. Rows are recycled, so the tag container is emptied and its visibility set again on every
 * bind.
 */
package com.alvifen.union.adapter.order;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.order.MyshopHomeBean;
import com.alvifen.union.util.DensityUtils;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.StringUtil;

import java.math.BigDecimal;
import java.util.List;

public class YxShopListAdapter extends BaseQuickAdapter<MyshopHomeBean.AreaGoogsForyouListBean, BaseViewHolder> {

    int w = 0;

    public YxShopListAdapter(int layoutResId, @Nullable List<MyshopHomeBean.AreaGoogsForyouListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyshopHomeBean.AreaGoogsForyouListBean bean) {
        ImageView recommend = helper.getView(R.id.iv_recommend);
        GlideUtils.showRoundCornerImg(mContext, bean.getGoods_img(), recommend, 10);
        helper.setText(R.id.tv_price, getPrice(bean.getVip_price()))
                .setText(R.id.tv_original_price, bean.getOriginal_price())
                .setText(R.id.tv_manage, bean.getGoods_title())
                .setText(R.id.tv_use_integral, "下单最高可获赠" + bean.getUse_integral() + "积分");
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        // setFlags makes strike-through the only paint flag. It is reapplied on every bind because
        // the holder may be reused.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        bean.getIs_shipping();
        /**积分商城积分价格*/
        if (!StringUtil.isEmpty(bean.getUse_integral())) {
            // BigDecimal subtracts the decimal strings exactly. For example, "59.90" minus "10"
            // gives 49.90, and toPlainString prints "49.90". Both strings are trimmed because the
            // BigDecimal string constructor rejects surrounding spaces, and text that is not a
            // number throws NumberFormatException.
            BigDecimal integralPrice = new BigDecimal(bean.getVip_price().trim()).subtract(new BigDecimal(bean.getUse_integral().trim()));
            helper.setText(R.id.tv_integral_price, integralPrice.toPlainString());
        } else {
            // With no points value the price after points is just the VIP price.
            helper.setText(R.id.tv_integral_price, "" + bean.getVip_price());
        }


        if (bean.getGoods_tags() != null && bean.getGoods_tags().size() > 0) {
            LinearLayout ll_bottom_text = helper.getView(R.id.ll_bottom_text);
            ll_bottom_text.setVisibility(View.VISIBLE);
            // A recycled row still holds the tag views of its previous bean. Without this clear,
            // tags would pile up across binds.
            ll_bottom_text.removeAllViews();
            ll_bottom_text.setOrientation(LinearLayout.HORIZONTAL);
            // Each tag string becomes one TextView, added left to right in list order.
            for (String str : bean.getGoods_tags()) {
                ll_bottom_text.addView(addBottomTextView(str));
            }
        } else {
            // A null or empty tag list hides the container and frees its space.
            helper.getView(R.id.ll_bottom_text).setVisibility(View.GONE);
        }
    }

    private SpannableString getPrice(String priceStr) {
        SpannableString sp = new SpannableString(priceStr);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan((float) 0.6);
        // indexOf gives -1 when there is no point, and then no span is set.
        int pointIndex = sp.toString().indexOf(".");
        // 没有小数部分时不缩小字号
        if (pointIndex >= 0) {
            // The span shrinks the text from the point to the end to 60 percent size. For
            // "128.50", ".50" is drawn smaller; "128" stays as it is.
            sp.setSpan(relativeSizeSpan, pointIndex, sp.toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return sp;
    }

    /**
     * 底部新增标签
     */
    private TextView addBottomTextView(String text) {
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The right margin taken from the w4 dimension keeps neighbouring tags apart.
        layoutParams.setMargins(0, 0, getsize(R.dimen.w4), 0);
        textView.setBackgroundResource(R.drawable.bg_people_frame_orange);
        // These padding values are raw pixels, not dp, while the text size below is in sp.
        textView.setPadding(6, 3, 6, 4);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_C78D58));
        textView.setText(text);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    private int getsize(int timesize) {
        // getDimensionPixelOffset converts the dimension to pixels and truncates it to an int.
        return mContext.getResources().getDimensionPixelOffset(timesize);
    }

    /**
     * @param tv   textview
     * @param bean item data
     */
    private void getItemTitle(TextView tv, MyshopHomeBean.AreaGoogsForyouListBean bean) {
        // The placeholder character at index 0 is replaced by the icon span, and the space
        // separates it from the title.
        SpannableString ss = new SpannableString("图 " + bean.getGoods_title());
        Drawable d = mContext.getResources().getDrawable(R.mipmap.yx_free_shipping_ic);
        d.setBounds(0, 0, DensityUtils.dip2px(mContext, 23), DensityUtils.dip2px(mContext, 12));// 设置边界
        ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }

}
