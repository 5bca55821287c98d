/*
 * Lists help-center service topics, each row showing a title and a left-hand icon loaded from the
 * item's image path. Tapping a row opens HelpCenterSolutionDetailActivity with the item's id
 * passed as the "id" extra.
 */
package com.alvifen.union.adapter.help;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.help.ServiceTypeListBean;
import com.alvifen.union.ui.help.HelpCenterSolutionDetailActivity;
import com.alvifen.union.util.GlideUtils;

import java.util.List;

public class HelpCenterServiceTypeListAdapter extends BaseQuickAdapter<ServiceTypeListBean, BaseViewHolder> {


    public HelpCenterServiceTypeListAdapter(@Nullable List<ServiceTypeListBean> data) {
        super(R.layout.help_center_index_service_type_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceTypeListBean item) {
        helper.setText(R.id.tv_title, item.getService_title());
        // The image path is trimmed before loading, so surrounding whitespace never reaches the
        // image loader.
        GlideUtils.showImg(mContext, item.getHot_img().trim(), helper.getView(R.id.iv_left));

        helper.getView(R.id.ll_item).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, HelpCenterSolutionDetailActivity.class)
                    .putExtra("id", item.getId()));
        });

    }

}
