/*
 * Lists the tracking steps of a shipment, one row per step with its time, description and status.
 * A connecting line is drawn below every row except the last.
 */
package com.alvifen.union.adapter.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.order.MyshopLogisticsBean;

import java.util.List;

public class MyShopLogisticsAdapter extends BaseQuickAdapter<MyshopLogisticsBean.ExpressListBean, BaseViewHolder> {


    public MyShopLogisticsAdapter(int layoutResId, @Nullable  List<MyshopLogisticsBean.ExpressListBean> data) {
        super(layoutResId, data);


    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper,   MyshopLogisticsBean.ExpressListBean item) {
        // Replaces every space in the time with a line break, so a date and time separated by a
        // space stack on two lines; a null time would throw here.
        helper.setText(R.id.tv_time, item.getFtime().replace(" ","\n"))
               .setText(R.id.tv_context,item.getContext() )
               .setText(R.id.tv_title,item.getStatus() )
        ;

        final TextView tv_lines = helper.getView(R.id.tv_lines);
        final TextView tv_title = helper.getView(R.id.tv_title);


        // The title colour is set on each bind because rows are recycled.
        tv_title.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        if (helper.getLayoutPosition() == getItemCount() - 1) { //如果是最后一个
            tv_lines.setVisibility(View.GONE);
        }else{
            tv_lines.setVisibility(View.VISIBLE);
        }
    }
}
