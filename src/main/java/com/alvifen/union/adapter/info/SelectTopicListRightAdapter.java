/*
 * Lists topics by name in one layout; each row registers its ll_item container as a child click
 * target, so taps reach the adapter's item-child click listener instead of needing a listener per
 * row.
 */
package com.alvifen.union.adapter.info;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.info.TopicListBean;

import java.util.List;

public class SelectTopicListRightAdapter extends BaseQuickAdapter<TopicListBean, BaseViewHolder> {

    public SelectTopicListRightAdapter(@Nullable List<TopicListBean> data) {
        super(R.layout.item_select_topic_list_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListBean item) {
        helper.setText(R.id.tv_text,item.getNewsring_topic_name());
        helper.addOnClickListener(R.id.ll_item);

    }

}
