/*
 * Shows shipment tracking for one order. getData posts the order number and the current
 * express_id, parses the reply into a MyshopLogisticsBean and hands it through mHandler to
 * updateUI. updateUI fills the tracking list, the address and courier text and, once only, the
 * parcel tabs. Choosing a tab stores that parcel's express_id and calls getData again, and
 * pull-to-refresh clears the list and does the same. mdata and noList are shared with the adapter
 * and the tab listener, and failed replies swap the content views for the empty view.
 */
package com.alvifen.union.ui.order;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.alvifen.union.R;
import com.alvifen.union.adapter.order.MyShopLogisticsAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.order.MyshopLogisticsBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.ToastShowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查看物流
 */
public class YShopLogisticsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * butterknife
     */
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_courier_number)
    TextView tv_courier_number;
    @BindView(R.id.tv_courier_company)
    TextView tv_courier_company;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.cl_layout)
    ConstraintLayout cl_layout;

    /**
     * 成员变量
     */
    private Context mContext;
    /**
     * Read from the launching Intent, so it is null before the first request if the extra is
     * absent.
     */
    private String order_no = "";
    private MyshopLogisticsBean myshopLogisticsBean;
    private MyShopLogisticsAdapter adapter;
    /**
     * Handed to MyShopLogisticsAdapter in initView; updateUI refills this same instance, so the
     * adapter keeps showing it.
     */
    private List<MyshopLogisticsBean.ExpressListBean> mdata = new ArrayList<>();
    /**
     * Parcels behind the tabs; a tab's position indexes straight into this list, so tab i must
     * match noList.get(i).
     */
    private List<MyshopLogisticsBean.ExpressNoList> noList = new ArrayList<>();

    /**
     * Keeps getTabMy to one run; without it every reply triggered by a tab click would append
     * another full set of tabs.
     */
    private boolean tabsPending = true;
    /**
     * Starts at 0, which getData sends as "0" before any tab is chosen; later set from the
     * selected tab.
     */
    private int express_id;
    private List<String> titleList;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.order_activity_shop_logistics;
    }

    @Override
    protected void initView() {
        mContext = this;
        order_no = getIntent().getStringExtra("order_no");
        // Hidden in both getData callbacks, so the first reply or transport error dismisses it.
        showLoading("正在查询...");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter holds mdata itself, so later clear/addAll calls on mdata change what it
        // shows.
        adapter = new MyShopLogisticsAdapter(R.layout.myshop_items_logistics, mdata);
        recyclerview.setAdapter(adapter);

    }

    @Override
    protected void setcontent() {
        titleTextview.setText("查看物流");
        llEmpty.setVisibility(View.GONE);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Closes the pull header after 1000 ms whatever the request does; the list is
                // emptied first so old entries vanish while the new reply is pending.
                refresh.finishRefresh(1000);
                mdata.clear();
                adapter.notifyDataSetChanged();
                getData();

            }
        });
        refresh.setEnableLoadMore(false);
        getData();
    }

    /**
     * 动态添加tab
     */
    private void getTabMy() {
        // Only called when noList is non-empty, which the selection of tab 0 below relies on;
        // titles keep noList order.
        titleList = new ArrayList<>();
        for (int i = 0; i < noList.size(); i++) {
            titleList.add(noList.get(i).getExpress_name());
        }
        for (int i = 0; i < titleList.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(titleList.get(i)));
        }
        //默认选中第一个tab
        tablayout.getTabAt(0).select();
        //添加点击事件
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The listener is attached after tab 0 is selected, so that first selection does
                // not fire another request. Example: tapping the second tab reads
                // noList.get(1).getExpress_id() and refetches with it.
                express_id = noList.get(tab.getPosition()).getExpress_id();
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //设置indicator样式
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Indicator drawable with 2dp rounded corners; no color is set here.
        gradientDrawable.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(gradientDrawable);

    }

    private void getData() {
        // Both values go as strings; express_id picks which parcel's tracking is returned.
        HashMap params = new HashMap<>();
        params.put("order_no", order_no);
        params.put("express_id", express_id + "");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXYSHOPUWLIU, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Runs before any checks, so the loading dialog closes on every transport success,
                // bad payloads included.
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String strJson = response.body().toString();
                        LogUtils.printJson("->", strJson, "查看物流");
                        try {
                            Gson gson = new Gson();
                            // The explicit generic type makes getData() yield a
                            // MyshopLogisticsBean; a parse failure or any later exception here
                            // lands in the catch and shows the empty view.
                            BaseResponse basebean = gson.fromJson(strJson, new TypeToken<BaseResponse<MyshopLogisticsBean>>() {
                            }.getType());
                            int code = basebean.getCode();
                            // Only code 200 with a data object counts as success; anything else
                            // toasts the server message and hides the list, courier block and
                            // tabs.
                            if (code == 200 && basebean.getData() != null) {
                                myshopLogisticsBean = (MyshopLogisticsBean) basebean.getData();
                                // The bean is stored in the field and only a signal is posted;
                                // updateUI reads the field on the Handler's looper.
                                Message msg = new Message();
                                msg.what = 1;
                                mHandler.sendMessage(msg);
                                refresh.finishRefresh();
                            } else {
                                ToastShowUtils.showShortToast(basebean.getMsg());

                                llEmpty.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                                cl_layout.setVisibility(View.GONE);
                                tablayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            hideLoading();
                            refresh.finishRefresh();

                            llEmpty.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                            cl_layout.setVisibility(View.GONE);
                            tablayout.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure only toasts; the views keep whatever the last successful
                // reply put there.
                super.onError(response);
                hideLoading();
                refresh.finishRefresh();
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });


    }


    @Override
    @OnClick({
            R.id.title_left_back,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.title_left_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending what=1 message so updateUI does not run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Bound to the looper of the thread that constructs the activity; only what == 1 is handled.
     */
    private Handler mHandler = new Handler(message -> {
        switch (message.what) {
            case 1:
                updateUI(myshopLogisticsBean);
                break;
        }
        return false;
    });

    private void updateUI(MyshopLogisticsBean myshopLogisticsBean) {
        if (myshopLogisticsBean != null) {

            //物流信息 express_list
            if (myshopLogisticsBean.getExpress_list() != null && myshopLogisticsBean.getExpress_list().size() > 0) {
                // Cleared and refilled in place before setNewData, so the adapter and mdata stay
                // one list.
                mdata.clear();
                mdata.addAll(myshopLogisticsBean.getExpress_list());
                llEmpty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                cl_layout.setVisibility(View.VISIBLE);

                adapter.setNewData(mdata);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
                cl_layout.setVisibility(View.GONE);

            }

            //tablayout express_no_list
            if (myshopLogisticsBean.getExpress_no_list() != null && myshopLogisticsBean.getExpress_no_list().size() > 0) {
                // Replaced on every reply even when tabs already exist, so tab clicks read the
                // latest ids.
                noList.clear();
                noList.addAll(myshopLogisticsBean.getExpress_no_list());
                //tab动态添加数据
                if (tablayout != null) {
                    // Builds tabs on the first reply that has parcels, or again if the tab layout
                    // holds none; otherwise the existing tabs stay.
                    if (tabsPending || tablayout.getTabCount() == 0) {
                        getTabMy();
                        tabsPending = false;
                    }
                    tablayout.setVisibility(View.VISIBLE);
                }
            } else {
                //隐藏tablayout
                tablayout.setVisibility(View.GONE);
            }

            //物流地址
            tv_address.setText(myshopLogisticsBean.getShipping_address_info());
            // Address and courier fields are set on every successful reply, even when the tracking
            // list is empty.
            tv_courier_number.setText(myshopLogisticsBean.getExpress_info().getExpress_no());
            tv_courier_company.setText(myshopLogisticsBean.getExpress_info().getExpress_name());

        }
    }


}
