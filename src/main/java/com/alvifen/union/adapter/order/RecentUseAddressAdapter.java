/*
 * Binds recently used addresses into rows that show the name, a partly hidden phone number and the
 * full address joined from province, city, region and street. The row of the checked address is
 * marked as selected.
 */
package com.alvifen.union.adapter.order;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.order.ModifyAddressBean;

import java.util.List;

public class RecentUseAddressAdapter extends BaseQuickAdapter<ModifyAddressBean.AddressList, BaseViewHolder> {


    public RecentUseAddressAdapter(int layoutResId, @Nullable List<ModifyAddressBean.AddressList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModifyAddressBean.AddressList address) {
        helper.setText(R.id.tv_name, address.getName())
                .setText(R.id.tv_phone, maskPhone(address.getMobile_number()))
                .setText(R.id.tv_address, address.getProvince_name() + address.getCity_name()
                        + address.getRegion_name() + address.getAddress());
        ConstraintLayout row = helper.getView(R.id.layout);
        // Both branches set the state, so a recycled row never keeps another address's selection.
        if (address.isCheck()) {
            row.setSelected(true);
        } else {
            row.setSelected(false);
        }
    }

    /**
     * Keeps the first three characters and everything from index 7, hiding indexes 3 to 6:
     * 12345678901 becomes 123****8901. A null or empty number gives an empty string.
     */
    private String maskPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return "";
    }
}
