/*
 * Shows the user's shop orders in a tabbed, paged list and sends each row's buttons to the
 * matching follow-up screen or server action. Each tab maps to a server status code kept in
 * isStatus, and page holds the next page to fetch. Refresh, load-more, tab changes and onResume
 * all lead into getOrderData, which appends results to mList, the same list the adapter shows.
 * Order actions go through getSureOrder, or through getDeleteOrder after a confirm dialog, and a
 * successful cancel or delete reloads page 1. Responses for a status that is no longer selected
 * are dropped so they cannot mix into another tab's list.
 */
package com.alvifen.union.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.info.StringDateBean;
import com.alvifen.union.mvp.model.order.MyshopOrderListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.CloseOrderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAllOrdersActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Backing list shared with the adapter, which is built on this same instance. Clearing or
     * appending here changes the rows once the adapter is notified, and the click handlers index
     * into it by row position.
     */
    private List<MyshopOrderListBean> mList = new ArrayList<>();
    private MyAllOrderSListAdapter adapter;
    private Context mContext;
    /**
     * Server status filter sent as order_status. 0 gives the unfiltered list, and selecting a tab
     * rewrites it. Responses are compared against this value to spot stale ones.
     */
    private int isStatus = 0;
    /**
     * Index of the tab to select at start, read from the intent.
     */
    private int postision = 0;

    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * 1-based number of the page to request next. Refresh and tab changes reset it to 1, load-more
     * raises it, and a failed load-more lowers it again.
     */
    private int page = 1;
    private List<String> titleList;
    /**
     * Built on the thread that creates the activity, so message 1 pushes the current mList into
     * the adapter on that thread rather than inside the network callback.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                updateUI(mList);
            }
            return false;
        }
    });

    /**
     * Rebinds the adapter to the list and hides the empty-state view; this runs only after rows
     * were appended.
     */
    private void updateUI(List<MyshopOrderListBean> mList) {
        adapter.setNewData(mList);
        ll_isgosn.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        mContext = MyAllOrdersActivity.this;
        // The tab index and the status code come in as separate extras, and only the status code
        // decides what is loaded. For example, tab 1 pairs with status 3 in the tab listener.
        postision = getIntent().getIntExtra("postision", 0);
        isStatus = getIntent().getIntExtra("isStatus", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new MyAllOrderSListAdapter(R.layout.order_my_all_orders_items, mList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, YShopOrderDetailsActivity.class).
                        putExtra("order_id", "" + mList.get(position).getOrder_id()));
            }
        });
        // Row buttons act on the order's status code, so the same button id can lead to different
        // screens.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_dianji:
                        mContext.startActivity(new Intent(mContext, YShopOrderDetailsActivity.class).
                                putExtra("order_id", "" + mList.get(position).getOrder_id()));
                        break;
                    case R.id.iv_delete:
                        // Delete path: sends set_type 2 with dialog style 2, and only after the
                        // user confirms.
                        getIsCloseOrderDialogUI("2",mList.get(position).getOrder_id(),2);
                        break;
                    case R.id.tv_bottom://修改地址
                        mContext.startActivity(new Intent(mContext, YShopModifyAddressMainActivity.class).putExtra("order_id", mList.get(position).getOrder_id()));
                        break;
                    case R.id.tv_bottom_1:
                        // Status 3 offers cancel, 2 opens a refund request and 11 shows refund
                        // details. Any other status tracks shipping by order number.
                        if (mList.get(position).getOrder_status() == 3) {
                            getIsCloseOrderDialogUI("1",mList.get(position).getOrder_id(),1);
                        } else if (mList.get(position).getOrder_status() == 2) {
                            mContext.startActivity(new Intent(mContext, ApplyForRefundMainActivity.class).putExtra("order_id", mList.get(position).getOrder_id()));
                        } else if (mList.get(position).getOrder_status() == 11) {
                            Intent intent=new Intent(mContext, RefundDetailsMainActivity.class);
                            intent.putExtra("order_id",mList.get(position).getOrder_id());
                            startActivity(intent);
                        } else {
                            // An empty order number leaves nothing to track, so only a toast
                            // marking it as in-store pickup is shown.
                            if (mList.get(position).getOrder_no().isEmpty()){
                                ToastShowUtils.showShortToast("到店自提服务");
                            }else{
                                startActivity(new Intent(mContext, YShopLogisticsActivity.class).putExtra("order_no", mList.get(position).getOrder_no()));
                            }
                        }
                        break;
                    case R.id.tv_bottom_2:
                        // Status 3 goes to payment with the order type, and 11 opens the home
                        // screen with type 2 and closes this one. Status 2 edits the address, and
                        // every other status confirms receipt on the server.
                        if (mList.get(position).getOrder_status() == 3) {
                            mContext.startActivity(new Intent(mContext, NewYXShopPayActivity.class)
                                    .putExtra("order_id", mList.get(position).getOrder_id())
                                    .putExtra("order_type", mList.get(position).getOrder_type()));
                        } else if (mList.get(position).getOrder_status() == 11) {
                            startActivity(new Intent(mContext, HomeActivity.class).putExtra("type", 2));
                            finish();
                        } else if (mList.get(position).getOrder_status() == 2) {
                            mContext.startActivity(new Intent(mContext, YShopModifyAddressMainActivity.class).putExtra("order_id", mList.get(position).getOrder_id()));
                        } else {
                            getSureOrder(mList.get(position).getOrder_id());
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, so every return to this screen reloads page 1
        // for the current status. This covers the first load and coming back from pay, details or
        // refund screens.
        refresh.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar styling state tied to this activity.
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void setcontent() {
        title_textview.setText("我的订单");
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(1000) ends the pull animation after one second whatever the
                // request does; the response handler also closes it when the response arrives.
                refresh.finishRefresh(1000);
                page = 1;
                getOrderData(isStatus);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1000);
                // Raised before the request so getOrderData sends the new number. onError steps it
                // back if this page fails.
                page++;
                getOrderData(isStatus);
            }
        });
        getTabMy();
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
            tablayout.addTab(tablayout.newTab().setText(titleList.get(i)));
        }
        // Selected before the listener is attached, so this first choice loads nothing by itself.
        // The first load comes from onResume's autoRefresh, using isStatus from the intent.
        tablayout.getTabAt(postision).select();
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab index to server status: tab 0 sends 0, 1 sends 3, 2 sends 2, 3 sends 4, 4
                // sends 1 and 5 sends 5.
                switch (position) {
                    case 0:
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
                    default:
                        break;
                }
                page = 1;
                // This clear and the page 1 clear inside getOrderData both empty the list, so the
                // old tab's rows vanish before the new ones arrive.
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
        // A plain drawable with 2dp rounded corners becomes the selected-tab indicator.
        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setCornerRadius(SmartUtil.dp2px(2.0f));
        tablayout.setSelectedTabIndicator(mDrawable);
    }

    /**
     * Confirms receipt of one order. A passing response opens the pay-success screen with isPay 2;
     * otherwise the server's message is shown. The list is not reloaded here, because onResume
     * reloads it on return.
     */
    private void getSureOrder(String order_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", "" + order_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXSURE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printLog("确认收货", body);
                        LogUtils.printJson("->", body, "确认收货");
                        try {
                            BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());
                            if (Utils.checkData(baseResponse)) {
                                startActivity(new Intent(mContext, YShopPaySuccessActivity.class).putExtra("isPay", 2));
                            } else {
                                ToastShowUtils.showShortToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            // A body that fails to parse is reported as a network error.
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


    /****
     * 我的订单
     *
     * @param status 默认为全部
     */
    private void getOrderData(int status) {
        // Page 1 starts over: the list is emptied and the adapter told at once, so no rows show
        // while the request runs.
        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("order_status", "" + status);
        map.put("page", "" + page);
        map.put("limit", "10");
        // Records the page this request asked for, so onError can tell whether page has moved
        // since.
        final int reqPage = page;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // status is the value captured when the request was made. If the user has switched
                // tabs since, the response belongs to the old tab and is dropped, so its rows are
                // never appended to the new list.
                if (status != isStatus) {
                    return;
                }
                if (response.isSuccessful()) {
                    refresh.finishLoadMore();
                    refresh.finishRefresh();
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "优选订单列表");
                        try {
                            BaseResponse<List<MyshopOrderListBean>> baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<List<MyshopOrderListBean>>>() {
                            }.getType());
                            // Only a 200 code with at least one item appends rows. An empty or
                            // failed answer shows the empty view on page 1; on later pages the
                            // existing rows stay as they are.
                            if (baseResponse.getCode() == 200 && baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                                mList.addAll(baseResponse.getData());
                                // The adapter update is posted through mHandler rather than done
                                // here.
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                            } else {
                                if (page == 1) {
                                    ll_isgosn.setVisibility(View.VISIBLE);
                                }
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
                // Steps page back only for a failed load-more on the still-selected tab when no
                // later request has moved page. For example, page goes from 2 to 3, that load
                // fails, and page returns to 2, so the next pull asks for 3 again. A failed page 1
                // never lowers it.
                if (status == isStatus && reqPage > 1 && reqPage == page) {
                    page--;
                }
                refresh.finishRefresh();
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }


    /**
     * 关闭删除
     *
     * @param set_type 操作类型：1取消 2删除
     */
    private void getDeleteOrder(String set_type, String order_id) {
        // On success it shows the server's message and calls autoRefresh, which reloads page 1
        // through the refresh listener. hideLoading runs on both success and error.
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("set_type", set_type);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERSETING, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "订单设置");
                        try {
                            BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());
                            if (Utils.checkData(baseResponse)) {
                                ToastShowUtils.showShortToast(baseResponse.getMsg());
                                refresh.autoRefresh();
                            } else {
                                ToastShowUtils.showShortToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            ToastShowUtils.showShortToast(MyAllOrdersActivity.this.getResources().getString(R.string.net_error));
                        }
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                ToastShowUtils.showShortToast(MyAllOrdersActivity.this.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * type picks the dialog style. Nothing is sent until the dialog's confirm callback fires,
     * which passes set_type and order_id to getDeleteOrder.
     */
    private void getIsCloseOrderDialogUI(String set_type, String order_id,int type) {
        CloseOrderDialog dialog = new CloseOrderDialog(mContext,type);
        dialog.setLisenter(new CloseOrderDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                if (type==1){
                    getDeleteOrder(set_type, order_id);
                }else{
                    getDeleteOrder(set_type, order_id);
                }
            }
        });
        dialog.show();
    }

    @Override
    @OnClick(R.id.title_left_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the back-button click; the fields stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.order_activity_my_all_order;
    }

}
