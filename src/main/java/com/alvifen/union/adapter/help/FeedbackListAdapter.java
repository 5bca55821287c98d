/*
 * Renders feedback records in a list. Each row shows the status, the HTML-formatted content and
 * the creation time, plus a status badge whose background depends on the status text and a strip
 * of thumbnails built at bind time. Tapping a row opens FeedbackDetailActivity with the whole
 * record passed as the "bean" extra.
 */
package com.alvifen.union.adapter.help;

import android.content.Intent;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.help.FeedbackListBean;
import com.alvifen.union.ui.help.FeedbackDetailActivity;
import com.alvifen.union.util.GlideUtils;

import java.util.List;

public class FeedbackListAdapter extends BaseQuickAdapter<FeedbackListBean, BaseViewHolder> {


    public FeedbackListAdapter(@Nullable List<FeedbackListBean> data) {
        super(R.layout.help_center_feebback_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackListBean item) {
        helper.setText(R.id.tv_status, item.getFeedback_status_info())
                .setText(R.id.tv_content, Html.fromHtml(item.getFeedback_content()))
                .setText(R.id.tv_time, item.getCreate_time());

        // Only a status exactly equal to this fixed string gets the red badge. Every other status,
        // including an empty one, gets the green badge.
        if (item.getFeedback_status_info().equals("未处理")) {
            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.bg_round_3dp_red);
        } else {
            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.bg_round_3dp_green);
        }

        LinearLayout ll_iamge = helper.getView(R.id.ll_image);//动态view
        // A recycled row still holds the previous record's thumbnails, so the strip is cleared
        // before any are added. A null or empty image list leaves the strip empty.
        ll_iamge.removeAllViews();
        if (item.getFeedback_imgs() != null && item.getFeedback_imgs().size() > 0) {
            for (int i = 0; i < item.getFeedback_imgs().size(); i++) {
                ImageView imageView = new ImageView(mContext);
                // Each thumbnail is a square sized by the w100 dimension with a w20 left margin,
                // so the images sit in list order separated by that gap.
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        mContext.getResources().getDimensionPixelOffset(R.dimen.w100), mContext.getResources().getDimensionPixelOffset(R.dimen.w100));
                params.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.w20), 0, 0, 0);
                GlideUtils.showImg(mContext, item.getFeedback_imgs().get(i), imageView);
                imageView.setLayoutParams(params);
                ll_iamge.addView(imageView);
            }
        }
        helper.getView(R.id.rl_item).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, FeedbackDetailActivity.class).putExtra("bean", item));
        });

    }

}
