/*
 * Builds the information home tab: a header image, a sliding tab strip over a ViewPager of
 * news-type pages, and an optional publish button. type, read from the arguments, picks the mode.
 * With 0 it loads opnewsringindex, makes one SquareFragment per news type, preselects the second
 * tab and may show the add button; any other value loads HOMEPAGELIST and uses four fixed
 * fragments. initView shows the loading dialog and calls getList. A good reply stores homePage and
 * posts message 1 to mHandler, whose callback runs updateInfo to set the header, build the pager
 * through getTab and hide the dialog. The page listener and the add-button click read homePage
 * later.
 */
package com.alvifen.union.ui.information;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseFragment;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.info.InformationHomePageBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.SelectWorksTypeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RealTimeInfoFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_banner_bg)
    ImageView iv_banner_bg;
    @BindView(R.id.top_img)
    ImageView top_img;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.v_status_real)
    View v_status_real;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
    private Context mContext;
    /**
     * Null until a reply passes the data check; the page listener and the add-button handler both
     * read it after that.
     */
    private InformationHomePageBean homePage;
    /**
     * Mode switch: 0 for the square layout, anything else for the news layout; it stays 1 when no
     * arguments are given.
     */
    int type = 1;

    private List<String> titleList = new ArrayList<>();

    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Handles only what == 1, which getList posts once homePage is set. Returning false also lets
     * the Handler's own handleMessage run, which adds nothing here.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateInfo(homePage);
                    break;
            }
            return false;
        }
    });

    /**
     * Does nothing when homePage is null, so the loading dialog is otherwise hidden in onError or
     * when the reply fails the data check or cannot be parsed.
     */
    private void updateInfo(InformationHomePageBean homePage) {
        if (homePage != null) {
            if (!TextUtils.isEmpty(homePage.getArea_title_img())) {
                GlideUtils.showImg(mContext, homePage.getArea_title_img(), top_img);
            }
            if (homePage.getArea_news_type() != null && homePage.getArea_news_type().size() > 0) {
                getTab();
            }
            // The add button is revealed only in mode 0 and only when the reply carries add info;
            // otherwise it keeps the visibility set by the layout.
            if (type == 0) {
                if (homePage.getArea_add_newsring_info() != null) {
                    iv_add.setVisibility(View.VISIBLE);
                    GlideUtils.showImg(mContext, homePage.getArea_add_newsring_info().getAdd_newsring_img(), iv_add);
                }
            }
            hideLoading();
        }


    }

    @Override
    public void initView(View contentView) {
        mContext = getActivity();
        if (getArguments() != null) {
            // A missing key also yields 1, so only an explicit 0 selects the square mode.
            type = getArguments().getInt("type", 1);
        }
        // 状态栏占位高度设为状态栏高度
        ViewGroup.LayoutParams linearParams = v_status_real.getLayoutParams();
        linearParams.height = ImmersionBar.getStatusBarHeight(getActivity());
        v_status_real.setLayoutParams(linearParams);
        // The dialog stays up until it is hidden by updateInfo, by the failure branches of
        // getList, or by onError.
        showLoading(getResources().getString(R.string.load_data_hint_message));
        getList();
    }

    private void getTab() {
        // Seeds the listStatus preference with "2" only when it is empty, leaving any stored value
        // alone.
        if (StringUtil.isEmpty(PreferencesUtils.getListStatus(mContext, "listStatus"))) {
            PreferencesUtils.setListStatus(mContext, "2");
        }
        // Tab titles follow the reply's news types in order, one title per type.
        for (int i = 0; i < homePage.getArea_news_type().size(); i++) {
            titleList.add(homePage.getArea_news_type().get(i).getNews_type_name());
        }
        if (type != 0) {
            // Mode 1 reads entries 0 to 3 directly, so it expects at least four news types. Each
            // is mapped to a fixed fragment class with its id and layout type.
            fragmentList.add(FocusingFragment.newInstance(homePage.getArea_news_type().get(0).getNews_type_id(), homePage.getArea_news_type().get(0).getLayout_type()));
            fragmentList.add(FollowFragment.newInstance(homePage.getArea_news_type().get(1).getNews_type_id(), homePage.getArea_news_type().get(1).getLayout_type()));
            fragmentList.add(SocietyFragment.newInstance(homePage.getArea_news_type().get(2).getNews_type_id(), homePage.getArea_news_type().get(2).getLayout_type()));
            fragmentList.add(CultureFragment.newInstance(homePage.getArea_news_type().get(3).getNews_type_id(), homePage.getArea_news_type().get(3).getLayout_type()));
        } else {
            for (int i = 0; i < homePage.getArea_news_type().size(); i++) {
                // Mode 0 gives every news type its own SquareFragment; the complaint type list is
                // serialized to a JSON string again for each page.
                fragmentList.add(SquareFragment.newInstance(homePage.getArea_news_type().get(i).getNews_type_id(), homePage.getArea_news_type().get(i).getLayout_type(), new Gson().toJson(homePage.getArea_complaint_type_list())));
            }
        }
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(mMyFragmentPagerAdapter);
        // Pages within four of the current one are retained, so once created, all four fixed pages
        // of mode 1 stay alive.
        viewPager.setOffscreenPageLimit(4);
        tablayout.setViewPager(viewPager);
        //默认选中第二个页面
        if (type == 0) {
            tablayout.getTitleView(1).setTypeface(Typeface.MONOSPACE);
            viewPager.setCurrentItem(1);
        } else {
            // 默认第一个界面加粗
            tablayout.getTitleView(0).setTypeface(Typeface.MONOSPACE);
        }
        // 字体变为粗体
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Positions 0 to 3 load that type's background image into the banner, with
                // ic_focusing_bg_img as placeholder; a higher position leaves the banner
                // unchanged.
                if (pos == 0) {
                    GlideUtils.showImg(mContext, homePage.getArea_news_type().get(0).getNews_background_img(), R.mipmap.ic_focusing_bg_img, iv_banner_bg);
                } else if (pos == 1) {
                    GlideUtils.showImg(mContext, homePage.getArea_news_type().get(1).getNews_background_img(), R.mipmap.ic_focusing_bg_img, iv_banner_bg);
                } else if (pos == 2) {
                    GlideUtils.showImg(mContext, homePage.getArea_news_type().get(2).getNews_background_img(), R.mipmap.ic_focusing_bg_img, iv_banner_bg);
                } else if (pos == 3) {
                    GlideUtils.showImg(mContext, homePage.getArea_news_type().get(3).getNews_background_img(), R.mipmap.ic_focusing_bg_img, iv_banner_bg);
                }
                //重置字体
                for (int i = 0; i < tablayout.getTabCount(); i++) {
                    if (pos == i) {
                        tablayout.getTitleView(pos).setTypeface(Typeface.MONOSPACE);
                    } else {
                        tablayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_real_time_info;
    }

    @OnClick({R.id.iv_add, R.id.iv_search}) @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add://发布
                //判断登录
                if (PreferencesUtils.getLoginData(getActivity(), "LoginParamDto") != null) {
                    // A logged-in tap opens the type picker only when homePage is loaded and the
                    // add list holds at least two entries; otherwise nothing happens.
                    if (homePage!=null){
                        if (homePage.getArea_add_newsring_info() != null && homePage.getArea_add_newsring_info().getAdd_newsring_list() != null && homePage.getArea_add_newsring_info().getAdd_newsring_list().size() > 1) {
                           // Entry 0 feeds the video choice and entry 1 the image choice. Each
                           // launches PublishWorkActivity with that entry's add_newsring_id as the
                           // type extra, read from homePage at tap time.
                           new SelectWorksTypeDialog(mContext)
                                   .initView()
                                   .setSelVideoListener(homePage.getArea_add_newsring_info().getAdd_newsring_list().get(0).getAdd_newsring_backimg(), homePage.getArea_add_newsring_info().getAdd_newsring_list().get(0).getAdd_newsring_title() , new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                               startActivity(new Intent(mContext, PublishWorkActivity.class).putExtra("type", homePage.getArea_add_newsring_info().getAdd_newsring_list().get(0).getAdd_newsring_id()));
                                       }
                                   })
                                   .setSelImageListener(homePage.getArea_add_newsring_info().getAdd_newsring_list().get(1).getAdd_newsring_backimg(), homePage.getArea_add_newsring_info().getAdd_newsring_list().get(1).getAdd_newsring_title(), new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                               startActivity(new Intent(mContext, PublishWorkActivity.class).putExtra("type", homePage.getArea_add_newsring_info().getAdd_newsring_list().get(1).getAdd_newsring_id()));
                                       }
                                   }).show();
                        }
                    }

                } else {
                    // Without stored login data the tap goes to LoginStartActivity instead of the
                    // picker.
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                }
                break;
        }
    }

    private void getList() {
        String url;
        if (type == 0) {//圈子url
            url = UrlControl.opnewsringindex;
        } else {//资讯
            url = UrlControl.HOMEPAGELIST;
        }
        // The request carries no parameters; the URL alone decides which home data comes back.
        HashMap mParams = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, url, mParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "分类列表和头部标题");
                    BaseResponse baseResponse = null;
                    try {
                        baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<InformationHomePageBean>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            // homePage is assigned before the message is sent, so updateInfo sees
                            // the new value when what == 1 arrives.
                            homePage = (InformationHomePageBean) baseResponse.getData();
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                        } else {
                            hideLoading();
                            // A reply that fails the data check shows its own message rather than
                            // the generic error.
                            showToast(baseResponse.getMsg());
                        }
                    } catch (Exception e) {
                        // A parse error hides the loading dialog and shows a toast; homePage keeps its previous value.
                        hideLoading();
                        showToast(mContext.getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport failure: the dialog is hidden and net_error toasted, with homePage
                // left untouched.
                super.onError(response);
                hideLoading();
                showToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When this actually changes the page, the listener added in getTab updates the banner
            // and the title typefaces.
            viewPager.setCurrentItem(0);//切回第一页
        }
    }
}
