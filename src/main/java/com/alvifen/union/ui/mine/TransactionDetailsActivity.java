/*
 * Shows a paged list of the user's transaction records, fetched ten per page by POST.
 * Pull-to-refresh bumps requestGeneration, resets page to 1, clears mdata and reloads, while
 * load-more advances page and fetches the next slice. Each accepted response is appended to mdata,
 * and a what=1 message to mHandler makes updateForMe choose between the list and the empty view. A
 * failed load calls rollBackPage, and answers to requests sent before a refresh are dropped.
 */
package com.alvifen.union.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.alvifen.union.adapter.TransactionDetailsAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.TransactionDetailsBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 交易明细
 */
public class TransactionDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView title_textview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;

    private Context mContext;
    /**
     * Holds every record loaded since the last refresh; the adapter is built over this same list.
     */
    private List<TransactionDetailsBean> mdata = new ArrayList<>();
    private TransactionDetailsAdapter adapter;
    private int page = 1;
    /**
     * Bumped on pull-to-refresh so that answers to requests sent before it are ignored.
     */
    private int requestGeneration;

    /**
     * Undoes a load-more increment only if no refresh came after the request, the request was past
     * page 1, and page has not moved on since. Example: page 3 fails while page is still 3, so
     * page drops to 2 and the next load-more asks for 3 again. If another load-more has already
     * set page to 4, nothing changes.
     */
    private void rollBackPage(int gen, int requestPage) {
        if (gen == requestGeneration && requestPage > 1 && requestPage == page) {
            page--;
        }
    }

    private Handler mHandler = new Handler(msg -> {
        if (msg.what == 1) updateForMe(mdata);
        return false;
    });

    /**
     * The parameter is the shared mdata list. When it is empty, the empty view replaces the list
     * only on page 1, so an empty later page leaves the rows already shown.
     */
    private void updateForMe(List<TransactionDetailsBean> mdata) {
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
        getAdapter();

    }

    @SuppressLint("WrongConstant")
    private void getAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new TransactionDetailsAdapter(mContext, mdata);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Captures the generation and page at send time so the callback can tell whether a refresh or
     * another load-more has happened since.
     */
    private void getmdata() {
        final int gen = requestGeneration;
        final int requestPage = page;
        HashMap<String, String> params = new HashMap<>();
        params.put("user_token", getUserToken());
        params.put("page", page + "");
        params.put("limit", 10 + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.TRANSACTIONDETAILS, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A refresh since sending makes this answer stale; dropping it keeps old pages out
                // of the newly cleared list.
                if (gen != requestGeneration) {
                    return;
                }
                // A response that is unsuccessful or has no body changes no view and does not roll
                // back the page.
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "交易明细");
                    try {

                        BaseResponse<List<TransactionDetailsBean>> bean = new Gson().fromJson(json, new TypeToken<BaseResponse<List<TransactionDetailsBean>>>() {
                        }.getType());
                        // Accepted data is appended and the view update is posted to mHandler; a
                        // rejected result shows the server message and gives the page back.
                        if (Utils.checkData(bean)) {
                        mdata.addAll(bean.getData());
                        Message message = new Message();
                        message.what = 1;
                        mHandler.sendMessage(message);
                        } else {
                            showToast(bean.getMsg());
                            rollBackPage(gen, requestPage);
                        }
                    } catch (Exception e) {
                        // A parse failure hides the list and shows the empty view only on page 1.
                        if (requestPage == 1) {
                            recyclerview.setVisibility(View.GONE);
                            ll_isgosn.setVisibility(View.VISIBLE);
                        }
                        rollBackPage(gen, requestPage);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // rollBackPage checks the generation itself, so an error from before a refresh
                // leaves page alone.
                rollBackPage(gen, requestPage);
                showToast(getResources().getString(R.string.net_error));
            }
        });

    }

    @Override
    protected void setcontent() {
        title_textview.setText("交易明细");
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after a fixed 1000 ms delay, whenever the response
                // arrives.
                refresh.finishRefresh(1000);
                // The generation is bumped before the list is cleared, so a response still in
                // flight is discarded instead of appended.
                requestGeneration++;
                page = 1;
                mdata.clear();
                getmdata();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1000);
                page++;
                getmdata();
            }
        });
        getmdata();
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_transaction_details;
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending what=1 message so updateForMe cannot touch views after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }
}
