/*
 * Wraps one PayListBean as a row using the item_pay_list layout and returns it as the row's model.
 * It also supplies two visibility values, one from the bean's discount tips and one from whether
 * the row is the first in the list.
 */
package com.alvifen.union.adapter.meitem;

import android.view.View;

import com.alvifen.union.R;
import com.alvifen.union.mvp.model.BaseItemModel;
import com.alvifen.union.mvp.model.order.PayListBean;
import com.alvifen.union.util.StringUtil;

public class PlayListItem extends BaseMeItem {
    public PlayListItem(PayListBean bean, boolean is_first_pos) {
        this.bean = bean;
        this.is_first_pos = is_first_pos;
    }

    public PayListBean bean;

    private boolean is_first_pos = true;


    @Override
    public BaseItemModel getModel() {
        return bean;
    }

    /**
     * GONE when the discount tips text is empty, otherwise VISIBLE.
     */
    public int getVisible_hint_red(){
        if(StringUtil.isEmpty(bean.getDiscount_tips())){
            return View.GONE;
        }else{
            return View.VISIBLE;
        }
    }

    /**
     * The first row hides this line, and every other row shows it.
     */
    public int getVisble_v_line(){
        if(is_first_pos){
            return View.GONE;
        }else{
            return View.VISIBLE;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_pay_list;
    }
}
