/*
 * Same row wrapper as WorkCommentListFirstAdapter, but for the nested AuthorCommentInfoBean and
 * paired with the second comment layout; getModel compiles only because that bean type is a
 * BaseItemModel.
 */
package com.alvifen.union.adapter.info;

import com.alvifen.union.R;
import com.alvifen.union.adapter.meitem.BaseMeItem;
import com.alvifen.union.mvp.model.BaseItemModel;
import com.alvifen.union.mvp.model.info.WorkCommentListBean;

public class WorkCommentListSecondAdapter extends BaseMeItem {


    WorkCommentListBean.AuthorCommentInfoBean bean;

    @Override
    public BaseItemModel getModel() {
        return bean;
    }


    public WorkCommentListSecondAdapter(WorkCommentListBean.AuthorCommentInfoBean bean) {
        this.bean = bean;
    }

    public WorkCommentListBean.AuthorCommentInfoBean getBean() {
        return bean;
    }

    /**
     * getModel returns whichever bean was set last.
     */
    public void setBean( WorkCommentListBean.AuthorCommentInfoBean bean) {
        this.bean = bean;
    }

    @Override
    public int getLayout() {
        return R.layout.item_work_comment_list_second;
    }


}
