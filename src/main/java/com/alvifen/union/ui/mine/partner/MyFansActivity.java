/*
 * Shows a fan list as a paged RecyclerView with a summary header. setcontent wires pull-to-refresh
 * and load-more to doQuestFans. That request posts create_type and page to the fans endpoint,
 * merges the parsed MineFans data into bean and mList, and then sends message 1 to mHandler so
 * updateForMe redraws the list and the header. A failed load-more steps the page counter back
 * through rollBackLoadMore. onClick switches create_type and reloads from page 1, or opens
 * invitation screens only when flags in bean allow it.
 */
package com.alvifen.union.ui.mine.partner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.alvifen.union.adapter.MyFansAdapter;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.MineFans;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 我的盟友
 * */
public class MyFansActivity extends BaseNewActivity implements View.OnClickListener {
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_time_btn)
    TextView tv_time_btn;


    @BindView(R.id.rl_fansnum)
    RelativeLayout rl_fansnum;
    @BindView(R.id.tv_fansnum_text)
    TextView tv_fansnum_text;
    @BindView(R.id.tv_fansnum)
    TextView tv_fansnum;
    @BindView(R.id.tv_fansnum_unit)
    TextView tv_fansnum_unit;

    @BindView(R.id.rl_recommend_name)
    RelativeLayout rl_recommend_name;
    @BindView(R.id.tv_recommend_name_text)
    TextView tv_recommend_name_text;
    @BindView(R.id.tv_recommend_name)
    TextView tv_recommendName;

    @BindView(R.id.iv_invitation)
    ImageView iv_invitation;
    @BindView(R.id.iv_invitation_code)
    ImageView iv_invitation_code;


    /**
     * Set in initView and used by setcontent for the layout manager and the adapter, so initView
     * has to run before setcontent.
     */
    private Context mContext;
    /**
     * Rows loaded so far across pages; cleared before a page-1 reload and added to on each
     * accepted response.
     */
    private List<MineFans.ListBean> mList = new ArrayList<>();
    private MyFansAdapter adapter;
    /**
     * Last requested page, starting at 1; it is incremented before a load-more request and reset
     * to 1 by refresh and by the sort toggle.
     */
    private int page = 1;
    /**
     * Always 1 or 2, flipped by tv_time_btn. It is sent with the page.
     */
    private int create_type = 1;


    @Override
    protected void initView() {
        mContext = this;
        setTranslucent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued update message, so updateForMe cannot run against this activity after
        // it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void setcontent() {
        titleTextview.setText(R.string.str_my_fans);
        llEmpty.setVisibility(View.GONE);

        rvContent.setHasFixedSize(true);
        LinearLayoutManager mllayoutmanager = new LinearLayoutManager(mContext);
        mllayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(mllayoutmanager);
        adapter = new MyFansAdapter(mContext, mList);
        rvContent.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after 1000 ms instead of waiting for the response; the
                // list is cleared and page 1 is requested at once.
                refresh.finishRefresh(1000);
                mList.clear();
                page = 1;
                doQuestFans(page);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the request fails, rollBackLoadMore
                // steps it back so the next pull asks for the same page again.
                page++;
                doQuestFans(page);
            }
        });
        // The first load runs with page at 1 and create_type at 1.
        doQuestFans(1);
    }

    /**
     * page decides how the response is merged. At 1, bean and mList are replaced. At any other
     * value, the new rows are appended to what is already loaded. The request carries create_type
     * and the page.
     */
    public void doQuestFans(final int page) {
        HashMap params = new HashMap<>();
        params.put("create_type", create_type);
        params.put("page", page);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MINEFANS, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                // A response that is unsuccessful or has no body leaves the list, page and
                // load-more state untouched.
                if (response.isSuccessful() && response.body() != null) {
                    String s = response.body().toString();
                    LogUtils.printJson("->", s, "我的盟友");
                    try {
                        BaseResponse<MineFans> fansResponse = new Gson().fromJson(s,
                                new TypeToken<BaseResponse<MineFans>>() {
                                }.getType());
                        // Utils.checkData decides whether the payload is usable; when it refuses,
                        // the page counter is rolled back as for a network error.
                        if (Utils.checkData(fansResponse)) {
                            if (page == 1) {
                                bean = fansResponse.getData();
                                mList.clear();
                            } else {
                                // On later pages the header sections are replaced by the newest
                                // response while both row lists grow, so bean holds every row
                                // fetched so far.
                                bean.setMember_info(fansResponse.getData().getMember_info());
                                bean.setRecommend_info(fansResponse.getData().getRecommend_info());
                                bean.getList().addAll(fansResponse.getData().getList());
                                bean.getList_info().addAll(fansResponse.getData().getList_info());
                                // An empty page marks the end of the data; a non-empty page just
                                // closes the load-more footer.
                                if (fansResponse.getData().getList().size() > 0) {
                                    refresh.finishLoadMore();
                                } else {
                                    refresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                            // Both branches end here, so page 1 fills the just-cleared mList and
                            // later pages append; for example, 20 rows plus a 20-row page 2 gives
                            // 40.
                            mList.addAll(fansResponse.getData().getList());
                            // The view update goes through mHandler, whose Callback runs
                            // updateForMe for what 1 on the looper of the thread that built this
                            // activity.
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                        } else {
                            rollBackLoadMore(page);
                        }
                    } catch (Exception e) {
                        // A parse failure, such as JSON that does not match
                        // BaseResponse<MineFans>, is reported as no data and treated like a failed
                        // page.
                        showToast(getResources().getString(R.string.nulldata));
                        rollBackLoadMore(page);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                refresh.finishRefresh();
                showToast(getResources().getString(R.string.net_error));
                rollBackLoadMore(page);
                super.onError(response);
            }
        });

    }

    /**
     * Only load-more pages are rolled back. If page 3 fails, page becomes 2 and the footer is
     * closed, so the next load-more asks for page 3 again. A failed page 1 changes nothing.
     */
    private void rollBackLoadMore(int failedPage) {
        if (failedPage > 1) {
            page = failedPage - 1;
            refresh.finishLoadMore();
        }
    }

    /**
     * Latest MineFans data behind the header. It stays null until the first page-1 response
     * arrives, and updateForMe and onClick check for that.
     */
    private MineFans bean;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateForMe(mList);
                    break;
            }
            // Returning false lets the Handler also pass the message to its own handleMessage,
            // which does nothing here.
            return false;
        }
    });

    private void updateForMe(List<MineFans.ListBean> list) {
        // An empty result refreshes the adapter with the emptied list. The empty view appears only
        // when the current page is 1.
        if (list != null && list.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            adapter.setmList(list);
        } else {
            adapter.notifyDataSetChanged();
            if (page == 1)
                llEmpty.setVisibility(View.VISIBLE);
        }

        // Each header section is filled only when its part of bean exists, so a response lacking
        // member or recommend info leaves the previous contents on screen.
        if (bean != null && bean.getMember_info() != null) {
            GlideUtils.showImgBG(mContext, bean.getMember_info().getTitle_img(), rl_fansnum);
            tv_fansnum_text.setText(bean.getMember_info().getTitle());
            tv_fansnum.setText(bean.getMember_info().getNum());
            tv_fansnum_unit.setText(bean.getMember_info().getUnit());
        }
        if (bean != null && bean.getRecommend_info() != null) {
            GlideUtils.showImgBG(mContext, bean.getRecommend_info().getTitle_img(), rl_recommend_name);
            tv_recommend_name_text.setText(bean.getRecommend_info().getTitle());
            tv_recommendName.setText(bean.getRecommend_info().getRecommend_name());
        }
        // list_info needs at least two entries, because index 0 feeds the invitation image and
        // index 1 the invitation-code image.
        if (bean != null && bean.getList_info() != null && bean.getList_info().size() > 1) {
            GlideUtils.showImgBG(mContext, bean.getList_info().get(0).getTitle_img(), iv_invitation);
            GlideUtils.showImgBG(mContext, bean.getList_info().get(1).getTitle_img(), iv_invitation_code);
        }
    }

    @OnClick({R.id.title_left_back, R.id.iv_invitation, R.id.iv_invitation_code, R.id.tv_time_btn, R.id.rl_recommend_name})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_time_btn:
                // Example: at 1 the tap sets 2 and shows the down arrow; the next tap restores 1
                // and the up arrow. Either way the list is cleared and page 1 is reloaded with the
                // new value.
                if (create_type == 1) {
                    create_type = 2;
                    tv_time_btn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.time_btn_down), null);
                } else {
                    create_type = 1;
                    tv_time_btn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.time_btn_up), null);
                }
                mList.clear();
                page = 1;
                doQuestFans(page);
                break;
            case R.id.rl_recommend_name:
                if (bean != null && bean.getRecommend_info() != null) {
                    // An is_recommend of 0 opens SetInvitationActivity; any other value only shows
                    // a toast. Nothing happens before bean has recommend info.
                    if (bean.getRecommend_info().getIs_recommend() == 0) {
                        startActivity(new Intent(mContext, SetInvitationActivity.class));
                    } else {
                        showToast("已经设置推荐人");
                    }
                }
                break;
            case R.id.iv_invitation:
                startActivity(new Intent(mContext, InvitationActivity.class));
                break;
            case R.id.iv_invitation_code:
                if (bean != null && bean.getList_info() != null && bean.getList_info().size() > 1) {
                    // Uses the second list_info entry, the same one whose image is shown in
                    // iv_invitation_code; an is_use of 0 opens ExclusiveInvitationCodeActivity.
                    if (bean.getList_info().get(1).getIs_use() == 0) {
                        startActivity(new Intent(mContext, ExclusiveInvitationCodeActivity.class));
                    } else {
                        showToast("已经设置");
                    }
                }
                break;
        }
    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_fans;
    }
}
