/*
 * Builds the "mine" page: a header with avatar, nickname, invitation code and certification state,
 * four order counters, an ad banner, and two grids of service tiles. Each time the fragment
 * resumes or is pulled to refresh, getVip reads the stored login data and asks MinePresenter for
 * VIP info, which comes back through the MineContract.View callbacks showVIPInfo or showEmptyInfo.
 * The fields loginBean and vipInfoBean hold the state that every click handler reads: with no
 * login every tap opens the login screen, and taps that need VIP header data do nothing until
 * showVIPInfo has run. initView must run before getVip, because it creates the presenter and
 * captures the context that both of them use.
 */
package com.alvifen.union.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alvifen.union.R;
import com.alvifen.union.adapter.MineServiceCenterAdapter;
import com.alvifen.union.base.BaseFragment;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.contract.MineContract;
import com.alvifen.union.mvp.model.callbackbean.AboutAgreementBean;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.callbackbean.UpgradeBean;
import com.alvifen.union.mvp.model.callbackbean.VIPInfoBean;
import com.alvifen.union.mvp.presenter.MinePresenter;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.help.HelpCenterIndexActivity;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.ui.mine.integral.MyIntegralActivity;
import com.alvifen.union.ui.mine.partner.MyFansActivity;
import com.alvifen.union.ui.mine.setting.AboutMeActivity;
import com.alvifen.union.ui.mine.setting.PersonalDataActivity;
import com.alvifen.union.ui.mine.setting.SettingActivity;
import com.alvifen.union.ui.mine.setting.YShopAddressActivity;
import com.alvifen.union.ui.order.MyAllOrdersActivity;
import com.alvifen.union.util.CircleImageView;
import com.alvifen.union.util.DensityUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.GlideImageLoader;
import com.alvifen.union.widget.HelpChatDialogNew;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MineFragment extends BaseFragment implements View.OnClickListener, MineContract.View {
    @BindView(R.id.niv_head)
    CircleImageView nivHead;
    @BindView(R.id.tv_loginregister)
    TextView tvLoginregister;
    @BindView(R.id.tv_vertifycode)
    TextView tvVertifycode;
    @BindView(R.id.tv_purchase_num)
    TextView tv_purchase_num;
    @BindView(R.id.tv_consume_num)
    TextView tv_consume_num;
    @BindView(R.id.tv_operate_num)
    TextView tv_operate_num;
    @BindView(R.id.tv_find_goods_num)
    TextView tv_find_goods_num;
    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.tv_certification_status)
    TextView tv_certification_status;
    @BindView(R.id.bannerContainer)
    Banner bannerContainer;
    @BindView(R.id.recy_service)
    RecyclerView recy_service;
    @BindView(R.id.recy_center)
    RecyclerView recy_center;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    /**
     * Host activity, captured in initView and used for every activity launch, request, toast and
     * image load; it is null before initView runs.
     */
    private Context mContext;
    private boolean isshow = true;


    /**
     * Each label is both the text shown on a tile and the key for the switch in getAdapterClick,
     * so changing a label here without changing its case leaves that tile doing nothing.
     */
    List<String> services = Arrays.asList("我的盟友", "交易记录", "积分记录", "实名认证", "我的地址");
    /**
     * Labels for the second grid; the same rule applies, since the click switch matches on this
     * text.
     */
    List<String> centers = Arrays.asList("常见问题", "关于我们", "萌萌客服");
    private MinePresenter presenter;
    /**
     * Reloaded from preferences on every getVip call; null means logged out, which the click
     * handlers and the banner visibility both check.
     */
    private LoginBean loginBean;
    /**
     * Set only by showVIPInfo and never cleared here; handlers that need its header data skip the
     * tap while it is null.
     */
    private VIPInfoBean vipInfoBean;
    private AboutAgreementBean agreementBean;
    private UpgradeBean upgradeBean;

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_news, R.id.iv_setting, R.id.niv_head, R.id.tv_all_orders, R.id.ll_purchase, R.id.ll_consume, R.id.ll_operate, R.id.tv_loginregister})
    @Override
    public void onClick(View view) {
        // The login check runs on every tap against the current loginBean, so a logout seen by the
        // last getVip takes effect at once.
        if (loginBean != null) {
            switch (view.getId()) {
                case R.id.iv_news://消息
                    startActivity(new Intent(mContext, MyNewsActivity.class));
                    break;
                case R.id.iv_setting://设置
                    // Settings needs the registration date from the VIP header, so this tap is
                    // ignored until VIP info has arrived.
                    if (vipInfoBean != null) {
                        Intent intent = new Intent(mContext, SettingActivity.class);
                        intent.putExtra("registerDate", vipInfoBean.getArea_header().getCreate_date());
                        startActivity(intent);
                    }
                    break;
                case R.id.niv_head://个人资料
                    startActivity(new Intent(mContext, PersonalDataActivity.class));
                    break;
                case R.id.tv_all_orders://全部订单
                    startActivity(new Intent(mContext, MyAllOrdersActivity.class));
                    break;
                // The first number is sent as the isStatus extra and the second as postision; for
                // example, the purchase counter sends isStatus 3 and postision 1.
                case R.id.ll_purchase://进货中
                    getIsOrderList(3, 1);
                    break;
                case R.id.ll_consume://消费中
                    getIsOrderList(2, 2);
                    break;
                case R.id.ll_operate://运营中
                    getIsOrderList(4, 3);
                    break;
                // showVIPInfo disables this view, so this branch runs only while logged in after
                // showEmptyInfo has enabled it again.
                case R.id.tv_loginregister://登入
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                    break;
            }
        } else {
            startActivity(new Intent(mContext, LoginStartActivity.class));
        }
    }

    //打开指定状态的订单列表
    private void getIsOrderList(int isStatus, int postision) {
        startActivity(new Intent(mContext, MyAllOrdersActivity.class).putExtra("isStatus", isStatus).putExtra("postision", postision));
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();
        //设置显示的高度
        ViewGroup.LayoutParams layoutParamsStatus = v_status.getLayoutParams();
        // Sizes the spacer view to the status bar height from DensityUtils, so the header content
        // sits below the status bar.
        layoutParamsStatus.height = DensityUtils.getStatusPar(mContext);
        v_status.setLayoutParams(layoutParamsStatus);

        // The presenter gets this fragment as its view, and its results come back through
        // showVIPInfo and showEmptyInfo.
        presenter = new MinePresenter(mContext, this);
        presenter.onAttach(mContext);
        //中部布局
        getRecyServiceCenter();
        //刷新控件
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh animation is closed after 1500 ms whether or not the VIP request has
                // returned.
                refresh.finishRefresh(1500);
                getVip();
            }
        });
        // Only pull-down refresh is used; this page has no paging.
        refresh.setEnableLoadMore(false);

        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
        // The agreement addresses are fetched once per initView call; pull-to-refresh does not
        // fetch them again.
        getUrl();
    }

    /**
     * Called from onResume and from pull-to-refresh, so the header is requested again each time
     * the page comes back into view.
     */
    private void getVip() {
        loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        presenter.doRequestVIPInfo();
        //banner数据
        bannerContainer.setVisibility(loginBean == null ? View.GONE : View.VISIBLE);
    }

    /**
     * 服务中心&服务帮助
     */
    void getRecyServiceCenter() {
        // Four columns: the five services wrap into a row of four and a row of one.
        recy_service.setLayoutManager(new GridLayoutManager(recy_service.getContext(), 4));
        MineServiceCenterAdapter adapter = new MineServiceCenterAdapter(services);
        recy_service.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        getAdapterClick(adapter, services);
        //中心
        recy_center.setLayoutManager(new GridLayoutManager(recy_service.getContext(), 4));
        MineServiceCenterAdapter adapterCenter = new MineServiceCenterAdapter(centers);
        recy_center.setAdapter(adapterCenter);
        adapterCenter.notifyDataSetChanged();
        getAdapterClick(adapterCenter, centers);
    }

    /**
     * The tapped label is found with strings.get(position), so the list passed in must be the same
     * one the adapter displays. The listener fires only for child views that the adapter registers
     * for clicks, not for taps on the whole item.
     */
    void getAdapterClick(MineServiceCenterAdapter adapters, List<String> strings) {
        adapters.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any tile tapped while logged out opens login, including tiles that would not
                // otherwise need login data.
                if (loginBean == null) {
                    //进入登录
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                    return;
                }
                switch (strings.get(position)) {
                    case "我的盟友":
                        // The allies screen needs the invitation code from the VIP header; the tap
                        // is ignored without it.
                        if (vipInfoBean != null) {
                            startActivity(new Intent(mContext, MyFansActivity.class).putExtra("invitation_code", vipInfoBean.getArea_header().getInvitation_code()));
                        }
                        break;
                    case "交易记录":
                        startActivity(new Intent(mContext, TransactionDetailsActivity.class));
                        break;
                    case "发票管理":
                        break;
                    case "积分记录":
                        startActivity(new Intent(mContext, MyIntegralActivity.class));
                        break;
                    case "实名认证":
                        //认证
                        if (vipInfoBean != null && loginBean != null) {
                            // Passes the current certification status and the stored phone number
                            // to the real-name screen.
                            Intent intent = new Intent(mContext, RealNameMainActivity.class);
                            intent.putExtra("certification_status", vipInfoBean.getArea_header().getCertification_status());
                            intent.putExtra("cellphone", loginBean.getCellphone());
                            startActivity(intent);
                        }
                        break;
                    case "关于我们":
                        startActivity(new Intent(mContext, AboutMeActivity.class));
                        break;
                    case "常见问题":
                        startActivity(new Intent(mContext, HelpCenterIndexActivity.class));
                        break;
                    case "萌萌客服":
                        //联系我们
                        showHelpDialogUI();
                        break;
                    case "我的地址":
                        startActivity(new Intent(mContext, YShopAddressActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * A new dialog is built on each tap; no reference to it is kept.
     */
    private void showHelpDialogUI() {
        HelpChatDialogNew helpDialogNew = new HelpChatDialogNew(mContext);
        helpDialogNew.show();
    }

    /**
     * 隐私协议、用户协议地址
     */
    private void getUrl() {
        // The result is kept only in agreementBean. A server rejection shows its message, and the
        // previous value stays.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.COLLIST, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // When the response is unsuccessful or has no body, nothing is shown and
                // agreementBean is left unchanged.
                if (response.isSuccessful() && response.body() != null) {
                    String strJson = response.body().toString();
                    LogUtils.printJson("->", strJson, "隐私协议、用户协议地址");
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<AboutAgreementBean>>() {
                        }.getType();
                        BaseResponse<AboutAgreementBean> response1 = gson.fromJson(strJson, type);
                        // Utils.checkData decides whether the envelope counts as valid; if it does
                        // not, the server's own message is shown.
                        if (Utils.checkData(response1)) {
                            agreementBean = response1.getData();
                        } else {
                            ToastShowUtils.showShortToast(response1.getMsg());
                        }
                    } catch (Exception e) {
                        ToastShowUtils.showShortToast(mContext.getResources().getString(R.string.str_net_failed));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastShowUtils.showShortToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    /**
     * Fills the header from fresh VIP data, saves that data into the stored login record, and ends
     * the loading state.
     */
    @Override
    public void showVIPInfo(VIPInfoBean vipInfoBean) {

        this.vipInfoBean = vipInfoBean;


        // The placeholder text is set first and replaced below only when a non-empty nickname
        // exists.
        tvLoginregister.setText(R.string.str_no_nickname);
        // While logged in, the name text cannot be tapped; showEmptyInfo makes it tappable again.
        tvLoginregister.setEnabled(false);

        // Placeholder, fallback and error all use the same image, so a null or failing avatar
        // address still shows the default avatar.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_mine_niv)
                .fallback(R.mipmap.ic_mine_niv)
                .error(R.mipmap.ic_mine_niv);
        Glide.with(mContext).load(vipInfoBean.getArea_header().getHeader_img_url())
                .apply(options).into(nivHead);
        if (vipInfoBean.getArea_header().getNick_name() != null && vipInfoBean.getArea_header().getNick_name().length() > 0) {
            tvLoginregister.setText(vipInfoBean.getArea_header().getNick_name());
        } else {
            tvLoginregister.setText(R.string.str_no_nickname);
        }

        tvVertifycode.setText("星盟号：" + vipInfoBean.getArea_header().getInvitation_code());

        // Only the values 0 to 3 are mapped; any other value leaves the previous status text on
        // screen.
        switch (vipInfoBean.getArea_header().getCertification_status()) {
            case 0:
                tv_certification_status.setText("未认证");
                break;
            case 1:
                tv_certification_status.setText("已认证");
                break;
            case 2:
                tv_certification_status.setText("认证失败");
                break;
            case 3:
                tv_certification_status.setText("认证中");
                break;
        }

        //轮播
        if (vipInfoBean.getArea_ad_list() != null && vipInfoBean.getArea_ad_list().size() > 0) {
            getBannerSteing(vipInfoBean);
        }
        getNews(vipInfoBean);

        //保存会员信息到本地登录数据
        LoginBean loginBeanLocal = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        loginBeanLocal.setVipInfoBean(vipInfoBean);
        PreferencesUtils.saveLoginData(mContext, loginBeanLocal);

        hideLoading();
    }

    /**
     * Each of the four counters is hidden at zero and otherwise shown, capped at two digits: 7
     * shows "7", 99 shows "99" and 100 or more shows "99+". Any non-zero value below 100,
     * negatives included, is shown as it is.
     */
    private void getNews(VIPInfoBean vipInfoBean) {
        if (vipInfoBean.getArea_order().getGoods_order_nopay() == 0) {
            tv_purchase_num.setVisibility(View.GONE);
        } else {
            tv_purchase_num.setVisibility(View.VISIBLE);
            tv_purchase_num.setText(vipInfoBean.getArea_order().getGoods_order_nopay() < 100 ? vipInfoBean.getArea_order().getGoods_order_nopay() + "" : "99+");
        }

        if (vipInfoBean.getArea_order().getGoods_order_nosend() == 0) {
            tv_consume_num.setVisibility(View.GONE);
        } else {
            tv_consume_num.setVisibility(View.VISIBLE);
            tv_consume_num.setText(vipInfoBean.getArea_order().getGoods_order_nosend() < 100 ? vipInfoBean.getArea_order().getGoods_order_nosend() + "" : "99+");
        }
        if (vipInfoBean.getArea_order().getGoods_order_noreceived() == 0) {
            tv_operate_num.setVisibility(View.GONE);
        } else {
            tv_operate_num.setVisibility(View.VISIBLE);
            tv_operate_num.setText(vipInfoBean.getArea_order().getGoods_order_noreceived() < 100 ? vipInfoBean.getArea_order().getGoods_order_noreceived() + "" : "99+");
        }
        if (vipInfoBean.getArea_order().getGoods_order_noappraise() == 0) {
            tv_find_goods_num.setVisibility(View.GONE);
        } else {
            tv_find_goods_num.setVisibility(View.VISIBLE);
            tv_find_goods_num.setText(vipInfoBean.getArea_order().getGoods_order_noappraise() < 100 ? vipInfoBean.getArea_order().getGoods_order_noappraise() + "" : "99+");
        }
    }

    /**
     * banner
     *
     * @param vipInfoBean
     */
    private void getBannerSteing(VIPInfoBean vipInfoBean) {
        // Ad image addresses are collected in list order, which becomes the slide order.
        List<String> imgs = new ArrayList<String>();
        for (int i = 0; i < vipInfoBean.getArea_ad_list().size(); i++) {
            imgs.add(vipInfoBean.getArea_ad_list().get(i).getAd_img_url());
        }
        bannerContainer.setImageLoader(new GlideImageLoader());
        bannerContainer.setImages(imgs);
        // Each slide stays for 4000 ms before the banner moves on.
        bannerContainer.setDelayTime(4000);
        //设置指示器的位置
        bannerContainer.setIndicatorGravity(7);
        bannerContainer.start();
        bannerContainer.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        // ViewOutlineProvider and setClipToOutline exist only from API 21, so older devices show
        // square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            bannerContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is built from the view's current size each time it is requested,
                    // so the rounded corners follow any resize; the radius is 30 px.
                    Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                    outline.setRoundRect(rect, 30);
                }
            });
            // Without clipping, the outline would only shape the shadow and the images would keep
            // square corners.
            bannerContainer.setClipToOutline(true);
        }
    }

    @Override
    public void showEmptyInfo() {
        tvVertifycode.setText("星盟号：*******");
        tv_purchase_num.setVisibility(View.GONE);
        tv_consume_num.setVisibility(View.GONE);
        tv_operate_num.setVisibility(View.GONE);
        tv_find_goods_num.setVisibility(View.GONE);
        tvLoginregister.setText("***");
        // The avatar is set straight to the default image, so no old image remains.
        nivHead.setImageResource(R.mipmap.ic_mine_niv);
        tvLoginregister.setText("点击登录/注册");
        tvLoginregister.setEnabled(true);
        tv_certification_status.setText("未认证");
        hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me_new;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Jumps to the top each time the fragment is shown or hidden by a hide/show change.
        scrollview.scrollTo(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the fragment is started and is stopped again in onStop.
        bannerContainer.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerContainer.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from login or any page opened here reloads the login data and VIP info, so the
        // header and counters match the latest state.
        getVip();
    }
}
