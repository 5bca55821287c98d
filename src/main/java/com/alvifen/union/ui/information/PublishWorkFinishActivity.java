/*
 * Shows the post-publish screen: a two-column staggered grid of SquareListIAdapter items filled
 * from opnewsringlist. initView builds the grid, adapter and child-click handler around the beans
 * list, and setcontent then runs getData. getData's callback swaps the fetched list into both the
 * beans field and the adapter. The child-click handler reads beans when an item is tapped, so it
 * indexes whatever list getData last installed. Both iv_back and tv_finish close the activity.
 */
package com.alvifen.union.ui.information;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.adapter.info.SquareListIAdapter;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.info.SquareListData;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.SpaceItemDecorationStaggeredGridNoHeader;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 发布圈子成功
 */
public class PublishWorkFinishActivity extends BaseNewActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recy)
    RecyclerView recyclerview;
    Context mContext;
    SquareListIAdapter adapter;
    /**
     * Read by the child-click handler at tap time, so a reassignment in getData is seen there.
     */
    List<SquareListData> beans = new ArrayList<>();

    @Override
    protected int setLayoutInflateID() {
        return R.layout.info_activity_publish_work_finish;
    }

    @Override
    protected void initView() {
        this.mContext = this;
        tv_title.setText("发布成功");
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(gridLayoutManager);
        adapter = new SquareListIAdapter(mContext, beans);
        recyclerview.addItemDecoration(new SpaceItemDecorationStaggeredGridNoHeader(mContext, 8, true));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a user with stored login data under LoginParamDto goes to
                // WorkDetailActivity, carrying the tapped item's newsring_id; anyone else is sent
                // to LoginStartActivity.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") != null) {
                    startActivity(new Intent(mContext, WorkDetailActivity.class).putExtra("newsring_id", beans.get(position).getNewsring_id()));
                } else {
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                }
            }
        });
    }

    @Override
    protected void setcontent() {
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_finish}) @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_finish:
                finish();
                break;
        }
    }

    void getData() {

        HashMap mParams = new HashMap<>();
        // Asks for page 1 with up to 50 entries and news_type_id -1 in a single call; no later
        // pages are requested.
        mParams.put("news_type_id", -1);
        mParams.put("limit", 50);
        mParams.put("page", 1);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringlist, mParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "获取分类内容news_type_id=-1");
                    BaseResponse baseResponse = null;
                    try {
                        baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<List<SquareListData>>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            // The field and the adapter get the same parsed list, and keeping them
                            // one object is what lets a tap position index beans correctly.
                            beans = (List<SquareListData>) baseResponse.getData();
                            adapter.setNewData(beans);
                        } else {
                            // On a failed data check only the reply's message is toasted, and the
                            // adapter keeps what it held before: the initial empty list on first
                            // load.
                            showToast(baseResponse.getMsg());
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(getResources().getString(R.string.net_error));
                    }
                    // Runs after both the success and the failure paths. When the adapter reports
                    // at most one item, header-and-empty mode is turned on and an EmptyView is
                    // attached, so the grid shows a placeholder instead of blank space.
                    if (adapter != null && adapter.getItemCount() <= 1) {
                        //是否显示HeadView
                        adapter.setHeaderAndEmpty(true);
                        //设置空布局
                        adapter.setEmptyView(new EmptyView(mContext));
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failures get no toast or empty view here; only the parent callback's
                // handling runs.
                super.onError(response);
            }
        });
    }
}
