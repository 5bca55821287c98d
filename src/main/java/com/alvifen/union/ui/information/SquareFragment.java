/*
 * Shows one category of posts in a two-column staggered grid and loads them from the server in
 * pages of 50. Pull-to-refresh resets the page to 1 and load-more advances it; both call getData,
 * which replaces the list for page 1 and appends for later pages. The shared beans list backs the
 * adapter, and toComplaint removes a reported post from it. Clicks on a post's children need
 * stored login data: one child opens a dialog of report types taken from the JSON argument,
 * another opens WorkDetailActivity. Each load also moves the host activity's iv_add button between
 * centred and right-aligned, depending on whether any items are shown.
 */
package com.alvifen.union.ui.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.alvifen.union.R;
import com.alvifen.union.adapter.info.SquareListIAdapter;
import com.alvifen.union.base.BaseFragment;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.info.AreaComplaintTypeListBean;
import com.alvifen.union.mvp.model.info.SquareListData;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.SpaceItemDecorationStaggeredGridNoHeader;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.EmptyView;
import com.alvifen.union.widget.WorkCommnetPlayDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SquareFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recy)
    RecyclerView recyclerview;
    SquareListIAdapter adapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * 1-based page sent with each request. Refresh sets it to 1, load-more increments it before
     * the request, and a failed load-more decrements it again.
     */
    private int page=1;
    /**
     * Found in the host activity's layout, not this fragment's. getData casts its layout params to
     * RelativeLayout.LayoutParams, so the host must supply such a view.
     */
    ImageView iv_add;
    private int news_type_id;//分类 id
    private int layout_type;
    /**
     * The same list instance is given to the adapter and passed again to setNewData. It is cleared
     * for page 1, appended to for later pages, and shrunk by toComplaint.
     */
    List<SquareListData> beans = new ArrayList<>();
    /**
     * Parsed from the JSON string argument. It stays null when the two-argument factory is used,
     * and then the report icon click does nothing.
     */
    List<AreaComplaintTypeListBean> area_complaint_type_list;
    private Context mContext;

    /**
     * No report-type list is stored, so the report dialog never opens for fragments made this way.
     */
    public static SquareFragment newInstance(int news_type_id, int layout_type) {
        SquareFragment fragment = new SquareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("news_type_id", news_type_id);
        bundle.putInt("layout_type", layout_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * area_complaint_type_list must be a JSON array of AreaComplaintTypeListBean objects; initView
     * parses it with Gson.
     */
    public static SquareFragment newInstance(int news_type_id, int layout_type, String area_complaint_type_list) {
        SquareFragment fragment = new SquareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("news_type_id", news_type_id);
        bundle.putInt("layout_type", layout_type);
        bundle.putString("area_complaint_type_list", area_complaint_type_list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpage_square;
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();
        // Looked up on the activity because the button lives outside this fragment's layout.
        iv_add = getActivity().findViewById(R.id.iv_add);

        if (getArguments() != null) {
            news_type_id = getArguments().getInt("news_type_id");
           layout_type = getArguments().getInt("layout_type");
            String company_complaint_type_list_json = getArguments().getString("area_complaint_type_list");
            Gson gson = new Gson();
             // Gson returns null for a null string, so a missing argument leaves the list null
             // rather than empty.
             area_complaint_type_list = gson.fromJson(company_complaint_type_list_json, new TypeToken<List<AreaComplaintTypeListBean>>() {
             }.getType());
        }
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//两列,竖直方向
        recyclerview.setLayoutManager(manager);
        adapter = new SquareListIAdapter(mContext, beans);
        recyclerview.addItemDecoration(new SpaceItemDecorationStaggeredGridNoHeader(mContext,8, true));//StaggeredGrid的分割
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(beans!=null&&beans.size()>0){
                    // Null login data means the user is not logged in, so any child click sends
                    // them to the login screen instead.
                    if(PreferencesUtils.getLoginData(mContext,"LoginParamDto")!=null) {
                        switch (view.getId()) {
                            case R.id.iv_del://小图标点击
                                if (area_complaint_type_list != null && area_complaint_type_list.size() > 0) {
                                    List<View.OnClickListener> listener = new ArrayList<>();
                                    List<String> icons = new ArrayList<>();
                                    List<String> titles = new ArrayList<>();
                                    // Taken once when the dialog opens, so the chosen report
                                    // targets this post even if the list changes before a type is
                                    // picked.
                                    SquareListData item = beans.get(position);
                                    // Builds three parallel lists whose entry i is the icon, title
                                    // and action of report type i. For example, two types give a
                                    // two-entry dialog whose second entry reports with
                                    // area_complaint_type_list.get(1).
                                    for (int i = 0; i < area_complaint_type_list.size(); i++) {
                                        // Each dialog entry captures its own index, and the item
                                        // tapped when the dialog opened, for the report request.
                                        final int index = i;
                                        //监听事件
                                        listener.add(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            toComplaint(area_complaint_type_list.get(index), item);
                                            }
                                        });
                                        icons.add(area_complaint_type_list.get(i).getComplaint_iocn());
                                        titles.add(area_complaint_type_list.get(i).getComplaint_title());
                                    }
                                    new WorkCommnetPlayDialog(mContext)
                                            .additems(icons, titles, listener)
                                            .show();

                                }
                                break;
                        case R.id.ll_item:
                           // The detail screen receives only the post's newsring_id and loads the
                           // rest itself.
                           startActivity(new Intent(mContext, WorkDetailActivity.class).putExtra("newsring_id",beans.get(position).getNewsring_id()));
                            break;
                            default:
                                break;
                        }
                    }
                    else {
                        startActivity(new Intent(mContext, LoginStartActivity.class));
                    }

                }
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
        // First load at page 1. Later loads come only from the refresh and load-more listeners.
        getData();

    }


    @Override
    public void onClick(View view) {

    }

    /**
     * The page value is read when the request is built and again in the callbacks. A page of 1
     * stops the refresh indicator; any other page stops the load-more indicator.
     */
    void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("news_type_id", news_type_id);
        // The fixed page size means page n asks for items 50·(n-1)+1 to 50·n.
        params.put("limit", 50);//固定传50
        params.put("page", page);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringlist, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String output = response.body().toString();
                    LogUtils.printJson("->", output, "获取分类内容news_type_id=" + news_type_id);
                    try {
                        Gson gson = new Gson();
                        BaseResponse<List<SquareListData>> bean = gson.fromJson(output, new TypeToken<BaseResponse<List<SquareListData>>>() {
                        }.getType());
                        if (Utils.checkData(bean)) {
                            // Page 1 replaces the whole list, so a refresh drops posts loaded by
                            // earlier load-more calls.
                            if (page == 1) {
                                refresh.finishRefresh();
                                beans.clear();
                                beans.addAll(bean.getData());
                                adapter.setNewData(beans);
                            } else {
                                refresh.finishLoadMore();
                                // Inserting at index beans.size() appends the new page after the
                                // existing posts.
                                beans.addAll(beans.size(), bean.getData());
                                adapter.setNewData(beans);
                            }
                        } else {
                            if (page == 1) {
                                refresh.finishRefresh();
                            } else {
                                refresh.finishLoadMore();
                            }
                            // On a rejected response the server's own message is shown, and the
                            // list keeps its previous contents.
                            ToastShowUtils.showShortToast(bean.getMsg());
                        }
                        // This reads (page > 1 && data == null) || data is empty. An empty first
                        // page therefore also marks no more data.
                        if (page > 1 && bean.getData() == null || bean.getData() != null && bean.getData().size() == 0) {
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
                    }
                    // A count of 0 or 1 is treated as no content: the empty view is installed and
                    // iv_add is centred. Any larger count right-aligns it.
                    if(adapter!=null && adapter.getItemCount()<=1){
                        adapter.setHeaderAndEmpty(true);
                        adapter.setEmptyView(new EmptyView(mContext));
                        //无数据时 iv_add 水平居中,有数据时靠右
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_add.getLayoutParams();
                        // Each branch removes the opposite rule before adding its own, so repeated
                        // loads never leave both alignments set.
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        iv_add.setLayoutParams(layoutParams);
                    }else{
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_add.getLayoutParams();
                        layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        iv_add.setLayoutParams(layoutParams);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed first page only stops the spinner. A failed later page also rolls the
                // counter back, so for example a failed page 3 returns to 2 and the next load-more
                // asks for 3 again.
                if (page == 1) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                    page--;
                }
            }
        });
    }
    //投诉操作
    void toComplaint(AreaComplaintTypeListBean bean, SquareListData data){
        // Reports the post with the chosen report type's complaint_id and a fixed complaint_type
        // of 1.
        HashMap<String, Object> params = new HashMap<>();
        params.put("complaint_id", bean.getComplaint_id());
        params.put("newsring_id",data.getNewsring_id());
        params.put("complaint_type",1);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringcomplaint, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.printJson("->", response.body(), "投诉/举报");
                    // Only an HTTP 200 response removes the post locally. remove(data) matches by
                    // object, not by position, so it still finds the post after the list has
                    // shifted.
                    if (response.code() == 200) {
                        beans.remove(data);
                        adapter.notifyDataSetChanged();
                        ToastShowUtils.showShortToast("操作成功");
                    }
                }
            }

        });
    }
}
