/*
 * Binds message list rows from one NewsListsBean each: title, time, content text, the new and
 * pinned markers, and the label of the pin toggle button.
 */
package com.alvifen.union.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.callbackbean.NewsListsBean;

import java.util.List;

/******
 * 消息列表 adapter
 */
public class NewsListsAdapter extends BaseQuickAdapter<NewsListsBean, BaseViewHolder> {

    public NewsListsAdapter(int layoutResId, @Nullable List<NewsListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListsBean item) {
        // The delete, pin and content views are registered as child click targets, so the host
        // tells the three actions apart by view id.
        helper.setText(R.id.tv_news_name, item.getMessages_title())
                .setText(R.id.tv_time, item.getCreate_date())
                .addOnClickListener(R.id.btn_delete)//删除
                .addOnClickListener(R.id.btn_top)//置顶 和 取消置顶
                .addOnClickListener(R.id.tv_news_count)//消息内容
                .setText(R.id.tv_news_count, item.getMessages_content());

        helper.getView(R.id.iv_isnew).setVisibility(item.getIs_new() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_istop).setVisibility(item.getIs_top() == 1 ? View.VISIBLE : View.GONE);
        // The button label follows the pinned flag: "取消置顶" when is_top is 1, and "置顶" otherwise.
        helper.setText(R.id.btn_top, item.getIs_top() == 1 ?"取消置顶":"置顶");

    }
}
