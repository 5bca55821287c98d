/*
 * Shows the user's points total and a list of point records from one POST request with
 * type_integral "1", page 1 and limit 100. getAdapter, called from initView, sends that request
 * and installs the adapter. A successful response stores the whole data object, appends its list
 * to mdata, and posts what=1 so updateUI fills in the total and chooses between the list and the
 * empty view. A rejected or unparsable answer shows the empty view at once.
 */
package com.alvifen.union.ui.mine.integral;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.adapter.MyShopIntegralDetailsAdapter;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.MyWalletIntegralBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.DensityUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的积分
 */
public class MyIntegralActivity extends BaseNewActivity implements View.OnClickListener {
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    private Context mContext;
    private MyShopIntegralDetailsAdapter adapter;
    /**
     * Records appended from each response; the adapter is built over this list.
     */
    private List<MyWalletIntegralBean.ListBean> mdata = new ArrayList<>();
    /**
     * Latest response data, which updateUI reads for the total.
     */
    private MyWalletIntegralBean myWalletIntegralBean;
    int page = 1;

    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) updateUI(myWalletIntegralBean);
            return false;
        }
    });

    /**
     * The total is formatted by Utils.numberFormatMoney, and its first character is dropped before
     * display. An empty list shows the empty view only when page is 1, which is always the case
     * here because nothing raises it.
     */
    private void updateUI(MyWalletIntegralBean myWalletIntegralBean) {
        tv_integral.setText(Utils.numberFormatMoney(myWalletIntegralBean.getTotal_integral_num()).substring(1));//积分
        if (mdata != null && mdata.size() > 0) {
            adapter.setmList(mdata);
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);
        } else {
            if (page == 1) {
                recyclerview.setVisibility(View.GONE);
                ll_isgosn.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void initView() {
        mContext = this;
        // The base class's own status bar handling is turned off and ImmersionBar sets dark status
        // bar text instead. v_status is then sized to the status bar height so the content starts
        // below it.
        setisSetStatusBar(false);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        ViewGroup.LayoutParams layoutParams = v_status.getLayoutParams();
        layoutParams.height = DensityUtils.getStatusPar(mContext);
        v_status.setLayoutParams(layoutParams);
        getAdapter();

    }


    @Override
    protected void setcontent() {

    }

    private void getAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        page = 1;
        // The request goes out before the adapter exists. Its answer is applied through mHandler
        // on this same thread, which happens only after this method returns and the adapter is
        // set.
        getIntegralData("1");
        adapter = new MyShopIntegralDetailsAdapter(mContext, mdata);
        recyclerview.setAdapter(adapter);
    }

    private void getIntegralData(String typeIntegral) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type_integral", typeIntegral);
        params.put("page", page + "");
        params.put("limit", 100 + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYWALLETLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "我的积分");
                    try {
                        BaseResponse<MyWalletIntegralBean> bean = new Gson().fromJson(json, new TypeToken<BaseResponse<MyWalletIntegralBean>>() {
                        }.getType());
                        // Any exception from parsing or from reading the data falls into the
                        // catch, which shows the empty view.
                        if (Utils.checkData(bean)) {
                            myWalletIntegralBean = bean.getData();
                            mdata.addAll(bean.getData().getList());
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        } else {
                            // Unlike updateUI, a rejected answer here shows the empty view
                            // whatever the page.
                            recyclerview.setVisibility(View.GONE);
                            ll_isgosn.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        recyclerview.setVisibility(View.GONE);
                        ll_isgosn.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error only shows a toast and leaves the views as they were.
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_integral;
    }

    @OnClick({R.id.tv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending what=1 message so updateUI cannot run after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }
}
