/*
 * Shows a paged list of messages of one type, taken from the launching intent, loading 20 rows per
 * page through a NEWSLIST POST. Pull-to-refresh resets page to 1 and reloads, while the adapter's
 * load-more advances page and appends. Each response is parsed with Gson into mList (page 1) or
 * newList (later pages), and a handler message then applies it to the adapter through updateForMe.
 * Row buttons send a NEWSETTING request with set_type "1", or "2" after a delete confirmation, for
 * the row's message_id. onResume needs saved login data; without it the login screen opens once,
 * and the activity finishes on the next resume.
 */
package com.alvifen.union.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.alvifen.union.R;
import com.alvifen.union.adapter.NewsListsAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.NewsListsBean;
import com.alvifen.union.mvp.model.callbackbean.NewsNumBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.CommDeletesDialog;
import com.alvifen.union.widget.NewsDetailsDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息列表
 */

public class MyNewsListActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_title)
    TextView titleTextview;
    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private Context mContext;
    private NewsListsAdapter adapter;
    private String searchContent = "";
    /**
     * Stays true until the login screen has been opened once; after that a resume with no login
     * data finishes the activity instead of reopening login.
     */
    private boolean islogin = true;
    /**
     * One-based page shared by getdata and its callbacks; 1 means replace the list and anything
     * higher means append.
     */
    private int page = 1;
    /**
     * Replaced in initView by the intent extra, which is null when the caller did not supply it;
     * it is sent as the message_type request parameter.
     */
    private String message_type = "-1";
    private String title_name = "";
    /**
     * The list handed to the adapter; item positions from row clicks index into it.
     */
    private List<NewsListsBean> mList = new ArrayList<>();
    /**
     * Rows of the most recently loaded page, which updateForMe appends to the adapter when page is
     * above 1.
     */
    private List<NewsListsBean> newList = new ArrayList<>();


    /**
     * The field is built while the activity is constructed on the main thread, so updates posted
     * here run on the main looper; returning false lets the default handleMessage run too.
     */
    private Handler mHandler = new Handler(msg -> {
        if (msg.what == 1) {
            updateForMe();
        }
        return false;
    });

    /**
     * Page 1 replaces the adapter's data with mList; any later page appends only newList. The
     * loading dialog shown in setcontent is hidden either way.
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
    protected void initView() {
        mContext = MyNewsListActivity.this;
        message_type = getIntent().getStringExtra("message_type");
        title_name = getIntent().getStringExtra("title_name");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new NewsListsAdapter(R.layout.item_news_lists, mList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looked up before the switch so the swipe menu can be closed after whichever
                // action ran.
                SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) adapter.getViewByPosition(position, R.id.swipeMenuLayout);
                switch (view.getId()) {
                    case R.id.btn_top:
                        // set_type "1" is sent directly; on success the whole list is reloaded
                        // from page 1.
                        getSetting(position, "1");
                        break;
                    case R.id.btn_delete:
                        // Deletion waits for confirmation in a dialog before any request is sent.
                        removeData(position);
                        break;
                    case R.id.tv_news_count:
                        // Opens the message's full content in a dialog.
                        NewsDetailsDialog.newInstance(mList.get(position).getMessages_content()).show(getSupportFragmentManager(), "str");
                        break;
                }
                swipeMenuLayout.quickClose();
            }
        });
        // Requests page 1 as soon as the views are set up.
        getdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded from page 1 each time the user comes back
        // while logged in.
        if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") != null) {
            refresh.autoRefresh();
        } else {
            if (islogin) {
                Intent intent = new Intent(mContext, LoginStartActivity.class);
                startActivity(intent);
                islogin = false;
            } else {
                finish();
            }
        }
    }

    @Override
    protected void setcontent() {
        titleTextview.setText(title_name);
        refresh.setOnRefreshListener(refreshlayout -> {
            // The header closes after at most 1500 ms; the response callback also calls
            // finishRefresh.
            refresh.finishRefresh(1500);
            page = 1;
            getdata();
        });
        // The refresh layout's own load-more is off; paging is driven only by the adapter's
        // load-more listener attached to recyclerview.
        refresh.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(() -> {
            // page is advanced before the request and is stepped back if the request fails.
            page++;
            getdata();
        }, recyclerview);
        // Hidden by updateForMe or by the empty and failure branches of the requests.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_news_list;
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    public void removeData(int position) {

        // Only the confirm callback, isGiveUp, sends the set_type "2" request for this position.
        CommDeletesDialog deleteDialog = new CommDeletesDialog(mContext, "确认删除吗？");
        deleteDialog.setLisenter(new CommDeletesDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                getSetting(position, "2");
            }
        });
        deleteDialog.show();


    }

    /**
     * Posts set_type and the message_id of the row at position in mList. On success, when
     * Utils.checkData accepts the response, the server message is shown; "2" removes that row from
     * the adapter, and any other type reloads from page 1. Parse failures show the network error
     * text.
     */
    private void getSetting(int position, String set_type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("set_type", set_type);
        params.put("message_id", mList.get(position).getMessage_id() + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NEWSETTING, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().toString();
                    LogUtils.printJson("->", body, "消息设置");
                    try {
                        // The anonymous TypeToken subclass keeps the generic type so Gson can
                        // build the nested BaseResponse<NewsNumBean>.
                        Type type = new TypeToken<BaseResponse<NewsNumBean>>() {
                        }.getType();
                        BaseResponse<NewsNumBean> baseResponse = new Gson().fromJson(body, type);
                        if (Utils.checkData(baseResponse)) {
                            showToast(baseResponse.getMsg());
                            if ("2".equals(set_type)) {
                                adapter.remove(position);
                            } else {
                                refresh.autoRefresh();
                            }
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
                    }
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
        HashMap<String, String> params = new HashMap<>();
        params.put("message_type", message_type);
        params.put("page", page + "");
        params.put("limit", "20");
        // Snapshot of the page this request asked for, so callbacks can drop stale replies.
        // Example: load-more sends page 2, then a refresh sets page to 1; the page-2 reply arrives
        // with requestPage 2 ≠ page 1 and is ignored.
        final int requestPage = page;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NEWSLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (requestPage != page) return;
                refresh.finishRefresh();
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().toString();
                    LogUtils.printJson("->", body, "消息列表");
                    try {
                        Type type = new TypeToken<BaseResponse<List<NewsListsBean>>>() {
                        }.getType();
                        BaseResponse<List<NewsListsBean>> baseResponse = new Gson().fromJson(body, type);
                        // On page 1 the old rows are cleared and the adapter notified before
                        // filling, so stale rows disappear even if the reply is empty.
                        if (page == 1) {
                            mList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            newList.clear();
                        }
                        // Rows are added only for code 200 with non-empty data; anything else sets
                        // the empty view and ends load-more.
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                            if (page == 1) mList.addAll(baseResponse.getData());
                            newList.addAll(baseResponse.getData());
                            // The adapter change is queued to mHandler and applied by updateForMe
                            // on a later pass of the main loop.
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                            // Lets the adapter fire the load-more listener again when the list is
                            // scrolled to its end.
                            adapter.loadMoreComplete();
                        } else {
                            hideLoading();
                            adapter.setEmptyView(R.layout.recyclerview_empty);
                            TextView tv_empty = adapter.getEmptyView().findViewById(R.id.tv_empty);
                            ImageView iv_empty = adapter.getEmptyView().findViewById(R.id.iv_empty);
                            tv_empty.setText("暂时没有收到任何消息~");
                            iv_empty.setImageResource(R.mipmap.ic_no_data);
                            // Marks that no further pages exist, so load-more stops firing.
                            adapter.loadMoreEnd();
                        }
                    } catch (Exception e) {
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only a failed load-more that is still current steps page back, so the next
                // load-more asks for the same page again. Example: page 2 fails, page returns to
                // 1, and the retry requests 2. A failed page-1 request changes nothing.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                    adapter.loadMoreFail();
                }
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending update message so updateForMe cannot run against the adapter after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
