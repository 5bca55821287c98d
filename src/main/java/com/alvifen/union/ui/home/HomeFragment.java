/*
 * Home screen fragment that first requests the tab definitions and then pages goods for the
 * selected tab into a RecyclerView, shown either as a two-column staggered grid or a one-column
 * list. initView sizes the status-bar spacer, builds the adapter and calls initData. A successful
 * initData calls getTab, which adds the tabs and loads the first page. Tab changes,
 * pull-to-refresh and load-more all call getListData, and these share the positionId and page
 * fields. An AppBarLayout offset listener resizes two decorative views, fades the logo and
 * switches header backgrounds as the bar collapses. onClick opens search, messages, help or
 * listing screens, or flips the layout mode.
 */
package com.alvifen.union.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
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
import com.alvifen.union.base.BaseFragment;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.contract.MineContract;
import com.alvifen.union.mvp.model.callbackbean.VIPInfoBean;
import com.alvifen.union.mvp.model.home.NuzarHomeBean;
import com.alvifen.union.mvp.model.home.NuzarHomeGoodListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.ui.mine.MyNewsActivity;
import com.alvifen.union.ui.order.YSearchActivity;
import com.alvifen.union.util.DensityUtils;
import com.alvifen.union.util.FontUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.SpaceItemDecorationStaggeredGridNoHeader;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.EmptyView;
import com.alvifen.union.widget.HelpChatDialogNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements MineContract.View, View.OnClickListener {

    @BindView(R.id.tv_logo)
    TextView tv_logo;
    @BindView(R.id.iv_layout_type)
    ImageView iv_layout_type;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.v_empty)
    EmptyView v_empty;

    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.view_scroll_top)
    View view_scroll_top;
    @BindView(R.id.view_scroll_left)
    View view_scroll_left;

    BaseQuickAdapter adapter;
    Context mContext;

    /**
     * Shared backing list that each new adapter wraps, so switching layout keeps the goods already
     * loaded.
     */
    private List<NuzarHomeGoodListBean> list = new ArrayList<>();
    NuzarHomeBean bean;
    /**
     * The multiple, max and range fields are filled lazily by the app bar listener from view sizes
     * and the bar's total scroll range.
     */
    float left_multiple = 0;
    float top_multiple = 0;
    float top_max_height = 0;
    float left_max_width = 0;
    float scrollRange = 0;
    /**
     * Last absolute offset handled. The -1 start makes sure the first callback, at offset 0, is
     * processed.
     */
    int scroll_new = -1;
    /**
     * Sent as goods_position_id. It stays "-1" for the first load in getTab, because the tab
     * listener is attached only after the tabs exist.
     */
    private String positionId = "-1";
    /**
     * One-based page number sent to the list request. Refresh and tab selection reset it to 1,
     * which makes the response clear the list.
     */
    int page = 1;
    boolean is_grid_layout = true;//是否为九宫格式
    /**
     * Label passed to the listing screen. onClick resets it so the fall-through chain can fill it.
     */
    String next_title = "";

    @Override
    @RequiresApi(api = 23)
    public void initView(View view) {
        mContext = getActivity();
        setisSetStatusBar(false);
        //重新设置 状态栏 高度
        ViewGroup.LayoutParams layoutParams = v_status.getLayoutParams();
        // The spacer view takes the device status bar's height, because the fragment does not
        // apply its own status bar handling.
        layoutParams.height = DensityUtils.getStatusPar(mContext);
        v_status.setLayoutParams(layoutParams);
        FontUtils.setYouSheBiaoTiHei2(mContext, tv_logo);

        // The adapter must exist before initData, since the list callbacks call
        // notifyDataSetChanged on it.
        initAdapter();
        initData();

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getListData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter advances before the request. A failed load steps it back; an
                // empty load does not.
                page++;
                getListData();
            }
        });

        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is expanded and grows negative as it collapses,
                // so abs runs from 0 up to the total scroll range.
                int abs = Math.abs(verticalOffset);
                if (abs == scroll_new) {
                    return;
                }
                scroll_new = abs;
                scrollRange = appBarLayout.getTotalScrollRange();
                // The ratio is computed on the first callback. If the view still has zero height,
                // the ratio stays 0 and is computed again on the next callback.
                if (top_multiple == 0) {
                    top_multiple = view_scroll_top.getHeight() / scrollRange;
                    top_max_height = view_scroll_top.getHeight();
                }
                if (left_multiple == 0) {
                    left_multiple = view_scroll_left.getWidth() / scrollRange;
                    left_max_width = view_scroll_left.getWidth();
                }
                if (abs >= 0) {
                    ViewGroup.LayoutParams layoutParams = view_scroll_left.getLayoutParams();
                    // The left view widens in step with the scroll. For example, with a width of
                    // 200 and a range of 300, the ratio is about 0.667, so an offset of 150 gives
                    // a width of 100 and full collapse gives 200.
                    layoutParams.width = (int) (abs * left_multiple);
                    view_scroll_left.setLayoutParams(layoutParams);

                    ViewGroup.LayoutParams layoutParams2 = view_scroll_top.getLayoutParams();
                    // The top view shrinks as the bar collapses. For example, with a height of 120
                    // and a range of 300, the ratio is 0.4, so an offset of 150 leaves 60 and full
                    // collapse leaves 0.
                    layoutParams2.height = (int) (top_max_height - abs * top_multiple);
                    view_scroll_top.setLayoutParams(layoutParams2);
                    //设置 logo 的透明度
                    if (abs < Math.abs(scrollRange / 1.5)) {
                        // In the first two-thirds of the range, the logo fades as 1 -
                        // abs/(range/2), floored at 0.05. For a range of 300, offset 0 gives 1,
                        // offset 100 gives about 0.33, and offset 150 or more gives 0.05.
                        float abs1 = 1 - (abs / (scrollRange / 2));
                        tv_logo.setAlpha(abs1 > 0.05f ? abs1 : 0.05f);
                    } else {
                        // In the last third, the logo fades back in from the other end. For a
                        // range of 300, offset 200 gives about 0.33 and offset 300 gives 1.
                        float abs1 = 1 - (Math.abs(scrollRange - abs) / (scrollRange / 2));
                        tv_logo.setAlpha(abs1 > 0.05f ? abs1 : 0.05f);
                    }
                    // The header turns white only when the bar is fully collapsed, meaning the
                    // offset equals the range. At any other offset it is transparent.
                    if (!(abs < scrollRange)) {
                        v_status.setBackgroundColor(getResources().getColor(R.color.white));
                        rl_top.setBackgroundColor(getResources().getColor(R.color.white));
                        ll_tab.setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        v_status.setBackgroundColor(getResources().getColor(R.color.transparent));
                        rl_top.setBackgroundColor(getResources().getColor(R.color.transparent));
                        ll_tab.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                }
            }
        });

    }

    /**
     * The layout manager, icon and item layout follow is_grid_layout. A new adapter is built over
     * the same list each time.
     */
    void initAdapter() {
        if (is_grid_layout) {
            iv_layout_type.setImageResource(R.mipmap.home_ic_layout_type_grid);
            recy.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            // Grid mode adds a spacing decoration and line mode removes the first one. Because the
            // mode strictly alternates, at most one decoration is ever attached.
            recy.addItemDecoration(new SpaceItemDecorationStaggeredGridNoHeader(mContext, 9, true));
            adapter = new GoodsGridLineAdapter(R.layout.home_item_goods_grid, list);
        } else {
            iv_layout_type.setImageResource(R.mipmap.home_ic_layout_type_line);
            recy.setLayoutManager(new LinearLayoutManager(recy.getContext()));
            if (recy.getItemDecorationCount() > 0) recy.removeItemDecorationAt(0);
            adapter = new GoodsGridLineAdapter(R.layout.home_item_goods_line, list);
        }
        recy.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_home_page;
    }

    @Override
    public void showVIPInfo(VIPInfoBean bean) {

    }

    @OnClick({R.id.ll_search, R.id.ed_search, R.id.iv_news, R.id.tv_day_day_select, R.id.tv_factory_list, R.id.tv_sample, R.id.iv_help, R.id.tv_mi_meng, R.id.tv_star, R.id.iv_layout_type})
    @Override
    public void onClick(View v) {
        next_title = "";
        switch (v.getId()) {
            case R.id.ll_search:
            case R.id.ed_search:
                mContext.startActivity(new Intent(mContext, YSearchActivity.class));
                break;
            case R.id.iv_news:
                // Messages open only when stored login data exists. Otherwise the login screen
                // opens instead.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") != null) {
                    mContext.startActivity(new Intent(mContext, MyNewsActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                }
                break;
            case R.id.iv_help:
                new HelpChatDialogNew(mContext).show();
                break;
            // These cases fall through on purpose. Each case sets next_title only while it is
            // empty, so the case that was entered supplies the label and the later cases keep it.
            // For example, tv_mi_meng sets "米盟严选", then tv_star and tv_sample leave it as is.
            case R.id.tv_day_day_select:
                next_title = StringUtil.isEmpty(next_title) ? "天天悠选" : next_title;
            case R.id.tv_mi_meng:
                next_title = StringUtil.isEmpty(next_title) ? "米盟严选" : next_title;
            case R.id.tv_star:
                next_title = StringUtil.isEmpty(next_title) ? "星盟新品" : next_title;
            case R.id.tv_sample:
                next_title = StringUtil.isEmpty(next_title) ? "悠小样儿" : next_title;
                // Listing type 1 carries the current tab's position id and the current layout mode
                // to the new screen.
                mContext.startActivity(new Intent(mContext, DayDayGoodsListActivity.class)
                        .putExtra("title", next_title)
                        .putExtra("type", 1)
                        .putExtra("isStatus", positionId)
                        .putExtra("is_grid_layout", is_grid_layout)
                );
                break;
            case R.id.tv_factory_list:
                // The factory list uses type 2 with a fixed title and no tab or layout extras.
                mContext.startActivity(new Intent(mContext, DayDayGoodsListActivity.class)
                        .putExtra("title", "厂家列表")
                        .putExtra("type", 2)
                );
                break;
            case R.id.iv_layout_type:
                // Flipping the flag and rebuilding the adapter switches between grid and line
                // display without refetching data.
                is_grid_layout = !is_grid_layout;
                initAdapter();
                break;
        }

    }

    @Override
    public void showEmptyInfo() {

    }

    /**
     * The tab list must be non-empty here: tab 0 is read right after the loop, and initData calls
     * this method only when the list has entries.
     */
    void getTab() {
        for (int i = 0; i < bean.getArea_position_type_list().size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.getTabAt(i).setCustomView(R.layout.home_tab_title);
            ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_title)).setText(bean.getArea_position_type_list().get(i).getTitle());
        }
        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).setTextSize(17);
        // The first page loads before the listener is attached, so adding the tabs triggers no
        // selection callback and no duplicate request.
        getListData();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tv_title)).setTextSize(17);
                // The selected tab's position id becomes the filter, and page resets to 1 so the
                // response replaces the list.
                positionId = bean.getArea_position_type_list().get(tab.getPosition()).getPosition_id() + "";
                page = 1;
                getListData();
            }

            // Unselected tabs return to size 14, and the selected tab is set to 17.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tv_title)).setTextSize(14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initData() {
        // The tab request carries no parameters.
        HashMap<String, String> parameters = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.oplotusindex, parameters, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("YXHomeBean", result, "首页tab");
                        try {
                            BaseResponse<NuzarHomeBean> baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<NuzarHomeBean>>() {
                            }.getType());
                            // Tabs are built only for a response the common check accepts that
                            // also has a non-empty tab list. If the list is missing or empty, no
                            // goods request is made at all.
                            if (Utils.checkData(baseResponse)) {
                                bean = baseResponse.getData();
                                if (bean != null && (bean.getArea_position_type_list() != null && bean.getArea_position_type_list().size() > 0)) {
                                    getTab();
                                }
                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(mContext.getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    private void getListData() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("goods_position_id", positionId);
        parameters.put("page", page + "");
        parameters.put("limit", "20");
        // The tab id in use when the request is sent is kept so its response can be compared with
        // the tab selected later.
        final String requestPositionId = positionId;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opgoodsmalllist, parameters, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both indicators are stopped before any other check, so a stale or failed
                // response still ends the spinner.
                refresh.finishLoadMore();
                refresh.finishRefresh();
                // A response for a tab that is no longer selected is ignored.
                if (!TextUtils.equals(requestPositionId, positionId)) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("->", result, "获取列表");
                        try {
                            BaseResponse<List<NuzarHomeGoodListBean>> data = new Gson().fromJson(result, new TypeToken<BaseResponse<List<NuzarHomeGoodListBean>>>() {
                            }.getType());
                            // On the first page the old goods are cleared before the new ones are
                            // added, including when the response brings nothing.
                            if (page == 1) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // Goods are appended only for code 200 with a non-empty list. Anything
                            // else, including an empty later page, marks loading as ended.
                            if (data.getCode() == 200 && data.getData() != null && data.getData().size() > 0) {
                                list.addAll(data.getData());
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
                    // The empty view follows the adapter's item count after this update. A first
                    // page with no goods therefore shows it.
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
                // The guard keeps page at 1 or above when a first-page request fails.
                if (page > 1) page--;
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }
}
