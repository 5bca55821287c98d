/*
 * Lists feedback entries in a paged RecyclerView, filtered by a three-tab status selector, with
 * pull-to-refresh and load-more. A tab change or a refresh resets page to 1 and calls getDataList,
 * setcontent requests the current page, and load-more increments page first. getDataList posts
 * page, a fixed limit of 20 and feedback_status. Its callback either replaces the list and
 * rebuilds the adapter for page 1 or appends rows for later pages. The shared fields page and
 * loadGen let stale replies be ignored and let a failed load-more step page back.
 */
package com.alvifen.union.ui.help;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alvifen.union.R;
import com.alvifen.union.adapter.help.FeedbackListAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.help.FeedbackListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initView; used by getDataList, showDataList and the add button.
     */
    Context mContext;

    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Status filter sent with every request; -1 until a tab listener sets another value.
     */
    int feedback_status = -1;
    int page = 1;
    /**
     * Bumped by every page-1 request; replies carrying an older value are dropped.
     */
    int loadGen = 0;
    /**
     * Backing list for the adapter. It is cleared and refilled in place, so each adapter built by
     * showDataList sees this same instance.
     */
    List<FeedbackListBean> feedbackList = new ArrayList<>();
    FeedbackListAdapter adapter;

    @Override
    @OnClick({R.id.title_left_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_add:
                startActivity(new Intent(mContext, AddFeedbackActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.help_center_activity_feedback_list;
    }

    @Override
    protected void initView() {
        mContext = this;
        title_textview.setText("反馈列表");

        // Tabs are added before the listener is attached, so the first tab becoming selected
        // during setup fires no request; the first load comes from setcontent.
        getTab();

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes after a fixed 1000 ms delay, regardless of when the reply
                // arrives.
                refresh.finishRefresh(1000);
                page = 1;
                getDataList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1000);
                // page is advanced before the request; rollBackPage undoes this if the request
                // fails.
                page++;
                getDataList();
            }
        });
    }

    @Override
    protected void setcontent() {
        getDataList();
    }

    void getTab() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("已处理");
        list.add("未处理");
        for (int i = 0; i < list.size(); i++) {
            tab_layout.addTab(tab_layout.newTab());
            tab_layout.getTabAt(i).setText(list.get(i));
        }

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions map to the status codes sent with the request: 0 to -1, 1 to 1 and 2
                // to 9. Resetting page to 1 makes the next request start a new generation and
                // replace the list.
                switch (tab.getPosition()) {
                    case 0:
                        feedback_status = -1;
                        break;
                    case 1:
                        feedback_status = 1;
                        break;
                    case 2:
                        feedback_status = 9;
                        break;
                    default:
                        break;
                }
                page = 1;
                getDataList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    void showDataList() {
        // Runs on every first-page result and builds a new layout manager and adapter over the
        // shared feedbackList.
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FeedbackListAdapter(feedbackList);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The empty view is attached only when the list holds no rows.
        if (adapter.getItemCount() <= 0) {
            adapter.setHeaderAndEmpty(true);
            adapter.setEmptyView(new EmptyView(mContext));
        }
    }

    /**
     * Steps page back by one only if the reply belongs to the current generation, the failed
     * request was a later page, and no other load-more has advanced page since. For example, if
     * page 3 fails while page is still 3, page becomes 2 and the next load-more asks for 3 again.
     * A failed page 1, or a reply arriving after a refresh, changes nothing.
     */
    private void rollBackPage(int reqPage, int reqGen) {
        if (reqGen == loadGen && reqPage > 1 && page == reqPage) {
            page--;
        }
    }

    void getDataList() {
        // Only page-1 loads start a new generation, so a load-more reply still in flight after a
        // refresh or tab change is dropped. Load-more requests share the generation of the page 1
        // before them.
        if (page == 1) {
            loadGen++;
        }
        // Captured so the callback judges the reply by the values at request time, not by fields
        // changed since.
        final int reqPage = page;
        final int reqGen = loadGen;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 20);
        map.put("feedback_status", feedback_status);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opservicecenterfeedbacklist, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply from a superseded generation updates nothing, not even page.
                if (reqGen != loadGen) {
                    return;
                }
                // An unsuccessful reply or a null body only steps page back; the block below then
                // does nothing.
                if (!response.isSuccessful() || response.body() == null) {
                    rollBackPage(reqPage, reqGen);
                }
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "反馈列表");
                    try {
                        BaseResponse<List<FeedbackListBean>> baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<List<FeedbackListBean>>>() {
                        }.getType());
                        // When checkData rejects the payload, page is stepped back and the
                        // response's own message is shown.
                        if (Utils.checkData(baseResponse)) {
                            // An empty first page (e.g. after a tab change) clears the rows and
                            // shows the empty view; an empty later page changes nothing.
                            if (reqPage == 1 && (baseResponse.getData() == null || baseResponse.getData().isEmpty())) {
                                feedbackList.clear();
                                showDataList();
                            }
                            // A non-empty page 1 replaces the rows and rebuilds the adapter. A
                            // later page appends to the rows and refreshes the existing adapter;
                            // for example, two full pages give 40 rows.
                            if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                                if (reqPage == 1) {
                                    feedbackList.clear();
                                    feedbackList.addAll(baseResponse.getData());
                                    showDataList();
                                } else {
                                    feedbackList.addAll(baseResponse.getData());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            rollBackPage(reqPage, reqGen);
                            showToast(baseResponse.getMsg());
                        }
                    } catch (Exception ex) {
                        // Any exception while parsing or applying the reply is reported as a
                        // network error.
                        rollBackPage(reqPage, reqGen);
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport failures step page back and hide any loading indicator before showing
                // the network-error text.
                super.onError(response);
                rollBackPage(reqPage, reqGen);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }
}
