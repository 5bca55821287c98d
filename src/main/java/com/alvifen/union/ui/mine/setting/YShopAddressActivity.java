/*
 * Lists the user's shipping addresses with pull-to-refresh and paged loading, and lets a row be
 * edited or, when opened with isSureOrder, picked and returned. Each onResume triggers a refresh,
 * which clears mdata, resets page to 1 and calls getData. getData appends the results to mdata,
 * and a message to mHandler makes updateForMe show either the list or the empty view. The adapter,
 * the row click handlers and updateForMe all work on the same mdata list, so a row position
 * indexes directly into it.
 */
package com.alvifen.union.ui.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alvifen.union.R;
import com.alvifen.union.adapter.MyShopAddressAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 优选地址
 */
public class YShopAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView title_textview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.btn_add_address)
    Button btn_add_address;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    private Context mContext;
    /**
     * Page number sent by getData: reset to 1 on refresh, incremented on load more, and stepped
     * back when a request fails.
     */
    private int page = 1;
    private MyShopAddressAdapter mMyAdapter;
    /**
     * Read from the intent; any value above 0 lets rows be chosen, and exactly 1 also saves the
     * chosen address to preferences.
     */
    private int isSureOrder = 0;
    private List<ShippingAddressBean> mdata = new ArrayList<>();
    /*
     * 列表刷新
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1)
                updateForMe(mdata);
            return false;
        }
    });
    private void updateForMe(List<ShippingAddressBean> datalist) {
        //设置地址列表
        if (datalist != null && datalist.size() > 0) {
            mMyAdapter.setmList(datalist);
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            ll_isgosn.setVisibility(View.VISIBLE);
        }
    }

    protected void initView() {
        mContext = this;
        isSureOrder = getIntent().getIntExtra("isSureOrder", 0);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        //设置布局管理器
        recyclerview.setLayoutManager(mLinearLayoutManager);
        mMyAdapter = new MyShopAddressAdapter(mContext, mdata);
        recyclerview.setAdapter(mMyAdapter);
        // When the adapter reports a click on a row, listeners bound to that position are
        // installed on the row's edit area and, in selection mode, on the row itself.
        mMyAdapter.setOnItemClickListener((holder, position) -> {
            LinearLayout ll_edit = holder.itemView.findViewById(R.id.ll_edit);
            editListData(ll_edit, position);
            if (isSureOrder > 0)
                getList(holder, position);
        });

    }


    private void getList(MyShopAddressAdapter.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("选择地址成功");
                if (isSureOrder == 1) {
                    //保存用户选择的收货地址
                    PreferencesUtils.saveAddressData(mContext, mdata.get(position));
                }
                // RESULT_OK tells the caller that a choice was made; with isSureOrder above 1 the
                // choice is not saved here.
                YShopAddressActivity.this.setResult(Activity.RESULT_OK);
                finish();
            }
        });

    }

    private void editListData(LinearLayout ll_edit, int position) {
        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up when the edit area is clicked, so it reflects mdata at
                // that moment; type 1 is sent along with it to the edit screen.
                ShippingAddressBean bean = mdata.get(position);
                Intent intent = new Intent(mContext, YShopEditAddressActivity.class);
                intent.putExtra("ShippingAddressBean", bean);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back, including after the edit screen
        // closes.
        refresh.autoRefresh();
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "" + page);
        // Each request asks for 20 rows.
        params.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXADDRESSLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printJson("->", data, "优选地址列表");
                    try {
                        Gson gson = new Gson();
                        Type jsonType = new TypeToken<BaseResponse<List<ShippingAddressBean>>>() {
                        }.getType();
                        BaseResponse<List<ShippingAddressBean>> baseResponse = gson.fromJson(data, jsonType);
                        if (Utils.checkData(baseResponse)) {
                            // Appends rather than replaces, which is why onRefresh clears mdata
                            // first; when checkData fails nothing is added and no message is sent.
                            mdata.addAll(baseResponse.getData());
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                            refresh.finishRefresh();
                        }
                    } catch (Exception e) {
                        // A failure while parsing shows the network error text and sends no list
                        // update.
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                // Steps the page back so the next load more asks for the same page again: a failed
                // page 3 leaves page at 2, and the next load more requests 3 again.
                if (page > 1)
                    page--;
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void setcontent() {
        title_textview.setText("收货地址");
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator closes after 1500 ms whether or not the request has returned. The
                // list is emptied on screen before the new page arrives.
                refresh.finishRefresh(1500);
                mdata.clear();
                mMyAdapter.notifyDataSetChanged();
                page = 1;
                getData();

            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                // Load more fetches the next page, and getData appends it to the current list.
                page++;
                getData();

            }
        });
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_address_myshop;
    }


    @OnClick({R.id.btn_add_address, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add_address:
                Intent intent = new Intent(mContext, YShopEditAddressActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending list-update messages so that updateForMe does not run after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

}
