/*
 * Lists topic types by name and styles each row from its ischeck flag, so the selected look
 * follows whichever items have the flag set when rows are bound; ll_item is registered as the
 * child click target.
 */
package com.alvifen.union.adapter.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.APP;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.info.TopicTypeListBean;

import java.util.List;

public class SelectTopicTypeLeftAdapter extends BaseQuickAdapter<TopicTypeListBean, BaseViewHolder> {

    public SelectTopicTypeLeftAdapter(@Nullable List<TopicTypeListBean> data) {
        super(R.layout.item_select_topic_type_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicTypeListBean item) {
        helper.setText(R.id.tv_text,item.getTopic_type_name());
        TextView tv_text=helper.getView(R.id.tv_text);
        helper.addOnClickListener(R.id.ll_item);
        // Both branches set size, colour, marker and background, because a recycled row would
        // otherwise keep the previous item's styling; the marker uses INVISIBLE rather than GONE
        // so it keeps its space in the layout.
        if (item.isIscheck()) {
            tv_text.setTextSize(16);
            tv_text.setTextColor(APP.getmContext().getResources().getColor(R.color.black));
            helper.getView(R.id.v_line_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_item).setBackgroundColor(APP.getmContext().getResources().getColor(R.color.white));
        } else {
            tv_text.setTextSize(14);
            tv_text.setTextColor(APP.getmContext().getResources().getColor(R.color.color_666666));
            helper.getView(R.id.v_line_left).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ll_item).setBackgroundColor(APP.getmContext().getResources().getColor(R.color.transparent));

        }
    }

}
