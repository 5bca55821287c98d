/*
 * Links a Presenter that asks for VIP info to a View that shows it or an empty state; the Model
 * declares no methods.
 */
package com.alvifen.union.mvp.contract;

import com.alvifen.union.base.BaseView;
import com.alvifen.union.mvp.model.callbackbean.VIPInfoBean;

public interface MineContract {
    interface View extends BaseView {
        //显示VIP信息
        void showVIPInfo(VIPInfoBean vipInfoBean);

        void showEmptyInfo();
    }

    interface Presenter {
        //请求VIP信息
        void doRequestVIPInfo();
    }

    interface Model {
    }
}
