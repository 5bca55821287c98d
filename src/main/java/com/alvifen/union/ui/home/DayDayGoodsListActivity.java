/*
 * Shows a paged list fetched from opgoodsmalllist for a position id passed in the intent, with
 * goods or factory rows chosen by the type extra. initView reads the title, type, isStatus and
 * is_grid_layout extras and picks the layout manager and the adapter. setcontent wires
 * pull-to-refresh and load-more and then requests page 1. Each adapter wraps the shared list, so
 * getListData's callback changes the list and then notifies whichever adapter is current. page is
 * shared state: refresh resets it to 1, load-more raises it before the request, and a failed
 * request lowers it again.
 */
package com.alvifen.union.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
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
import com.alvifen.union.adapter.home.FactoryListAdapter;
import com.alvifen.union.adapter.home.GoodsGridLineAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.home.NuzarHomeGoodListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.SpaceItemDecorationStaggeredGridNoHeader;
import com.alvifen.union.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Clicks arrive through the generated binding's debounced listener, which calls onClick here.
 */
public class DayDayGoodsListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.v_empty)
    EmptyView v_empty;
    @BindView(R.id.tv_title)
    TextView tv_title;

    BaseQuickAdapter adapter;
    private List<NuzarHomeGoodListBean> list = new ArrayList<>();
    Context mContext;
    /**
     * Default used when the intent has no is_grid_layout extra. It is read only for type 1.
     */
    boolean is_grid_layout = true;
    int page = 1;
    /**
     * Sent as goods_position_id. It stays "-1" unless type is 1, in which case the isStatus extra
     * replaces it.
     */
    private String positionId = "-1";
    /**
     * 1 shows goods and 2 shows the factory list. It defaults to 1 when the intent has no type
     * extra.
     */
    int type = 1;

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        // Only the back arrow is bound to this handler, so the switch has a single case.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.home_activity_day_day_goods_list;
    }


    @Override
    protected void initView() {
        mContext = this;

        tv_title.setText(getIntent().getStringExtra("title"));
        type = getIntent().getIntExtra("type", type);

        // The title is set for every type, but only type 1 reads the position id and layout
        // extras.
        if (type == 1) {
            positionId = getIntent().getStringExtra("isStatus");

            is_grid_layout = getIntent().getBooleanExtra("is_grid_layout", is_grid_layout);

            //网格标签
            if (is_grid_layout) {
                // Two vertical staggered columns. The decoration adds 9 units of spacing between
                // cells.
                recy.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                recy.addItemDecoration(new SpaceItemDecorationStaggeredGridNoHeader(mContext, 9, true));
                adapter = new GoodsGridLineAdapter(R.layout.home_item_goods_grid, list);
                recy.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                recy.setLayoutManager(new LinearLayoutManager(recy.getContext()));
                // Drops the first item decoration, if there is one, so the line layout does not
                // get grid spacing.
                if (recy.getItemDecorationCount() > 0)
                    recy.removeItemDecorationAt(0);
                // The same adapter class as the grid branch, given the line item layout.
                adapter = new GoodsGridLineAdapter(R.layout.home_item_goods_line, list);
                recy.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

        } else if (type == 2) {//工厂列表
            LinearLayoutManager layoutManager = new LinearLayoutManager(recy.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recy.setLayoutManager(layoutManager);
            // The factory adapter takes the same list of goods beans that the goods adapters use.
            adapter = new FactoryListAdapter(list);
            recy.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }


    }


    @Override
    protected void setcontent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from the first page, and the callback then replaces
                // the list instead of appending to it.
                page = 1;
                getListData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. onError lowers it again, so a failed load
                // can be retried at the same number.
                page += 1;
                getListData();
            }
        });
        // First load with page 1. Refresh and load-more only take over after this.
        getListData();

    }

    private void getListData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("goods_position_id", positionId);
        hashMap.put("page", "" + page);
        // Every request asks for 20 items, with the page number telling the server which block to
        // return.
        hashMap.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext,
                UrlControl.opgoodsmalllist,
                hashMap,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both indicators are stopped whatever the outcome, since this callback
                        // serves both refresh and load-more.
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {

                                String s = response.body().toString();
                                LogUtils.printJson("->", s, "获取列表");
                                try {
                                    BaseResponse<List<NuzarHomeGoodListBean>> baseResponse =
                                            new Gson().fromJson(s, new TypeToken<BaseResponse<List<NuzarHomeGoodListBean>>>() {
                                            }.getType());

                                    // On page 1 the old rows are cleared before the response code
                                    // is checked. A page 1 response with no data therefore leaves
                                    // the list empty.
                                    if (page == 1) {
                                        list.clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Rows are appended only for code 200 with at least one item.
                                    // Anything else calls loadMoreEnd, which marks the list as
                                    // having no more pages.
                                    if (baseResponse.getCode() == 200 &&
                                            baseResponse.getData() != null &&
                                            baseResponse.getData().size() > 0) {
                                        list.addAll(baseResponse.getData());
                                        adapter.notifyDataSetChanged();
                                        adapter.loadMoreComplete();
                                    } else {
                                        hideLoading();
                                        adapter.loadMoreEnd();
                                    }


                                } catch (Exception e) {
                                    // A body that Gson cannot parse is handled like an empty page.
                                    hideLoading();
                                    adapter.loadMoreEnd();
                                }
                            }

                            // Decided from the adapter's count after the update. For example, if
                            // page 1 comes back empty, the count is 0 and the empty view shows.
                            if (adapter.getItemCount() > 0) {
                                v_empty.setVisibility(View.GONE);
                            } else {
                                v_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                        // Undoes the raise made in onLoadMore. For example, a failed page 3 sets
                        // page back to 2, so the next load-more asks for 3 again. Page 1 is never
                        // lowered.
                        if (page > 1) {
                            page -= 1;
                        }
                        showToast(getResources().getString(R.string.net_error));

                    }
                });


    }
}
