/*
 * Fills each row of a service-center list from a plain text label. The label is shown as the row's
 * text, the row container is registered for child clicks, and the icon is picked by matching the
 * label against a fixed set of strings.
 */
package com.alvifen.union.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;

import java.util.List;

/**
 * 我的服务中心
 */
public class MineServiceCenterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MineServiceCenterAdapter(@Nullable List<String> data) {
        // Every row uses the same item layout. BaseQuickAdapter treats a null list as an empty
        // one.
        super(R.layout.item_mine_service_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
        // Clicks on the row container go to the adapter's item-child click listener, so the host
        // screen reacts by view id and position.
        helper.addOnClickListener(R.id.ll_item);
        ImageView icon = helper.getView(R.id.iv_icon);

        // The match is exact on the label text; a label outside these nine cases leaves the
        // ImageView as it was.
        switch (item) {
            case "实名认证":
                icon.setImageResource(R.mipmap.ic_mine_real_name);
                break;
            case "我的盟友":
                icon.setImageResource(R.mipmap.ic_mine_my_ally);
                break;
            case "交易记录":
                icon.setImageResource(R.mipmap.ic_mine_transaction);
                break;
            case "积分记录":
                icon.setImageResource(R.mipmap.ic_mine_point_record);
                break;
            case "我的地址":
                icon.setImageResource(R.mipmap.ic_mine_my_address);
                break;
            case "发票管理":
                icon.setImageResource(R.mipmap.ic_mine_invoice_management);
                break;
            case "常见问题":
                icon.setImageResource(R.mipmap.ic_mine_common_problem);
                break;
            case "萌萌客服":
                icon.setImageResource(R.mipmap.ic_mine_customer_service);
                break;
            case "关于我们":
                icon.setImageResource(R.mipmap.ic_mine_about_us);
                break;
        }
    }
}
