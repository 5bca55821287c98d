/*
 * Shows a factory's goods in tabs. It loads tab definitions from oplotusindex, builds one tab per
 * area position type, and then loads pages of goods from opgoodsmalllist for the selected tab's
 * position id. initView sets up a grid adapter and the refresh listeners and calls initData. When
 * initData succeeds it calls getTab, which creates the tabs, makes the first list request and
 * attaches the tab listener. positionId, page and list are shared by all callbacks. getListData
 * records positionId when it sends a request and ignores a reply whose id no longer matches. A
 * toolbar icon switches the shared list between the grid and line layouts.
 */
package com.alvifen.union.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.alvifen.union.adapter.home.GoodsGridLineAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.home.NuzarHomeBean;
import com.alvifen.union.mvp.model.home.NuzarHomeGoodListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.order.YShopDetailsActivity;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.SpaceItemDecorationStaggeredGridNoHeader;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FactoryDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.v_empty)
    EmptyView v_empty;
    @BindView(R.id.iv_layout_type)
    ImageView iv_layout_type;
    @BindView(R.id.tv_title)
    TextView tv_title;

    BaseQuickAdapter adapter;
    /**
     * Null until initData's request succeeds. getTab and the tab listener read the tab list from
     * it.
     */
    NuzarHomeBean bean;
    private List<NuzarHomeGoodListBean> list = new ArrayList<>();
    /**
     * Stays "-1" until a tab is selected through the listener.
     */
    private String positionId = "-1";
    Context mContext;
    int page = 1;
    /**
     * Matches the layout currently shown. initView starts in grid mode, so true is the correct
     * start value.
     */
    boolean is_grid_layout = true;

    @OnClick({R.id.iv_back, R.id.iv_layout_type})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_layout_type:
                // Switching from grid to line removes decoration 0, which is the grid spacing
                // added in initView or by an earlier switch. Grid mode adds exactly one
                // decoration, so the two never stack.
                if (is_grid_layout) {
                    iv_layout_type.setImageResource(R.mipmap.home_ic_layout_type_line);
                    recy.setLayoutManager(new LinearLayoutManager(recy.getContext()));
                    if (recy.getItemDecorationCount() > 0)
                        recy.removeItemDecorationAt(0);
                    // A new adapter over the same list keeps the loaded rows when the layout
                    // changes.
                    adapter = new GoodsGridLineAdapter(R.layout.home_item_goods_line, list);
                    recy.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    iv_layout_type.setImageResource(R.mipmap.home_ic_layout_type_grid);
                    recy.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    recy.addItemDecoration(new SpaceItemDecorationStaggeredGridNoHeader(mContext, 9, true));
                    adapter = new GoodsGridLineAdapter(R.layout.home_item_goods_grid, list);
                    recy.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                // Flipped only after the switch, so the branch above reads the layout being left.
                is_grid_layout = !is_grid_layout;
                break;
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.home_activity_factory_datail;
    }


    @Override
    protected void initView() {
        mContext = this;

        tv_title.setText("厂家详情");

        // The first adapter is in grid mode, which matches is_grid_layout starting true.
        adapter = new GoodsGridLineAdapter(R.layout.home_item_goods_grid, list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared list that backs the adapter, and the gid is passed
                // as a string extra.
                startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", "" + list.get(position).getGid()));
            }
        });
        recy.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recy.addItemDecoration(new SpaceItemDecorationStaggeredGridNoHeader(mContext, 9, true));
        recy.setAdapter(adapter);

        // Tab loading starts here. The refresh listeners below are set before its reply can
        // arrive, because the request is asynchronous.
        initData();

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the current tab from page 1 using whatever positionId is set now.
                page = 1;
                getListData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                getListData();
            }
        });

    }

    /**
     * Left empty because initView already starts the loading.
     */
    @Override
    protected void setcontent() {

    }

    void getTab() {
        // Adds one tab per entry of the tab list, each using the custom layout home_tab_title with
        // its title text. initData calls this only when the list has at least one entry.
        for (int i = 0; i < bean.getArea_position_type_list().size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
            // The tab at index i was added just before this line, so getTabAt(i) finds it.
            tabLayout.getTabAt(i).setCustomView(R.layout.home_tab_title);
            TextView tv_title = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_title);
            tv_title.setText(bean.getArea_position_type_list().get(i).getTitle());
        }
        // Enlarges tab 0's title to the selected size, 17. Unselected titles go back to 14 in
        // onTabUnselected.
        TextView tv_title = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title);
        tv_title.setTextSize(17);

        // This first load still sends positionId "-1", not tab 0's position id, since no selection
        // callback has run yet.
        getListData();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv_title = tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tv_title);
                tv_title.setTextSize(17);
                // The tab's numeric position_id becomes the string that the next request sends.
                positionId = bean.getArea_position_type_list().get(tab.getPosition()).getPosition_id() + "";
                // A new tab starts at page 1, so the callback replaces the old tab's rows instead
                // of appending to them.
                page = 1;
                getListData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv_title = tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tv_title);
                tv_title.setTextSize(14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The tab request sends no parameters.
        HttpUtils.getINSTANCE().commonPostRequest(mContext,
                UrlControl.oplotusindex,
                hashMap,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {

                                String s = response.body().toString();
                                LogUtils.printJson("YXHomeBean", s, "首页tab");

                                try {

                                    BaseResponse<NuzarHomeBean> baseResponse =
                                            new Gson().fromJson(s, new TypeToken<BaseResponse<NuzarHomeBean>>() {
                                            }.getType());

                                    // Only a response accepted by checkData gives the bean.
                                    // Otherwise the server's message is shown as a toast.
                                    if (Utils.checkData(baseResponse)) {
                                        bean = baseResponse.getData();

                                        // With a null bean or an empty tab list, no tabs are built
                                        // and no goods request is made. The list stays empty until
                                        // the user pulls to refresh.
                                        if (bean != null &&
                                                bean.getArea_position_type_list() != null &&
                                                bean.getArea_position_type_list().size() > 0) {

                                            getTab();

                                        }

                                    } else {
                                        showToast(baseResponse.getMsg());
                                    }


                                } catch (Exception e) {

                                    // A body that cannot be parsed gets the same network-error
                                    // toast as a failed request.
                                    e.printStackTrace();
                                    showToast(getResources().getString(R.string.net_error));
                                }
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

    private void getListData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("goods_position_id", positionId);
        hashMap.put("page", "" + page);
        hashMap.put("limit", "20");
        // Copies the position id at send time so the reply can be checked against the tab selected
        // when it arrives.
        final String requestPositionId = positionId;
        HttpUtils.getINSTANCE().commonPostRequest(mContext,
                UrlControl.opgoodsmalllist,
                hashMap,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The indicators are stopped before the tab check, so a reply that is
                        // ignored still ends the spinner.
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                        // A response for a tab that is no longer selected is ignored.
                        if (!TextUtils.equals(requestPositionId, positionId)) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (response.body() != null) {

                                String s = response.body().toString();
                                LogUtils.printJson("->", s, "获取列表");
                                try {
                                    BaseResponse<List<NuzarHomeGoodListBean>> baseResponse =
                                            new Gson().fromJson(s, new TypeToken<BaseResponse<List<NuzarHomeGoodListBean>>>() {
                                            }.getType());

                                    // On page 1 the old rows are cleared first, so a page 1 reply
                                    // with no data leaves the list empty and the empty view shows.
                                    if (page == 1) {
                                        list.clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Only code 200 with items appends. Other replies call
                                    // loadMoreEnd, which stops further load-more for this list.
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
                                    hideLoading();
                                    adapter.loadMoreEnd();
                                }
                            }

                            // Runs after any update, using the adapter's count to show or hide the
                            // empty view.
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
                        // Undoes onLoadMore's raise so the same page is asked for again on retry.
                        // For example, a failed page 2 sets page back to 1.
                        if (page > 1) {
                            page -= 1;
                        }
                        showToast(getResources().getString(R.string.net_error));

                    }
                });


    }


}
