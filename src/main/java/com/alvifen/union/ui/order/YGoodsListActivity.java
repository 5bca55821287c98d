/*
 * Searches goods by title with sort filters and shows the results in a two-column grid, with
 * pull-to-refresh and load-more paging. The filters live in three string fields that every request
 * sends along with the search text, the page and a fixed limit of 20; each tab click clears them
 * through resetTab, sets one and reloads page 1. getdata posts the request, appends accepted rows
 * to mList and sends handler message 2, and updateForMe then gives the list to the adapter or
 * shows the empty view. requestSeq stamps each page-1 request so that replies to superseded
 * searches are dropped.
 */
package com.alvifen.union.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alvifen.union.R;
import com.alvifen.union.adapter.order.YxShopListAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.order.MyshopHomeBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.SpaceItemDecoration;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YGoodsListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tab_comprehensive)
    TextView tabComprehensive;
    @BindView(R.id.tab_sales)
    TextView tabSales;
    @BindView(R.id.tab_profit)
    TextView tabProfit;
    @BindView(R.id.tab_price)
    TextView tabPrice;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.et_searchstr)
    EditText etSearchstr;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private Context mContext;
    /**
     * "", "desc" or "asc"; only the price tab sets it.
     */
    private String type_price = "";
    /**
     * "1" while the profit tab is active, otherwise "".
     */
    private String is_new = "";
    private String type_sales = "";
    /**
     * 1 means the next price click sorts "desc" with the up icon, 2 means "asc" with the down
     * icon; it flips on each price click. resetTab leaves it alone, so price, then sales, then
     * price again gives "asc".
     */
    int priceSortToggle = 1;
    private String searchContent = "";
    /**
     * Rows from all pages loaded so far; the same list object is handed to the adapter in
     * setcontent and again in updateForMe.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> mList = new ArrayList<>();
    private int page = 1;// 当前mfresh页码
    /**
     * Raised for each page-1 request; load-more reuses the current value, so its reply is still
     * accepted unless a newer page-1 request has started.
     */
    private int requestSeq;
    private YxShopListAdapter adapter;
    private MyshopHomeBean myshopHomeBean;


    @Override
    protected int setLayoutInflateID() {
        return R.layout.order_activity_yx_goods_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mContext = this;
        if (getIntent() != null) {
            // The "itemtitle" extra seeds both the query and the search box.
            searchContent = getIntent().getStringExtra("itemtitle");
            etSearchstr.setText(searchContent);
            // The TextWatcher is attached below, so the setText above does not reach it and the
            // icon visibility is set here by hand.
            if (searchContent.length() > 0) {
                ivClear.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
            }
        }

        etSearchstr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps searchContent equal to the box on every edit, so any reload sends the
                // current text even without pressing search.
                searchContent = etSearchstr.getText().toString();
                if (searchContent.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                    tvSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearchstr.setOnKeyListener(new View.OnKeyListener() {//输入完后按键盘上的搜索键【回车键改为了搜索】
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter hides the keyboard and starts a refresh; returning false leaves the key
                // event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {//修改回车键功能
                    // 先隐藏键盘
                    ((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // autoRefresh fires the OnRefreshListener set in setcontent, which reloads
                    // page 1 with the current text.
                    refresh.autoRefresh();
                }

                return false;
            }
        });

        // Starts with the comprehensive tab highlighted, matching the empty filter fields.
        tabComprehensive.setBackgroundResource(R.drawable.greenbg);
        tabComprehensive.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void setcontent() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(layoutManager);
        // The adapter wraps mList itself, so changes to mList show after a notify.
        adapter = new YxShopListAdapter(R.layout.order_item_yx_shop, mList);
        recyclerview.addItemDecoration(new SpaceItemDecoration(20, false));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList, and the row's gid is passed under the extra "gid".
                startActivity(new Intent(mContext, YShopDetailsActivity.class)
                        .putExtra("gid",mList.get(position).getGid()));
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh animation ends after 1500 ms whether or not the reply has arrived.
                refresh.finishRefresh(1500);
                // Cleared before page 1, as getdata expects for a fresh list.
                mList.clear();
                page = 1;
                getdata();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                // Raised before the request; onLoadFailed steps it back if the load fails.
                page++;
                getdata();
            }
        });

        showLoading(getResources().getString(R.string.hint_dialog_loading));
        // First load: mList is empty and page is 1, so this takes a new requestSeq.
        getdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getdata() {
        // Example: requestSeq is 3 and a tab click asks for page 1, so seq is 4; a later load-more
        // also uses 4. If another tab is clicked before that reply, requestSeq becomes 5 and the
        // reply stamped 4 is dropped.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        if (page == 1) {
            // Callers clear mList before asking for page 1.
            adapter.notifyDataSetChanged();
        }
        HashMap<String, String> map = new HashMap<>();
        // 筛选条件
        map.put("goods_title",  searchContent);
        map.put("type_price", type_price);
        map.put("is_new", is_new);
        map.put("type_sales", type_sales);
        map.put("page", page + "");
        map.put("limit", "20");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXSEARCH, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden before the staleness check, so a stale reply still closes
                // it.
                hideLoading();
                if (seq != requestSeq) {
                    return;
                }
                // An unsuccessful response or a null body changes nothing: no rows are added and
                // page keeps its value.
                if (response.isSuccessful() && response.body() != null) {
                    String resultStringJson = response.body().toString();
                    LogUtils.printLog("搜索列表", resultStringJson);
                    LogUtils.printJson("->", resultStringJson, "优选搜索列表");
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                        }.getType();
                        BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>> baseResponse = gson.fromJson(resultStringJson, type);
                        // Only a reply that passes checkData adds to the list. A failed or empty
                        // check refreshes the view so a cleared list shows the empty view.
                        if (Utils.checkData(baseResponse)) {
                            mList.addAll(baseResponse.getData());

                            Message message = new Message();
                            message.what = 2;
                            // Message 2 makes the handler run updateForMe with mList on the main
                            // looper.
                            mHandler.sendMessage(message);
                        } else {
                            onLoadFailed();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onLoadFailed();
                        // A parse failure is handled like a failed check, plus a network-error
                        // toast.
                        ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                // An error for a superseded request is ignored, like a stale success.
                if (seq != requestSeq) {
                    return;
                }
                onLoadFailed();
                ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Undoes the increment made for load-more so the next load-more retries the same page: page 3
     * failing goes back to 2 and the next load asks for 3 again. Page 1 stays 1. It then redraws
     * from whatever mList holds, which shows the empty view when a page-1 load failed.
     */
    private void onLoadFailed() {
        if (page > 1) {
            page--;
        }
        mHandler.sendEmptyMessage(2);
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tab_comprehensive, R.id.tab_sales, R.id.tab_profit, R.id.tab_price, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the box fires the TextWatcher, which hides the clear and search icons;
                // the list is not reloaded.
                searchContent = "";
                etSearchstr.setText("");
                break;
            case R.id.tab_comprehensive:// 综合
                // resetTab clears all three filters, so each tab sets its own filter only after
                // this call.
                resetTab();
                tabComprehensive.setBackgroundResource(R.drawable.greenbg);
                tabComprehensive.setTextColor(getResources().getColor(R.color.white));
                mList.clear();
                page = 1;
                getdata();
                break;
            case R.id.tab_sales:// 销量
                resetTab();
                tabSales.setBackgroundResource(R.drawable.greenbg);
                tabSales.setTextColor(getResources().getColor(R.color.white));
                type_sales = "desc";
                mList.clear();
                page = 1;
                getdata();
                break;
            case R.id.tab_profit:// 利润率。。跟新品处理一致：都是is_new
                resetTab();
                tabProfit.setBackgroundResource(R.drawable.greenbg);
                tabProfit.setTextColor(getResources().getColor(R.color.white));

                // The profit tab sends is_new = "1", the same parameter the code comment says
                // "new" uses.
                is_new = "1";
                mList.clear();
                page = 1;
                getdata();
                break;
            case R.id.tab_price:// 价格
                resetTab();
                tabPrice.setBackgroundResource(R.drawable.greenbg);
                tabPrice.setTextColor(getResources().getColor(R.color.white));
                // The icon, the sort value and the reload come first; the toggle flips last, ready
                // for the next click.
                if (priceSortToggle == 1) {
                    setSortIcon(R.drawable.selected_up, tabPrice);
                    type_price = "desc";
                    mList.clear();
                    page = 1;
                    getdata();
                    priceSortToggle = 2;
                } else {
                    setSortIcon(R.drawable.selected_down, tabPrice);
                    type_price = "asc";
                    mList.clear();
                    page = 1;
                    getdata();
                    priceSortToggle = 1;
                }
                break;
            case R.id.tv_search:
                mList.clear();
                page = 1;
                getdata();
                break;
        }
    }

    /**
     * setCompoundDrawables draws with the bounds already on the drawable, so they are set to its
     * minimum size first or the icon would not be sized.
     */
    public void setSortIcon(int drawableId, TextView textView) {//动态加载导航的icon
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
        textView.setCompoundDrawables(null, null, drawable, null);//画在右边
    }

    /**
     * Clears all filters, greys every tab, puts the neutral up-down icon back on the price tab,
     * and stops and rewinds the grid so a new result set starts at the top.
     */
    private void resetTab() {
        type_price = "";
        is_new = "";
        type_sales = "";
        tabComprehensive.setBackgroundResource(R.drawable.greybg);
        tabSales.setBackgroundResource(R.drawable.greybg);
        tabProfit.setBackgroundResource(R.drawable.greybg);
        tabPrice.setBackgroundResource(R.drawable.greybg);
        tabComprehensive.setTextColor(getResources().getColor(R.color.color_1F1F1F));
        tabSales.setTextColor(getResources().getColor(R.color.color_1F1F1F));
        tabPrice.setTextColor(getResources().getColor(R.color.color_1F1F1F));
        tabProfit.setTextColor(getResources().getColor(R.color.color_1F1F1F));
        Drawable drawable = getResources().getDrawable(R.mipmap.common_updown);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
        tabPrice.setCompoundDrawables(null, null, drawable, null);//画在右边
        // A synthetic cancel event ends any touch scroll in progress, so the jump to the top below
        // is not undone by the user's drag.
        recyclerview.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));//取消正在进行的滑动
        // Posted so the scroll runs after the current message, once the cancel has been handled.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                //在主线程中刷新UI
                recyclerview.scrollToPosition(0);//recyclerview滚到顶部
                recyclerview.scrollTo(0, 0);
            }
        });
    }


    /**
     * A null or empty list hides the grid and shows ll_isgosn; otherwise the grid is shown and the
     * list is given to the adapter.
     */
    private void updateForMe(List<MyshopHomeBean.AreaGoogsForyouListBean> result) {
        if (result != null && result.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);

            // Callers pass mList, so the adapter keeps working on the same list object that
            // getdata appends to.
            adapter.setNewData(result);
        } else {
            recyclerview.setVisibility(View.GONE);
            ll_isgosn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created when the activity is built, so messages are handled on the main thread; only what ==
     * 2 does anything.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2:// 获取数据
                    updateForMe(mList);
                    break;
                default:
                    break;
            }
            return false;
        }

    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so updateForMe does not run on views of a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
