/*
 * Lets the user pick a topic from a two-pane list and returns it as the activity result.
 * setcontent fetches the topic types, and a non-empty reply fills the left pane with the first
 * type checked and then fetches that type's topics for the right pane. Choosing another type moves
 * the check mark and fetches again. A late topic reply is dropped by comparing the type id it was
 * requested for with topic_type_id. Tapping a topic sets RESULT_OK with the bean under "bean" and
 * finishes.
 */
package com.alvifen.union.ui.information;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.adapter.info.SelectTopicListRightAdapter;
import com.alvifen.union.adapter.info.SelectTopicTypeLeftAdapter;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.info.TopicListBean;
import com.alvifen.union.mvp.model.info.TopicTypeListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectTopicListActivity extends BaseNewActivity implements View.OnClickListener {

    @BindView(R.id.recy_left)
    RecyclerView recy_left;
    @BindView(R.id.recy_right)
    RecyclerView recy_right;
    Context mContext;
    SelectTopicTypeLeftAdapter leftAdapter;
    SelectTopicListRightAdapter rightAdapter;
    List<TopicTypeListBean> topicTypeListBeans = new ArrayList<>();
    List<TopicListBean> topicListBeans = new ArrayList<>();
    /**
     * Type whose topics the right pane should show; -1 until the type list arrives. It is also the
     * value late replies are checked against.
     */
    int topic_type_id = -1;
    /**
     * Index of the checked row in the left pane; it starts at 0 to match the first type checked in
     * showTopicTypeListLeftData.
     */
    int pos_left = 0;

    /**
     * Only the back row is bound here, and it closes the screen without setting a result.
     */
    @Override
    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_select_topic_list;
    }

    @Override
    protected void initView() {
        mContext = this;
    }

    @Override
    protected void setcontent() {
        getTopicTypeData();
    }

    /**
     * Needs a non-empty topicTypeListBeans, and getTopicTypeData calls it only in that case. The
     * adapter wraps the current list, so later setIscheck calls change what it draws once it is
     * notified.
     */
    void showTopicTypeListLeftData() {
        topic_type_id = topicTypeListBeans.get(0).getTopic_type_id();
        topicTypeListBeans.get(0).setIscheck(true);
        leftAdapter = new SelectTopicTypeLeftAdapter(topicTypeListBeans);
        recy_left.setLayoutManager(new LinearLayoutManager(recy_left.getContext()));
        recy_left.setAdapter(leftAdapter);
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the type that is already checked does nothing. Otherwise, for example
                // moving from 0 to 2, row 0 is unchecked, row 2 is checked, pos_left becomes 2,
                // and the topics for row 2's type are fetched.
                if (position != pos_left) {
                    topicTypeListBeans.get(pos_left).setIscheck(false);
                    topicTypeListBeans.get(position).setIscheck(true);
                    pos_left = position;
                    leftAdapter.notifyDataSetChanged();
                    topic_type_id = topicTypeListBeans.get(position).getTopic_type_id();
                    getTopicListData();
                }
            }
        });
        leftAdapter.notifyDataSetChanged();
        // Loads the topics for the first type right after the pane is built.
        getTopicListData();
    }

    void showTopicListRightData() {
        // A new adapter is built on every call, so it wraps the list object that topicListBeans
        // currently points to, which the click handler also indexes.
        rightAdapter = new SelectTopicListRightAdapter(topicListBeans);
        recy_right.setLayoutManager(new LinearLayoutManager(recy_right.getContext()));
        recy_right.setAdapter(rightAdapter);
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The chosen bean goes back to the caller under the key "bean".
                intent.putExtra("bean", topicListBeans.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rightAdapter.notifyDataSetChanged();
    }


    void getTopicTypeData() {
        // The type list request sends no parameters.
        HashMap map = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringtopictypelist, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("->", result, "话题分类");
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<List<TopicTypeListBean>>>() {
                            }.getType());
                            if (Utils.checkData(baseResponse)) {
                                // An empty or missing list shows the server message and leaves
                                // both panes unbuilt; a parse exception shows the generic network
                                // error.
                                if (baseResponse.getData() != null && ((List<TopicTypeListBean>) baseResponse.getData()).size() > 0) {
                                    topicTypeListBeans = (List<TopicTypeListBean>) baseResponse.getData();
                                    showTopicTypeListLeftData();
                                } else {
                                    showToast(baseResponse.getMsg());
                                }
                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.net_error));
                        }

                    }
                }
            }
        });
    }

    void getTopicListData() {
        HashMap map = new HashMap<>();
        // The type id is captured for each request. If the user picks type B while a reply for
        // type A is pending, A's reply still carries requestTypeId A. That differs from
        // topic_type_id B, so the reply is ignored.
        final int requestTypeId = topic_type_id;
        map.put("topic_type_id", requestTypeId);
        map.put("page", 1);
        // Always page 1 with a limit of 50; no further pages are requested.
        map.put("limit", 50);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringtopiclist, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("->", result, "话题列表");
                        if (requestTypeId != topic_type_id) {
                            return;
                        }
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<List<TopicListBean>>>() {
                            }.getType());
                            if (Utils.checkData(baseResponse)) {
                                if (baseResponse.getData() != null && ((List<TopicListBean>) baseResponse.getData()).size() > 0) {
                                    topicListBeans = (List<TopicListBean>) baseResponse.getData();
                                    showTopicListRightData();
                                } else {
                                    // Empty data or a failed check clears the list and rebuilds
                                    // the right pane, so it shows no topics instead of the
                                    // previous type's topics.
                                    topicListBeans.clear();
                                    showTopicListRightData();
                                }
                            } else {
                                topicListBeans.clear();
                                showTopicListRightData();
                            }
                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.net_error));
                        }


                    }
                }
            }
        });
    }
}
