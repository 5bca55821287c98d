/*
 * Binds goods cards for a grid or line list, using a layout chosen by the caller that must hold
 * the ids used here. Each card gets a rounded image, a price with the currency symbol and decimals
 * shrunk, the title, a sales count and a row of tag chips. Tapping a card opens
 * YShopDetailsActivity with the item's gid as a string extra. getPrice builds the styled price,
 * addBottomTextView builds each chip, and getsize turns dimension ids into pixels.
 */
package com.alvifen.union.adapter.home;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.alvifen.union.mvp.model.home.NuzarHomeGoodListBean;
import com.alvifen.union.ui.order.YShopDetailsActivity;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.StringUtil;

import java.util.List;

public class GoodsGridLineAdapter extends BaseQuickAdapter<NuzarHomeGoodListBean, BaseViewHolder> {

    public GoodsGridLineAdapter(int layoutResId, @Nullable List<NuzarHomeGoodListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuzarHomeGoodListBean item) {
        ImageView iv_recommend = helper.getView(R.id.iv_recommend);
        GlideUtils.showRoundCornerImg(mContext, item.getGoods_img(), iv_recommend, 10);

        // A vip price that StringUtil.isNumEmpty rejects is shown as 0.00, so the price line is
        // never blank. For example, 19.90 becomes the yuan string resource followed by 19.90.
        String price = StringUtil.isNumEmpty(item.getVip_price()) ? "0.00" : item.getVip_price();
        helper.setText(R.id.tv_price, getPrice(mContext.getResources().getString(R.string.yuan) + price)) //价格
                .setText(R.id.tv_manage, item.getGoods_title()) //标题
                .setText(R.id.tv_volume, "已售: " + item.getSales_volume()); //销量

        // With tags the container is emptied and gets one chip per tag in list order; without
        // tags it is hidden, so a recycled row drops the previous item's chips.
        if (item.getGoods_tags()!= null && item.getGoods_tags().size()>0) {
            LinearLayout ll_bottom_text = helper.getView(R.id.ll_bottom_text);
            ll_bottom_text.setVisibility(View.VISIBLE);
            ll_bottom_text.removeAllViews();
            ll_bottom_text.setOrientation(LinearLayout.HORIZONTAL);

            for (String name : item.getGoods_tags()) {
                ll_bottom_text.addView(addBottomTextView(name));
            }

        } else {
            helper.getView(R.id.ll_bottom_text).setVisibility(View.GONE);
        }

        helper.getView(R.id.ll_item).setOnClickListener(v -> {
            // The gid is appended to an empty string so that it travels as a String extra whatever
            // its type.
            mContext.startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", item.getGid()+""));
        });

    }

    /**
     * Scales parts of the price to 60% of the text size: the first character when the text
     * contains the currency symbol, and everything from the first dot to the end. For example,
     * with a one-character symbol, the symbol followed by 12.50 shrinks the symbol and .50 while
     * 12 keeps full size. A whole number such as 12 shrinks only the symbol.
     */
    private SpannableString getPrice(String str) {
        SpannableString spannableString = new SpannableString(str);
        //缩小货币符号和小数部分
        if (str.contains(mContext.getResources().getString(R.string.yuan))) {
            spannableString.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (str.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.6f), spannableString.toString().indexOf("."), spannableString.toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 动态添加view  底部文本adapter
     */
    private TextView addBottomTextView(String name) {
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //四个值的顺序是：left,top,right,bottom
        mLayoutParams.setMargins(0, 0, getsize(R.dimen.w4), 0);
        textView.setBackgroundResource(R.drawable.bg_people_frame_orange);
        // setPadding takes raw pixels rather than a dimension resource, while the 9sp text size
        // scales with the user's font setting.
        textView.setPadding(6, 3, 6, 4);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_ef5f66));
        textView.setText(name);
        textView.setLayoutParams(mLayoutParams);
        return textView;
    }

    /**
     * Converts a dimension resource id to whole pixels. For example, getsize(R.dimen.w4) gives the
     * right margin placed after each chip.
     */
    private int getsize(int size) {
        return mContext.getResources().getDimensionPixelOffset(size);
    }
}
