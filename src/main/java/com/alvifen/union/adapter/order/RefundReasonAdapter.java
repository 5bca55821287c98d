/*
 * Lists refund reasons by title and marks the row of the checked reason as selected. The selection
 * itself is kept in each item's check flag.
 */
package com.alvifen.union.adapter.order;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.order.RefundTypeList;

import java.util.List;

public class RefundReasonAdapter extends BaseQuickAdapter<RefundTypeList, BaseViewHolder> {

    public RefundReasonAdapter(int layoutResId, @Nullable List<RefundTypeList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundTypeList reason) {
        helper.setText(R.id.tv_title, reason.getRefund_type_title());
        ConstraintLayout row = helper.getView(R.id.layout);
        // Setting the state in both branches clears it on recycled rows.
        if (reason.isCheck()) {
            row.setSelected(true);
        } else {
            row.setSelected(false);
        }
    }
}
