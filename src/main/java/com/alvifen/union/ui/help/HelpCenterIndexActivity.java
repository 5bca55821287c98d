/*
 * Builds the help center home screen from one server response, then loads a question list for each
 * service category the user picks. getData fills the bean field, and showData draws four parts
 * from it: the header, a row of shortcut items, the category tabs and a footer row. Shortcut and
 * footer items map their important_name to an action, such as opening orders, the chat dialog, the
 * feedback list or the dialer. Selecting a tab stores its category in service_type and calls
 * getServiceTypeList, whose result refills serviceTypeListBeans and rebuilds the list adapter. A
 * response that arrives for a category no longer selected is dropped.
 */
package com.alvifen.union.ui.help;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.superluo.textbannerlibrary.TextBannerView;
import com.alvifen.union.R;
import com.alvifen.union.adapter.help.HelpCenterServiceTypeListAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.help.HelpCenterIndexBean;
import com.alvifen.union.mvp.model.help.ServiceTypeListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.order.MyAllOrdersActivity;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.EmptyView;
import com.alvifen.union.widget.HelpChatDialogNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 帮助中心首页
 */
public class HelpCenterIndexActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    @BindView(R.id.tv_banner_header_tips)
    TextBannerView tv_banner_header_tips;
    @BindView(R.id.ll_service_auto)
    LinearLayout ll_service_auto;
    @BindView(R.id.tab_layout_service_type)
    TabLayout tab_layout_service_type;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_footer)
    LinearLayout ll_footer;
    /**
     * Set to this activity in initView and used for inflation, image loading, requests and
     * intents.
     */
    Context mContext;
    /**
     * Written only by getData's success path. Click listeners look up items in it by index when
     * clicked, so they read whatever bean holds at that moment.
     */
    HelpCenterIndexBean bean;
    HelpCenterServiceTypeListAdapter adapter;
    /**
     * Shared list that getServiceTypeList clears and refills in place. Each adapter that
     * showServiceTypeList creates is built over this same list object.
     */
    List<ServiceTypeListBean> serviceTypeListBeans = new ArrayList<>();

    /**
     * Category of the selected tab. It stays empty until showData picks the first tab;
     * getServiceTypeList sends it and later compares responses against it.
     */
    String service_type = "";

    /**
     * Only iv_back is wired to this handler, and it closes the screen.
     */
    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        //状态栏占位视图
        ViewGroup.LayoutParams layoutParams = v_status.getLayoutParams();
        // Gives the placeholder view the status bar's height so the header starts below the status
        // bar area.
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        v_status.setLayoutParams(layoutParams);
    }

    @Override
    protected void setcontent() {
        getData();
    }


    /**
     * Each section is drawn only when its data is present and non-empty; otherwise the layout
     * keeps whatever views it already had for that part.
     */
    void showData() {
        if (bean.getArea_service_header() != null) {
            // The header image becomes the background of rl_header, and the tips list feeds the
            // scrolling banner.
            GlideUtils.showImgBG(mContext, bean.getArea_service_header().getService_header_img_url(), rl_header);
            tv_title.setText(bean.getArea_service_header().getService_header_title());
            tv_banner_header_tips.setDatas(bean.getArea_service_header().getService_header_tips_list());
        }
        if (bean.getArea_service_auto() != null && bean.getArea_service_auto().size() > 0) {
            // Clearing first keeps a repeated call from stacking a second set of shortcut items.
            ll_service_auto.removeAllViews();
            for(int i=0;i<bean.getArea_service_auto().size();i++)
            {
                View view = View.inflate(mContext,R.layout.help_center_index_service_auto_item,null);
                GlideUtils.showImg(mContext,bean.getArea_service_auto().get(i).getDetails_img_url(),view.findViewById(R.id.iv_icon));
                TextView tv_text = view.findViewById(R.id.tv_text);
                tv_text.setText(bean.getArea_service_auto().get(i).getDetails_title());
                // Copies the loop index into a local the lambda can capture, so each item's
                // listener keeps its own position.
                int index = i;
                view.setOnClickListener(v->{
                    String important_name = bean.getArea_service_auto().get(index).getImportant_name();
                    // The action is chosen in two steps: the name becomes a type code, then the
                    // code picks the action. An unknown name stays at -1 and does nothing. For
                    // example, "plant_coop" gives 4, which opens the dialer with that item's
                    // service_info.
                    int type = -1;
                    switch (important_name) { // 功能：plant_order我的订单，plant_online_service在线客服，plant_answer问答(留言列表)，plant_day_question每日一问，plant_coop拨号
                        case "plant_order":
                            type = 0;
                            break;
                        case "plant_online_service":
                            type = 1;
                            break;
                        case "plant_answer":
                            type = 2;
                            break;
                        case "plant_day_question":
                            type = 3;
                            break;
                        case "plant_coop":
                            type = 4;
                            break;
                        default:
                            break;
                    }
                    switch (type) {
                        case 0:
                            startActivity(new Intent(mContext, MyAllOrdersActivity.class));
                            break;
                        case 1:
                            new HelpChatDialogNew(mContext).show();
                            break;
                        case 2:
                            startActivity(new Intent(mContext, FeedbackListActivity.class));
                            break;
                        case 3:
                            break;
                        case 4:
                            ToActionDial(bean.getArea_service_auto().get(index).getService_info());
                            break;
                        default:
                            break;
                    }
                });
                // Every item gets weight 1, so the items split the container's space equally along
                // its orientation.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1;
                ll_service_auto.addView(view,params);
            }
        }

        if (bean.getArea_service_type_list() != null && bean.getArea_service_type_list().size() > 0) {
            //初始化数据
            for (int i = 0; i < bean.getArea_service_type_list().size(); i++) {
                TabLayout.Tab tab = tab_layout_service_type.newTab();
                tab.setCustomView(R.layout.help_center_index_service_type_tab_item);
                //这样就可以获取到自定义tablayout的view，可以set你想要的就行了
                TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
                tv_title.setText(bean.getArea_service_type_list().get(i).getService_name());
                // The first tab is styled and loaded by hand because the selection listener is
                // attached only after all tabs are added. The automatic selection of the first
                // added tab therefore never reaches the listener.
                if(i==0)
                {
                    tv_title.setTextColor(getResources().getColor(R.color.color_FF483C));
                    tv_title.setBackground(getResources().getDrawable(R.drawable.bg_round_13dp_line_red));
                    service_type  = bean.getArea_service_type_list().get(i).getService_type();
                    // Starts the question-list request for the first category before that tab is
                    // even added to the layout.
                    getServiceTypeList();
                }
                tab_layout_service_type.addTab(tab);
            }
            // Tab selection restyles the tab and reloads the list; unselection restores the plain
            // style.
            tab_layout_service_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
                    tv_title.setTextColor(getResources().getColor(R.color.color_FF483C));
                    tv_title.setBackground(getResources().getDrawable(R.drawable.bg_round_13dp_line_red));
                    // Tabs are added in list order, so the tab position indexes the category list
                    // directly. For example, tapping the third tab reads entry 2.
                    service_type  = bean.getArea_service_type_list().get(tab.getPosition()).getService_type();
                    getServiceTypeList();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
                    tv_title.setTextColor(getResources().getColor(R.color.color_242424));
                    tv_title.setBackground(null);

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }

        //底部栏数据
        if (bean.getArea_service_footer() != null && bean.getArea_service_footer().size() > 0) {
            // Footer items handle only two names, a dial action and the chat dialog; any other
            // name does nothing.
            ll_footer.removeAllViews();
            for(int i=0;i<bean.getArea_service_footer().size();i++)
            {
                View view = View.inflate(mContext,R.layout.help_center_index_footer_item,null);
                GlideUtils.showImg(mContext,bean.getArea_service_footer().get(i).getDetails_img_url(),view.findViewById(R.id.iv_icon));
                TextView tv_text = view.findViewById(R.id.tv_text);
                tv_text.setText(bean.getArea_service_footer().get(i).getDetails_title());

                int index = i;
                view.setOnClickListener(v->{
                    String important_name = bean.getArea_service_footer().get(index).getImportant_name();
                    switch (important_name) { //功能
                        case "plant_phone":
                            ToActionDial(bean.getArea_service_footer().get(index).getService_info());
                            break;
                        case "plant_online_service":
                            new HelpChatDialogNew(mContext).show();
                            break;
                        default:
                            break;
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1;
                ll_footer.addView(view,params);
            }

        }


    }

    /**
     * 拨号
     *
     * @param phone
     */
    private void ToActionDial(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        mContext.startActivity(intent);
    }


    /**
     * Builds a new adapter over the shared list on every call, replacing any earlier one.
     */
    void showServiceTypeList(){
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        //加载列表数据
        adapter = new HelpCenterServiceTypeListAdapter(serviceTypeListBeans);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // When the list has no items, the adapter is given an EmptyView so the area shows an empty
        // state rather than staying blank.
        if (adapter.getItemCount() <= 0) {
            adapter.setHeaderAndEmpty(true);
            adapter.setEmptyView(new EmptyView(mContext));
        }
    }


    /**
     * Posts an empty parameter map to the help center index endpoint.
     */
    void getData() {
        Map<String, Object> map = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opservicecenter, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "帮助中心首页");
                    try {
                        // A TypeToken keeps the generic type for Gson; any parse failure lands in
                        // the catch block and shows the network error toast.
                        BaseResponse<HelpCenterIndexBean> bean = new Gson().fromJson(json, new TypeToken<BaseResponse<HelpCenterIndexBean>>() {
                        }.getType());
                        // When Utils.checkData rejects the response, only the server message is
                        // shown.
                        if (Utils.checkData(bean)) {
                            if (bean.getData() != null) {
                                HelpCenterIndexActivity.this.bean = bean.getData();
                                if (HelpCenterIndexActivity.this.bean != null) {
                                    showData();
                                }
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Hides the loading indicator and shows the network error text.
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    void getServiceTypeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("service_type", service_type);
        // Captures the category this request was made for. If the user taps tab A and then tab B,
        // A's late reply finds service_type equal to B and returns without touching the list.
        final String requestServiceType = service_type;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opservicecenterrecord, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response for a tab that is no longer selected is ignored.
                if (!TextUtils.equals(requestServiceType, service_type)) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "获取帮助问题列表");
                    try {
                        BaseResponse<List<ServiceTypeListBean>> bean = new Gson().fromJson(json, new TypeToken<BaseResponse<List<ServiceTypeListBean>>>(){}.getType());
						// The list is cleared before the data check, so a rejected response still
						// empties the shared list.
						serviceTypeListBeans.clear();
                        if (Utils.checkData(bean)) {
                            if (bean.getData() != null) {
                                if (bean.getData().size() > 0) {
                                    serviceTypeListBeans.addAll(bean.getData());
                                }
                            }
                            // 列表为空时也刷新，以显示空视图
                            showServiceTypeList();
                        } else {
                            showToast(bean.getMsg());
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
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



    @Override
    protected int setLayoutInflateID() {
        return R.layout.help_center_activity_index;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The banner scrolls only while the screen is visible and is stopped again in onStop.
        tv_banner_header_tips.startViewAnimator();
    }

    @Override
    protected void onStop() {
        super.onStop();
        tv_banner_header_tips.stopViewAnimator();
    }
}
