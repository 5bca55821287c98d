/*
 * Wraps one WorkCommentListBean as a BaseMeItem row: getModel hands the same bean on as a
 * BaseItemModel, and getLayout names the layout it is shown in.
 */
package com.alvifen.union.adapter.info;

import com.alvifen.union.R;
import com.alvifen.union.adapter.meitem.BaseMeItem;
import com.alvifen.union.mvp.model.BaseItemModel;
import com.alvifen.union.mvp.model.info.WorkCommentListBean;

public class WorkCommentListFirstAdapter extends BaseMeItem {


    WorkCommentListBean bean;
    @Override
    public BaseItemModel getModel() {
        return bean;
    }
    public WorkCommentListFirstAdapter(WorkCommentListBean bean) {
        this.bean = bean;
    }
    public WorkCommentListBean getBean() {
        return bean;
    }
    /**
     * Replacing the bean also changes what getModel returns, since both read the one field.
     */
    public void setBean( WorkCommentListBean bean) {
        this.bean = bean;
    }
    @Override
    public int getLayout() {
        return R.layout.item_work_comment_list_first;
    }


}
