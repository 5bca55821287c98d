/*
 * Loads VIP information for the mine screen. doRequestVIPInfo posts a map through the HttpUtils
 * singleton and passes either the parsed VIPInfoBean or an empty state to MineContract.View. The
 * context given to the constructor serves as the request tag and the source of string resources.
 */
package com.alvifen.union.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BasePresenter;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.contract.MineContract;
import com.alvifen.union.mvp.model.LoginModel;
import com.alvifen.union.mvp.model.MineModel;
import com.alvifen.union.mvp.model.callbackbean.VIPInfoBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class MinePresenter extends BasePresenter implements MineContract.Presenter {
    private MineContract.View mineView;
    private MineModel mineModel;
    private LoginModel mLoginModel;

    private Context mContext;

    /**
     * The context is passed separately from the view, so unlike in LoginPresenter the view need
     * not be a Context itself.
     */
    public MinePresenter(Context ctx,MineContract.View mineView){
        this.mineView = mineView;
        mineModel = new MineModel();
        mContext = ctx;
    }

    @Override
    public void doRequestVIPInfo() {
        // The map starts empty. The Map overload of commonPostRequest fills it with access_type,
        // system_type, version, user_token and imei, so the body carries only those keys.
        Map<String,String> mapParam = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext,UrlControl.VIPINFO, mapParam, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mineView.hideLoading();
                // An unsuccessful response or a null body leaves the view unchanged apart from the
                // hideLoading call above.
                if (response.isSuccessful()){
                    if (response.body() != null){
                        String jsonString = response.body().toString();
                        LogUtils.printJson("->",jsonString,"会员信息");
                        try {
                            BaseResponse<VIPInfoBean> baseResponse = new Gson().fromJson(jsonString,new TypeToken<BaseResponse<VIPInfoBean>>(){}.getType());
                            // Only code 200 counts as success here, checked directly rather than
                            // through Utils.checkData. Any other code, and any parse exception,
                            // shows the empty state instead of an error toast.
                            if (baseResponse.getCode() == 200){
                                VIPInfoBean infoBean = baseResponse.getData();
                                mineView.showVIPInfo(infoBean);
                            } else {
                                mineView.showEmptyInfo();
                            }
                        } catch (Exception e){
                            mineView.showEmptyInfo();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mineView.hideLoading();
                mineView.showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

}
