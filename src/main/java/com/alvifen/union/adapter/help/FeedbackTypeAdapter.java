/*
 * Shows feedback categories as selectable text chips. Each row displays the category name and
 * registers the chip for the adapter's child-click callback, so the owner can react to taps. The
 * chip is styled from the item's ischeck flag: bg_round_18dp_line_red with color_22B78B when
 * checked, and bg_round_18dp_line_grey with color_999999 otherwise.
 */
package com.alvifen.union.adapter.help;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.help.FeedbackTypeBean;

import java.util.List;

public class FeedbackTypeAdapter extends BaseQuickAdapter<FeedbackTypeBean, BaseViewHolder> {


    public FeedbackTypeAdapter(@Nullable List<FeedbackTypeBean> data) {
        super(R.layout.help_center_feedback_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackTypeBean item) {
        helper.setText(R.id.tv_text, item.getFeedback_name());
        helper.addOnClickListener(R.id.tv_text);
        if (item.isIscheck()) {
            helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.bg_round_18dp_line_red);
            ((TextView) helper.getView(R.id.tv_text)).setTextColor(mContext.getResources().getColor(R.color.color_22B78B));

        } else {
            helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.bg_round_18dp_line_grey);
            ((TextView) helper.getView(R.id.tv_text)).setTextColor(mContext.getResources().getColor(R.color.color_999999));

        }

    }

}
