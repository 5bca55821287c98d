/*
 * Shows an order list as a paged, tab-filtered RecyclerView with pull-to-refresh and load-more,
 * and sends each row's buttons to the detail, payment, refund, address, logistics and
 * confirm-receipt actions. initView sets up the list and its click handlers, then setcontent
 * installs the refresh listeners, builds the tabs and makes the first request. Tab changes,
 * refreshes and load-more all go through getOrderData, which appends server pages to mList and
 * posts a Handler message so updateUI hands that list to the adapter. The fields isStatus, page
 * and requestSeq are shared by these callbacks and decide which filter, which page and which
 * response counts. Cancel, delete and confirm-receipt are separate POSTs, and cancel and delete
 * reload the list on success.
 */
package com.alvifen.union.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.alvifen.union.R;
import com.alvifen.union.adapter.order.MyAllOrderSListAdapter;
import com.alvifen.union.base.BaseFragment;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.info.StringDateBean;
import com.alvifen.union.mvp.model.order.MyshopOrderListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.util.DensityUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.CloseOrderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAllOrdersFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Empty-state view: made visible when the first page comes back with no orders, and hidden
     * again by updateUI.
     */
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;

    /**
     * Drives both pull-to-refresh and load-more; autoRefresh calls also end up in the onRefresh
     * listener set in setcontent.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.title_left_back)
    ImageView title_left_back;


    /**
     * Tab captions; an entry's index is the tab position that onTabSelected maps to a server
     * status.
     */
    private List<String> titleList;
    private MyAllOrderSListAdapter adapter;
    /**
     * The one list behind the adapter: the adapter is built on it and updateUI passes it again,
     * and every click handler indexes it by adapter position, so it must stay in step with what is
     * shown.
     */
    private List<MyshopOrderListBean> mList = new ArrayList<>();

    private Context mContext;

    /**
     * order_status filter sent with each list request; 0 is sent for the first tab, and the value
     * comes either from the arguments or from the tab mapping.
     */
    private int isStatus = 0;
    /**
     * Tab index to preselect, read from the arguments; it must be 0 to 5 because getTabMy creates
     * six tabs.
     */
    private int postision = 0;
    /**
     * 1-based number of the next page to request; reset to 1 on refresh and tab change, raised by
     * load-more, and stepped back when a later page fails.
     */
    private int page = 1;
    /**
     * Increases with each list request; only the response of the latest request is used.
     */
    private int requestSeq = 0;

    @Override
    public int getLayoutId() {
        return R.layout.order_activity_my_all_order;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(getActivity());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the refresh listener on every resume, so coming back from the detail, payment or
        // refund screens reloads page 1.
        refresh.autoRefresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar instance tied to this fragment.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onClick(View view) {

    }
    /**
     * Handler(Callback) binds to the looper of the thread that builds the fragment, so what==1
     * runs updateUI there. Returning false only lets default handling run, which does nothing
     * here.
     */
    private Handler mHandler = new Handler(new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    updateUI(mList);
                    break;
            }
            return false;
        }
    });

    /**
     * Gives the adapter the accumulated list, which now holds at least one order, so the empty
     * view is hidden.
     */
    private void updateUI(List<MyshopOrderListBean> mList){
        adapter.setNewData(mList);
        ll_isgosn.setVisibility(View.GONE);
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();
        title_left_back.setVisibility(View.GONE);
        // Sizes the v_status spacer to the status-bar height from DensityUtils so the title sits
        // below the bar.
        ViewGroup.LayoutParams lp = v_status.getLayoutParams();
        lp.height = DensityUtils.getStatusPar(mContext);
        v_status.setLayoutParams(lp);
        // Arguments are optional; a missing key defaults to 0, meaning the first tab and status 0.
        if (getArguments() != null) {
            postision = getArguments().getInt("postision", 0);
            isStatus = getArguments().getInt("isStatus", 0);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new MyAllOrderSListAdapter(R.layout.order_my_all_orders_items, mList);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, YShopOrderDetailsActivity.class)
                        .putExtra("order_id","" + mList.get(position).getOrder_id()));
            }
        });

        // Child buttons act on the row's order_status, so the same view id does different things
        // on different rows.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Opens the dialog in delete mode with set_type "2"; the request goes out
                        // only after the user confirms.
                        getIsCloseOrderDialogUI("2", mList.get(position).getOrder_id(), 2);
                        break;
                    case R.id.tv_bottom:
                        //修改收货地址
                        mContext.startActivity(new Intent(mContext, YShopModifyAddressMainActivity.class)
                                .putExtra("order_id", mList.get(position).getOrder_id()));
                        break;
                    case R.id.ll_dianji:
                        mContext.startActivity(new Intent(mContext, YShopOrderDetailsActivity.class)
                                .putExtra("order_id","" + mList.get(position).getOrder_id()));
                        break;
                    // Branches on status 3, 2 and 11, with every other status falling through to
                    // the logistics case.
                    case R.id.tv_bottom_1:
                        if (mList.get(position).getOrder_status() == 3) {
                            //取消订单
                            getIsCloseOrderDialogUI("1", mList.get(position).getOrder_id(), 1);
                        } else if (mList.get(position).getOrder_status() == 2) {
                            //申请退款
                            mContext.startActivity(new Intent(mContext, ApplyForRefundMainActivity.class)
                                    .putExtra("order_id", mList.get(position).getOrder_id()));
                        } else if (mList.get(position).getOrder_status() == 11) {
                            //退款详情
                            Intent intent = new Intent(mContext, RefundDetailsMainActivity.class);
                            intent.putExtra("order_id", mList.get(position).getOrder_id());
                            startActivity(intent);
                        } else {
                            // An empty order_no means there is no shipment to track, so a pickup
                            // notice is shown instead of opening logistics.
                            if (mList.get(position).getOrder_no().isEmpty()) {
                                ToastShowUtils.showShortToast("到店自提服务");
                                return;
                            }
                            //物流详情
                            startActivity(new Intent(mContext, YShopLogisticsActivity.class).putExtra("order_no", mList.get(position).getOrder_no()));
                        }
                        break;
                    // Status 3 goes to payment, 11 to HomeActivity with type 2, and 2 to address
                    // editing; any other status sends confirm-receipt at once, with no dialog.
                    case R.id.tv_bottom_2:
                        if (mList.get(position).getOrder_status() == 3) {
                            //去支付
                            mContext.startActivity(new Intent(mContext, NewYXShopPayActivity.class)
                                    .putExtra("order_id", mList.get(position).getOrder_id())
                                    .putExtra("order_type", mList.get(position).getOrder_type()));
                        } else if (mList.get(position).getOrder_status() == 11) {
                            //继续购物
                            startActivity(new Intent(mContext, HomeActivity.class).putExtra("type", 2));
                        } else if (mList.get(position).getOrder_status() == 2) {
                            //修改收货地址
                            mContext.startActivity(new Intent(mContext, YShopModifyAddressMainActivity.class)
                                    .putExtra("order_id", mList.get(position).getOrder_id()));
                        } else {
                            //确认收货
                            getSureOrder(mList.get(position).getOrder_id());
                        }
                        break;
                }
            }
        });
        // Called last, because its first request relies on the adapter set up above.
        setcontent();
    }

    void setcontent() {
        title_textview.setText("我的订单");
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(1000) closes the header after one second whether or not the
                // response has arrived; the response handler closes it again.
                refresh.finishRefresh(1000);
                // With page back at 1, getOrderData clears mList before the request.
                page = 1;
                getOrderData(isStatus);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1000);
                // page moves forward before the request; for example, after pages 1 and 2 have
                // loaded it becomes 3, and a failure sets it back to 2.
                page++;
                getOrderData(isStatus);
            }
        });

        getTabMy();
        // First load uses the isStatus from the arguments; selecting the tab in getTabMy happened
        // before its listener existed, so it did not fetch or overwrite isStatus.
        getOrderData(isStatus);
    }

    private void getTabMy() {
        titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("待付款");
        titleList.add("待发货");
        titleList.add("待收货");
        titleList.add("已完成");
        titleList.add("已取消");

        for (int i = 0; i < titleList.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(titleList.get(i)));//添加tab选项卡
        }
        // Runs before addOnTabSelectedListener, so preselecting a tab neither requests data nor
        // remaps isStatus.
        tablayout.getTabAt(postision).select();

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab-to-status mapping is not in position order: 0→0, 1→3, 2→2, 3→4, 4→1,
                // 5→5. For example, tab 1 requests order_status 3, the status for which the row
                // buttons offer cancel and pay.
                switch (tab.getPosition()) {
                    case 0:
                        //默认为0，全部
                        isStatus = 0;
                        break;
                    case 1:
                        isStatus = 3;
                        break;
                    case 2:
                        isStatus = 2;
                        break;
                    case 3:
                        isStatus = 4;
                        break;
                    case 4:
                        isStatus = 1;
                        break;
                    case 5:
                        isStatus = 5;
                        break;
                }
                // Resets the paging so the new filter's first page does not get appended to the
                // old filter's rows.
                page = 1;
                mList.clear();
                getOrderData(isStatus);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Replaces the selected-tab indicator with a GradientDrawable that has 2dp corners; no
        // colour is set on it here.
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(drawable);
    }

    /**
     * Posts order_id to YXSURE; if Utils.checkData accepts the response, YShopPaySuccessActivity
     * opens with isPay 2, otherwise the server message is shown. The list is not reloaded here;
     * onResume reloads it on return.
     */
    private void getSureOrder(final String order_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", "" + order_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXSURE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printLog("确认收货", json);
                        LogUtils.printJson("->", json, "确认收货");
                        try {
                            // A body that does not parse falls into the catch and shows the
                            // network-error toast.
                            BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());
                            if (Utils.checkData(baseResponse)) {
                                startActivity(new Intent(mContext, YShopPaySuccessActivity.class).putExtra("isPay", 2));
                            } else {
                                ToastShowUtils.showShortToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            refresh.finishRefresh();
                            ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refresh.finishRefresh();
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Requests one page of up to 10 orders for the given status from YXORDERLIST. Only the
     * callbacks of the latest call may change the list or the page number.
     */
    private void getOrderData(int isStatus) {
        // Page 1 means a fresh list, so stale rows are removed and the adapter notified before the
        // response arrives.
        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("order_status", "" + isStatus);
        map.put("page", "" + page);
        map.put("limit", "10");
        // Tags this request: if a tab change raises requestSeq to 5 while request 4 is still in
        // flight, request 4's reply sees 4 != 5 and is dropped.
        final int seq = ++requestSeq;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (seq != requestSeq) {
                    return;
                }
                if (response.isSuccessful()) {
                    refresh.finishLoadMore();
                    refresh.finishRefresh();
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printJson("->", json, "优选订单列表");
                        try {
                            BaseResponse<List<MyshopOrderListBean>> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<List<MyshopOrderListBean>>>() {
                            }.getType());
                            // Only a successful, non-empty page is appended; it is then shown
                            // through the Handler message.
                            if (baseResponse.getCode() == 200 && baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                                mList.addAll(baseResponse.getData());
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                            } else {
                                // An empty first page shows the empty view; an empty later page
                                // leaves the list as it is.
                                if(page == 1){
                                    ll_isgosn.setVisibility(View.VISIBLE);
                                }
                            }

                        } catch (Exception e) {
                            // A page that cannot be parsed is rolled back, so the next load-more
                            // asks for the same page again.
                            if (page > 1) {
                                page--;
                            }
                            refresh.finishRefresh();
                            ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only the latest request may roll back page, so a stale error cannot move the
                // page number of the newer request.
                if (seq == requestSeq && page > 1) {
                    page--;
                }
                refresh.finishRefresh();
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Posts order_id and set_type to YXORDERSETING; on success it shows the server message and
     * autoRefresh reloads page 1 so the row shows its new state.
     */
    private void getDeleteOrder(String set_type, final String order_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("set_type", set_type);//set_type: 1 订单取消，2 订单删除
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERSETING, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // hideLoading runs on both the success and error paths, before the result is
                // checked.
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printJson("->", json, "订单设置");
                        try {
                            BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());
                            if (Utils.checkData(baseResponse)) {
                                ToastShowUtils.showShortToast(baseResponse.getMsg());
                                refresh.autoRefresh();
                            } else {
                                ToastShowUtils.showShortToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            ToastShowUtils.showShortToast(mContext.getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                ToastShowUtils.showShortToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 是否取消订单
     */
    private void getIsCloseOrderDialogUI(final String set_type, final String order_id, final int type) {
        // type picks the dialog's mode (callers pass 1 for cancel and 2 for delete); the request
        // with set_type is sent only from isGiveUp.
        CloseOrderDialog dialog = new CloseOrderDialog(mContext, type);
        dialog.setLisenter(new CloseOrderDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                if (type == 1) {
                    getDeleteOrder(set_type, order_id);
                } else {
                    getDeleteOrder(set_type, order_id);
                }
            }
        });
        dialog.show();
    }
}
