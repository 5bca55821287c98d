package com.alvifen.union.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alvifen.union.R;
import com.alvifen.union.adapter.NewsListsAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.NewsListsBean;
import com.alvifen.union.mvp.model.callbackbean.NewsNumBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.CommDeletesDialog;
import com.alvifen.union.widget.NewsDetailsDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message centre screen. It shows unread counts per category and a paged list of all messages,
 * with per-row pin and delete actions.
 */
public class MyNewsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private Context mContext;
    private int page = 1;
    private String message_type = "-1";
    private NewsListsAdapter adapter;
    private List<NewsListsBean> mList = new ArrayList<>();
    private List<NewsListsBean> newList = new ArrayList<>();
    private NewsNumBean newsNumBean;
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;
    @BindView(R.id.tv_news_commission_num)
    TextView tv_news_commission_num;
    @BindView(R.id.tv_news_activity_num)
    TextView tv_news_activity_num;
    @BindView(R.id.tv_news_system_num)
    TextView tv_news_system_num;
    @BindView(R.id.tv_news_pay_num)
    TextView tv_news_pay_num;
    @BindView(R.id.tv_news_order_num)
    TextView tv_news_order_num;

    /**
     * Network callbacks send here so the count and list updates run on the looper that created
     * this Handler. What 1 updates the counts and what 2 updates the list.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateUI();
                    break;
                case 2:
                    updateForMe();
                    break;
            }
            return false;
        }
    });

    private void updateUI() {
        // A badge shows only for a count above zero. Its text is set even while hidden.
        tv_news_commission_num.setVisibility(newsNumBean.getCount_commission() > 0 ? View.VISIBLE : View.GONE);
        tv_news_activity_num.setVisibility(newsNumBean.getCount_activity() > 0 ? View.VISIBLE : View.GONE);
        tv_news_system_num.setVisibility(newsNumBean.getCount_system() > 0 ? View.VISIBLE : View.GONE);
        tv_news_pay_num.setVisibility(newsNumBean.getCount_pay() > 0 ? View.VISIBLE : View.GONE);
        tv_news_order_num.setVisibility(newsNumBean.getCount_order() > 0 ? View.VISIBLE : View.GONE);

        tv_news_commission_num.setText(String.valueOf(newsNumBean.getCount_commission()));
        tv_news_activity_num.setText(String.valueOf(newsNumBean.getCount_activity()));
        tv_news_system_num.setText(String.valueOf(newsNumBean.getCount_system()));
        tv_news_pay_num.setText(String.valueOf(newsNumBean.getCount_pay()));
        tv_news_order_num.setText(String.valueOf(newsNumBean.getCount_order()));
    }

    /**
     * Page 1 replaces the adapter data with the whole mList. Later pages append only newList,
     * which holds just the latest page.
     */
    private void updateForMe() {
        if (page == 1) {
            adapter.setNewData(mList);
        } else {
            adapter.addData(newList);
        }
        hideLoading();
    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_news;
    }

    @Override
    protected void initView() {
        mContext = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen. The refresh listener then reloads page 1 and the
        // counts.
        refresh.autoRefresh();
    }

    @Override
    protected void setcontent() {
        titleTextview.setText("我的消息");
        title_right_iv.setVisibility(View.VISIBLE);
        title_right_iv.setImageResource(R.mipmap.news_ic_problem);

        getNewsNum();
        adapter = new NewsListsAdapter(R.layout.item_news_lists, mList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looked up before the switch so the row's swipe menu closes after any of the
                // handled child clicks.
                SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) adapter.getViewByPosition(position, R.id.swipeMenuLayout);
                switch (view.getId()) {
                    case R.id.btn_top:
                        // set top
                        getSetting(position, "1");

                        break;
                    case R.id.btn_delete:
                        // set deletes
                        removeData(position);
                        break;
                    case R.id.tv_news_count:
                        // Reads from mList by adapter position, so mList must stay in the same
                        // order as the adapter's rows.
                        String content = mList.get(position).getMessages_content();
                        NewsDetailsDialog.newInstance(content)
                                .show(MyNewsActivity.this.getSupportFragmentManager(), "str");
                        break;
                }
                swipeMenuLayout.quickClose();
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉加载
                refresh.finishRefresh(2000);
                mList.clear();
                // page must be reset before getdata(), which reads it to build the request and to
                // choose between replace and append.
                page = 1;
                getdata();
                getNewsNum();
            }
        });
        // Pull-up loading is off on the refresh layout. Paging comes from the adapter's listener
        // below, which fires when 3 rows remain before the end.
        refresh.setEnableLoadMore(false);//是否开启加载更多功能
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request and is lowered if the request fails.
                page++;
                getdata();
            }
        }, recyclerview);
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        getdata();

    }


    public void removeData(int position) {
        CommDeletesDialog commDeletesDialog = new CommDeletesDialog(mContext, "确认删除吗？");
        commDeletesDialog.setLisenter(new CommDeletesDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                // Only confirming the dialog sends the delete; dismissing it changes nothing.
                getSetting(position, "2");

            }
        });
        commDeletesDialog.show();
    }

    /**
     * 消息首页
     */
    private void getNewsNum() {
        Map<String, String> map = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NEWHOME, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                String newsNum = response.body().toString();
                LogUtils.printJson("->", newsNum, "消息首页");
                try {
                    Gson gson = new Gson();
                    BaseResponse baseResponse = gson.fromJson(newsNum, new TypeToken<BaseResponse<NewsNumBean>>() {
                    }.getType());
                    // Counts are applied only for code 200 with data present. Anything else just
                    // hides the loading dialog.
                    if (baseResponse.getCode() != 200 || baseResponse.getData() == null) {
                        hideLoading();
                        return;
                    }
                    newsNumBean = (NewsNumBean) baseResponse.getData();
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                    adapter.loadMoreComplete();
                } catch (Exception e) {
                    hideLoading();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }


    /**
     * set_type "1" pins and "2" deletes. The message id is read from mList at the clicked
     * position, so that position must still match mList.
     */
    private void getSetting(final int position, final String set_type) {
        Map<String, String> map = new HashMap<>();
        map.put("set_type", set_type);// 1:置顶  2:删除
        map.put("message_id", mList.get(position).getMessage_id() + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NEWSETTING, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                hideLoading();
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                String newsset = response.body().toString();
                LogUtils.printJson("->", newsset, "消息设置");
                try {
                    Gson gson = new Gson();
                    BaseResponse baseResponse = gson.fromJson(newsset, new TypeToken<BaseResponse<NewsNumBean>>() {
                    }.getType());
                    if (Utils.checkData(baseResponse)) {
                        // A delete removes just that row locally. A pin reloads the list from page
                        // 1 so it is shown in server order.
                        if ("2".equals(set_type)) {
                            adapter.remove(position);
                        } else {
                            refresh.autoRefresh();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }


    private void getdata() {
        Map<String, String> map = new HashMap<>();
        map.put("message_type", message_type);//1:星盟消息  2:活动消息  3:系统消息  4:支付消息  -1:全部
        map.put("page", page + "");
        // Each request asks for 20 messages of the chosen type, with "-1" meaning all.
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NEWSLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                String list_str = response.body().toString();
                LogUtils.printJson("->", list_str, "消息列表");
                try {
                    Gson gson = new Gson();
                    BaseResponse baseResponse = gson.fromJson(list_str, new TypeToken<BaseResponse<List<NewsListsBean>>>() {
                    }.getType());
                    // mList holds every loaded page and newList only the current one. After two
                    // full pages, mList has 40 items and newList 20.
                    if (page == 1) {
                        mList.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        newList.clear();
                    }

                    // A failed or empty page shows the empty view and ends load-more, so no
                    // further pages are requested after it.
                    if (baseResponse.getCode() != 200 || baseResponse.getData() == null || ((List) baseResponse.getData()).size() <= 0) {
                        hideLoading();
                        adapter.setEmptyView(R.layout.recyclerview_empty);
                        TextView tv_empty = (TextView) adapter.getEmptyView().findViewById(R.id.tv_empty);
                        ImageView iv_empty = (ImageView) adapter.getEmptyView().findViewById(R.id.iv_empty);
                        tv_empty.setText("暂无数据");
                        iv_empty.setImageResource(R.mipmap.ic_no_data);
                        adapter.loadMoreEnd();
                        return;
                    }
                    if (page == 1) mList.addAll((Collection<? extends NewsListsBean>) baseResponse.getData());
                    // mList is the adapter's own list: page 1 goes into it here, and a later page
                    // reaches it when updateForMe() appends newList.
                    newList.addAll((Collection<? extends NewsListsBean>) baseResponse.getData());
                    Message message = new Message();
                    message.what = 2;
                    mHandler.sendMessage(message);
                    adapter.loadMoreComplete();
                } catch (Exception e) {
                    // A parse failure only hides the loading dialog. The list and page number stay
                    // as they were.
                    hideLoading();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @OnClick({R.id.title_left_back, R.id.title_right_iv, R.id.ll_news_commission, R.id.ll_news_activity, R.id.ll_news_pay, R.id.ll_news_order, R.id.ll_news_system})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            // The help icon is shown but its click has no action.
            case R.id.title_right_iv:
                break;
            case R.id.ll_news_commission:
                // Codes "1" to "5" choose the category that MyNewsListActivity loads. The title is
                // passed alongside for its header.
                goNewsList("1", "星盟消息");
                break;
            case R.id.ll_news_activity:
                goNewsList("2", "活动消息");
                break;
            case R.id.ll_news_system:
                goNewsList("3", "系统消息");
                break;
            case R.id.ll_news_pay:
                goNewsList("4", "支付消息");
                break;
            case R.id.ll_news_order:
                goNewsList("5", "订单消息");
                break;
        }
    }

    private void goNewsList(String messageType, String title) {
        startActivity(new Intent(mContext, MyNewsListActivity.class).putExtra("message_type", messageType).putExtra("title_name", title));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued updates so updateUI() and updateForMe() do not run against views of a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
