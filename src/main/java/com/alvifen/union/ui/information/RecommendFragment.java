/*
 * Shows one news category as a paged list that can be pulled to refresh or extended by loading
 * more, and opens an article or video screen when a row is tapped. newInstance puts the category
 * id in the arguments, initView reads it and wires the adapter, and setContent attaches the
 * refresh, load-more and scroll listeners before the first fetch. getList posts the category, page
 * and page size. A good reply is stored in focusingListBean, and a message with what 1 makes the
 * handler pass it to updateInfo, which appends to the shared focusList that the adapter displays.
 * The page field is the paging cursor: refresh resets it to 1 and load-more increments it.
 */
package com.alvifen.union.ui.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.alvifen.union.R;
import com.alvifen.union.adapter.info.FocusingAdapter;
import com.alvifen.union.base.BaseFragment;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.info.FocusingListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendFragment extends BaseFragment {
    @BindView(R.id.rv_forme_tj)
    RecyclerView rvFormeTj;
    @BindView(R.id.iv_go_top)
    ImageView iv_goTop;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private FocusingAdapter adapter;
    /**
     * Backing list handed to the adapter in initView; rows are appended in updateInfo and removed
     * only on refresh, so it holds every page loaded since the last refresh.
     */
    private List<FocusingListBean.AreaList> focusList = new ArrayList<>();
    public int page = 1;
    private Context mContext;
    private int news_type_id;
    /**
     * Latest parsed reply, written by the network callback and read later by the handler; the
     * message itself carries no data.
     */
    private FocusingListBean focusingListBean;
    /**
     * Built with the callback-only constructor, so messages run on the looper of the thread that
     * created the fragment. Returning false lets the Handler's own handleMessage run after this
     * callback.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                updateInfo(focusingListBean);
            }
            return false;
        }
    });

    /**
     * Appends the reply's area_list only when it has at least one entry, then rebinds the adapter
     * to the same focusList; a null reply, null list or empty list adds nothing. Afterwards, if
     * the adapter reports one item or fewer, an EmptyView is set and setHeaderAndEmpty(true) lets
     * it show together with any header.
     */
    private void updateInfo(FocusingListBean focusingListBean) {
        if (focusingListBean != null)
            if (focusingListBean.getArea_list() != null) {
                if (focusingListBean.getArea_list().size() > 0) {
                    focusList.addAll(focusingListBean.getArea_list());
                    adapter.setNewData(focusList);
                }
            }
        if (adapter != null)
            if (adapter.getItemCount() <= 1) {
                adapter.setHeaderAndEmpty(true);
                adapter.setEmptyView(new EmptyView(mContext));
            }
    }


    /**
     * Factory that keeps the category id in the argument bundle, so it is still there when the
     * fragment is re-created.
     */
    public static RecommendFragment newInstance(int news_type_id) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("news_type_id", news_type_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();
        if (getArguments() != null) {
            // A missing key falls back to 1; with no arguments at all the field keeps its default
            // 0.
            news_type_id = getArguments().getInt("news_type_id", 1);
        }
        adapter = new FocusingAdapter(focusList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvFormeTj.setLayoutManager(manager);
        rvFormeTj.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes focusList directly. news_type 1 opens the article screen, 2
                // opens the video screen, and any other type does nothing; both screens get
                // news_id and news_type as extras.
                if (focusList != null)
                    if (focusList.size() > 0) {
                        if (focusList.get(position).getNews_type() == 1) {
                            Intent intent = new Intent(mContext, InformationEssayMainActivity.class);
                            intent.putExtra("news_id", focusList.get(position).getNews_id());
                            intent.putExtra("news_type", focusList.get(position).getNews_type());
                            startActivity(intent);
                        } else if (focusList.get(position).getNews_type() == 2) {
                            Intent intent = new Intent(mContext, InformationVideoDetailsMainActivity.class);
                            intent.putExtra("news_id", focusList.get(position).getNews_id());
                            intent.putExtra("news_type", focusList.get(position).getNews_type());
                            startActivity(intent);
                        }
                    }
            }
        });
        setContent();
    }

    private void setContent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh animation after 1000 ms whatever the request returns. The
                // list is then emptied and redrawn before page 1 is fetched, so old rows are not
                // shown next to the new ones.
                refresh.finishRefresh(1000);
                page = 1;
                focusList.clear();
                adapter.notifyDataSetChanged();
                getList();

            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request. A failed load steps it back.
                refresh.finishLoadMore(1000);
                // For example, after two successful loads page becomes 3 here and the request
                // sends page "3".
                page++;
                getList();
            }
        });
        rvFormeTj.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image loads tagged "PhotoTag" are paused while the list is dragging or settling
                // and resumed once it is idle.
                Picasso picasso = Picasso.with(mContext);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag("PhotoTag");
                } else {
                    picasso.pauseTag("PhotoTag");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The go-top button appears once the scroll offset reaches 800. At an offset of
                // 500 only the first check passes and the button is hidden. At exactly 800 both
                // checks pass and the later one leaves it visible. At 1200 only the second check
                // passes.
                int scrollY = rvFormeTj.computeVerticalScrollOffset();
                int alldistance = 800;
                if (alldistance >= scrollY) {
                    iv_goTop.setVisibility(View.GONE);
                }
                if (alldistance <= scrollY) {
                    iv_goTop.setVisibility(View.VISIBLE);
                }
            }
        });
        // Initial load of page 1, made only after the listeners are attached.
        getList();
    }

    /**
     * 获取资讯列表
     */
    private void getList() {
        // All values are sent as strings, and limit fixes the page size at 16.
        HashMap map = new HashMap<>();
        map.put("news_type_id", news_type_id + "");
        map.put("page", page + "");
        map.put("limit", "16");
        HttpUtils
                .getINSTANCE().commonPostRequest(mContext, UrlControl.FOCUSINGLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("->", result, "获取资讯列表");
                        try {
                            // The reply is parsed as a BaseResponse wrapping FocusingListBean, and
                            // Utils.checkData decides between storing the data and toasting the
                            // server message. Any exception here ends the callback with no change
                            // on screen.
                            BaseResponse baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<FocusingListBean>>() {
                            }.getType());
                            if (Utils.checkData(baseResponse)) {
                                focusingListBean = (FocusingListBean) baseResponse.getData();
                                // The list is updated through mHandler rather than directly from
                                // this callback; the handler reads focusingListBean at the moment
                                // it runs.
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error the loading view is hidden and a generic error toast is
                // shown. The list stays as it was and a failed later page is stepped back.
                if (page > 1) page--;
                hideLoading();
                showToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout holding the list, refresh layout and go-top button bound above.
        return R.layout.fragment_recommend;
    }
}
