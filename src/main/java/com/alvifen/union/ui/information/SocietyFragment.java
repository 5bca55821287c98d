/*
 * Shows one news category as a scrolling list whose header holds an image banner, a headline row
 * under it and four category tiles. initView reads news_type_id and layout_type from the arguments
 * and starts the header request. It then builds the adapter with the inflated header, and
 * setContent wires the listeners and requests page 1 of the list. Each network callback stores its
 * parsed data in a field and posts a message to mHandler, whose what value picks updateInfo for
 * the list or updateTypeInfo for the header. Pull-to-refresh clears focusList and reloads page 1,
 * load-more appends the next page, and list items, banner slides and tiles open detail or
 * second-level screens.
 */
package com.alvifen.union.ui.information;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.squareup.picasso.Picasso;
import com.stx.xhb.xbanner.XBanner;
import com.alvifen.union.R;
import com.alvifen.union.adapter.info.FocusingAdapter;
import com.alvifen.union.base.BaseFragment;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.info.FocusingListBean;
import com.alvifen.union.mvp.model.info.TypeLayoutBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 社会
 */
public class SocietyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Host activity, assigned at the start of initView; every Glide, Intent and request call in
     * this class uses it, so it is null until initView runs.
     */
    private Context mContext;
    @BindView(R.id.rv_forme_tj)
    RecyclerView rvFormeTj;
    private FocusingAdapter adapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Header widgets below are not annotated for binding because they live in the header layout
     * inflated by getHeader, not in the fragment layout; getHeader assigns them by lookup on the
     * adapter's header.
     */
    XBanner bannerContainer;

    ImageView hotspot_img;
    TextView hotspot_content;

    ImageView public_welfare_img;
    TextView public_welfare;
    ImageView help_with_love_img;
    TextView help_with_love;
    ImageView tibetan_support_img;
    TextView tibetan_support;
    ImageView all_circles_img;
    TextView all_circles;

    RelativeLayout ll_public_welfare;
    RelativeLayout ll_help_with_love;
    RelativeLayout ll_tibetan_support;
    RelativeLayout ll_all_circles;
    TextView read_num;

    @BindView(R.id.iv_go_top)
    ImageView iv_goTop;

    /**
     * Category id from the arguments, sent with both the list request and the header request.
     */
    private int news_type_id;

    private FocusingListBean focusingListBean;
    private TypeLayoutBean typeLayoutBean;
    /**
     * Sent only with the header request, alongside news_type_id.
     */
    private int layout_type;

    /**
     * Cover image URLs built from bannerLists in the same order, so a banner position indexes both
     * lists.
     */
    private List<String> images = new ArrayList<>();

    /**
     * One-based page number sent with each list request: refresh resets it to 1, load-more
     * increments it, and a failed list request steps it back down if it is above 1.
     */
    public int page = 1;

    /**
     * Accumulated list rows across pages; the adapter is created over this list and updateInfo
     * appends each new page to it.
     */
    private List<FocusingListBean.AreaList> focusList = new ArrayList<>();

    private List<TypeLayoutBean.AreaBannerList> bannerLists = new ArrayList<>();

    /**
     * Built with only a callback, so it dispatches on the Looper of the thread that constructs the
     * fragment; what 1 renders the list from focusingListBean and what 2 renders the header from
     * typeLayoutBean, so each field must be set before its message is sent.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateInfo(focusingListBean);
                    break;
                case 2:
                    updateTypeInfo(typeLayoutBean);
                    break;
            }
            return false;
        }
    });

    /**
     * Fills the banner and the four tiles from the header response; each part is skipped when its
     * list is too short, leaving whatever was shown before.
     */
    private void updateTypeInfo(TypeLayoutBean bean) {
        if (bean != null) {
            // getBannerSteing reads entry 0 for the headline row, so the banner is rebuilt only
            // when the list has at least one entry.
            if (bean.getArea_banner_list() != null && bean.getArea_banner_list().size() > 0) {
                bannerLists.clear();
                bannerLists.addAll(bean.getArea_banner_list());
                getBannerSteing();
            }
            // The four header tiles read entries 0 to 3, so they are filled only when this list
            // holds at least four entries. onClick relies on the same index-to-tile mapping.
            if (bean.getArea_new_type_list() != null && bean.getArea_new_type_list().size() >= 4) {
                GlideUtils.showImg(mContext, bean.getArea_new_type_list().get(0).getNews_type_icon(), public_welfare_img);
                GlideUtils.showImg(mContext, bean.getArea_new_type_list().get(1).getNews_type_icon(), help_with_love_img);
                GlideUtils.showImg(mContext, bean.getArea_new_type_list().get(2).getNews_type_icon(), tibetan_support_img);
                GlideUtils.showImg(mContext, bean.getArea_new_type_list().get(3).getNews_type_icon(), all_circles_img);

                public_welfare.setText(bean.getArea_new_type_list().get(0).getNews_type_name());
                help_with_love.setText(bean.getArea_new_type_list().get(1).getNews_type_name());
                tibetan_support.setText(bean.getArea_new_type_list().get(2).getNews_type_name());
                all_circles.setText(bean.getArea_new_type_list().get(3).getNews_type_name());
            }
        }
    }

    /**
     * Appends the parsed page to focusList and hands it to the adapter, then switches to an empty
     * view when there are no data rows.
     */
    private void updateInfo(FocusingListBean bean) {
        if (bean != null) {
            if (bean.getArea_list() != null && bean.getArea_list().size() > 0) {
                // Appends rather than replaces; onRefresh clears focusList before requesting page
                // 1, so a refreshed page does not duplicate old rows.
                focusList.addAll(focusingListBean.getArea_list());
                adapter.setNewData(focusList);
            }
        }
        // The adapter's item count includes the one header view, so a count of 1 means no data
        // rows; setHeaderAndEmpty(true) keeps the header visible above the empty view.
        if (adapter != null && adapter.getItemCount() <= 1) {
            adapter.setHeaderAndEmpty(true);
            adapter.setEmptyView(new EmptyView(mContext));
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments are passed through newInstance instead.
     */
    public SocietyFragment() {
    }

    /**
     * Stores both ids in the argument Bundle, which the framework keeps across recreation, and
     * initView reads them back under the same keys.
     */
    public static SocietyFragment newInstance(int news_type_id, int layout_type) {
        SocietyFragment fragment = new SocietyFragment();
        Bundle args = new Bundle();
        args.putInt("news_type_id", news_type_id);
        args.putInt("layout_type", layout_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_focusing;
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();
        if (getArguments() != null) {
            news_type_id = getArguments().getInt("news_type_id");
            layout_type = getArguments().getInt("layout_type");
            // Started before the adapter and header exist; updateTypeInfo writes to header views,
            // which getHeader assigns further down in this method.
            getTypeLayout();
        }

        adapter = new FocusingAdapter(focusList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvFormeTj.setLayoutManager(manager);
        // Must run after the adapter is created and before setContent, which attaches listeners to
        // the tile views this lookup assigns.
        getHeader();
        rvFormeTj.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (focusList != null && focusList.size() > 0) {
                    // news_type 1 opens the article screen and 2 the video screen, each given the
                    // item's news_id and news_type; any other value does nothing.
                    if (focusList.get(position).getNews_type() == 1) {
                        Intent intent = new Intent(mContext, InformationEssayMainActivity.class);
                        intent.putExtra("news_id", focusList.get(position).getNews_id());
                        intent.putExtra("news_type", focusList.get(position).getNews_type());
                        startActivity(intent);
                    } else if (focusList.get(position).getNews_type() == 2) {
                        Intent intent = new Intent(mContext, InformationVideoDetailsMainActivity.class);
                        intent.putExtra("news_id", focusList.get(position).getNews_id());
                        intent.putExtra("news_type", focusList.get(position).getNews_type());
                        startActivity(intent);
                    }
                }
            }
        });
        setContent();
    }


    /**
     * Adds the header layout as the adapter's header view, then looks up each header widget inside
     * it and stores it in the matching field.
     */
    private void getHeader() {
        adapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.fragment_society_header, null));

        bannerContainer = adapter.getHeaderLayout().findViewById(R.id.bannerContainer);
        read_num = adapter.getHeaderLayout().findViewById(R.id.read_num);
        hotspot_img = adapter.getHeaderLayout().findViewById(R.id.hotspot_img);
        hotspot_content = adapter.getHeaderLayout().findViewById(R.id.hotspot_content);

        public_welfare_img = adapter.getHeaderLayout().findViewById(R.id.public_welfare_img);
        public_welfare = adapter.getHeaderLayout().findViewById(R.id.public_welfare);
        help_with_love_img = adapter.getHeaderLayout().findViewById(R.id.help_with_love_img);
        help_with_love = adapter.getHeaderLayout().findViewById(R.id.help_with_love);
        tibetan_support_img = adapter.getHeaderLayout().findViewById(R.id.tibetan_support_img);
        tibetan_support = adapter.getHeaderLayout().findViewById(R.id.tibetan_support);
        all_circles_img = adapter.getHeaderLayout().findViewById(R.id.all_circles_img);
        all_circles = adapter.getHeaderLayout().findViewById(R.id.all_circles);

        ll_public_welfare = adapter.getHeaderLayout().findViewById(R.id.ll_public_welfare);
        ll_help_with_love = adapter.getHeaderLayout().findViewById(R.id.ll_help_with_love);
        ll_tibetan_support = adapter.getHeaderLayout().findViewById(R.id.ll_tibetan_support);
        ll_all_circles = adapter.getHeaderLayout().findViewById(R.id.ll_all_circles);
    }


    /**
     * Wires the tile clicks, refresh, load-more and scroll listeners, then requests the first page
     * with page still at its initial value of 1.
     */
    private void setContent() {
        // The tiles route to this fragment's onClick; their indices 0 to 3 in the header category
        // list match the order here.
        ll_public_welfare.setOnClickListener(this);
        ll_help_with_love.setOnClickListener(this);
        ll_tibetan_support.setOnClickListener(this);
        ll_all_circles.setOnClickListener(this);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 1000 ms, independent of when the request
                // finishes.
                refresh.finishRefresh(1000);
                page = 1;
                focusList.clear();
                // Notified right after clearing so the list empties on screen before the new page
                // arrives through updateInfo.
                adapter.notifyDataSetChanged();
                getList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1000);
                // Incremented before the request; getList steps it back on failure, so the next
                // load-more asks for the same page again.
                page++;
                getList();
            }
        });
        rvFormeTj.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int offsetY = rvFormeTj.computeVerticalScrollOffset();
                // Both checks run, so at exactly 800 the button ends up visible; for example
                // offset 500 hides it and offset 1200 shows it.
                if (800 >= offsetY) {
                    iv_goTop.setVisibility(View.GONE);
                }
                if (800 <= offsetY) {
                    iv_goTop.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Pause image loading while scrolling, resume when idle
                Picasso picasso = Picasso.with(mContext);
                // Affects only image requests tagged "PhotoTag"; requests without that tag keep
                // loading during scrolls.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag("PhotoTag");
                } else {
                    picasso.pauseTag("PhotoTag");
                }
            }
        });
        getList();
    }


    /**
     * Rebuilds the banner from bannerLists, sets click and page listeners, and fills the headline
     * row; it reads entry 0, so bannerLists must not be empty.
     */
    private void getBannerSteing() {
        images.clear();
        for (int i = 0; i < bannerLists.size(); i++) {
            images.add(bannerLists.get(i).getNews_cover_img());
        }
        // The banner gets the URL list as its data; loadBanner then draws each page from images by
        // position.
        bannerContainer.setData(images, null);
        bannerContainer.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                GlideUtils.showPicasso(mContext, images.get(position), (ImageView) view);
            }
        });

        bannerContainer.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Same type dispatch as the list items: 1 opens the article screen, 2 the video
                // screen, other values are ignored.
                if (bannerLists.get(position).getNews_type() == 1) {
                    Intent intent = new Intent(mContext, InformationEssayMainActivity.class);
                    intent.putExtra("news_id", bannerLists.get(position).getNews_id());
                    intent.putExtra("news_type", bannerLists.get(position).getNews_type());
                    startActivity(intent);
                } else if (bannerLists.get(position).getNews_type() == 2) {
                    Intent intent = new Intent(mContext, InformationVideoDetailsMainActivity.class);
                    intent.putExtra("news_id", bannerLists.get(position).getNews_id());
                    intent.putExtra("news_type", bannerLists.get(position).getNews_type());
                    startActivity(intent);
                }
            }
        });

        // Fills the headline row from the first slide now, since onPageSelected only reports later
        // page changes; a slide with no tag image hides the icon.
        if (!TextUtils.isEmpty(bannerLists.get(0).getTag_img())) {
            hotspot_img.setVisibility(View.VISIBLE);
            GlideUtils.showImg(mContext, bannerLists.get(0).getTag_img(), hotspot_img);
        } else {
            hotspot_img.setVisibility(View.GONE);
        }
        hotspot_content.setText(bannerLists.get(0).getNews_title());
        read_num.setText(bannerLists.get(0).getRead_num());
        bannerContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                if (!TextUtils.isEmpty(bannerLists.get(position).getTag_img())) {
                    hotspot_img.setVisibility(View.VISIBLE);
                    GlideUtils.showImg(mContext, bannerLists.get(position).getTag_img(), hotspot_img);
                } else {
                    hotspot_img.setVisibility(View.GONE);
                }
                hotspot_content.setText(bannerLists.get(position).getNews_title());
                read_num.setText(bannerLists.get(position).getRead_num());
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Outline clipping needs API 21 or higher; on older devices the banner keeps square
        // corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bannerContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Rounds all four corners with a 16-pixel radius over the banner's current
                    // width and height.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
                }
            });
            bannerContainer.setClipToOutline(true);
        }
    }


    /**
     * Requests one page of 16 items for this category and passes the parsed data to the handler as
     * message 1. A parse exception or a network error steps a load-more page number back, a
     * rejected response shows the server message, and a network error also hides the loading state.
     */
    private void getList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("news_type_id", news_type_id + "");
        params.put("page", page + "");
        params.put("limit", 16 + "");
        // The callback stores the parsed page in focusingListBean and sends message 1, so
        // rendering happens in updateInfo through the handler.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.FOCUSINGLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                        String res = response.body().toString();
                        LogUtils.printJson("->", res, "获取资讯列表");
                        try {
                            BaseResponse<FocusingListBean> baseResponse = new Gson().fromJson(res, new TypeToken<BaseResponse<FocusingListBean>>() {
                            }.getType());
                            if (Utils.checkData(baseResponse)) {
                                focusingListBean = baseResponse.getData();
                                Message msg = new Message();
                                msg.what = 1;
                                mHandler.sendMessage(msg);
                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            // Stepping back only above 1 keeps page at least 1; for example a
                            // failed load of page 3 leaves page at 2, so the next load-more
                            // requests 3 again.
                            if (page > 1) page--;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) page--;
                hideLoading();
            }
        });
    }

    /**
     * Loads banners and the four header categories for this news_type_id and layout_type, and
     * passes the data to the handler as message 2. Failures are handled as in getList(), without
     * any page number change.
     */
    private void getTypeLayout() {
        HashMap<String, String> params = new HashMap<>();
        params.put("news_type_id", news_type_id + "");
        params.put("layout_type", layout_type + "");
        // On success the parsed data goes to typeLayoutBean and message 2, so updateTypeInfo
        // renders it through the handler.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.TYPELAYOUT, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                        String res = response.body().toString();
                        LogUtils.printJson("->", res, "获取分类布局");
                        try {
                            BaseResponse<TypeLayoutBean> baseResponse = new Gson().fromJson(res, new TypeToken<BaseResponse<TypeLayoutBean>>() {
                            }.getType());
                            if (Utils.checkData(baseResponse)) {
                                typeLayoutBean = baseResponse.getData();
                                Message msg = new Message();
                                msg.what = 2;
                                mHandler.sendMessage(msg);
                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }
        });
    }

    /**
     * ButterKnife routes only the go-top button here; the four tiles reach this method through the
     * listeners set in setContent.
     */
    @Override
    @OnClick({R.id.iv_go_top})
    public void onClick(View view) {
        // Tile clicks are ignored until the header data holds at least four categories, because
        // the cases below read entries 0 to 3; the go-top button always passes.
        if (view.getId() != R.id.iv_go_top && (typeLayoutBean == null || typeLayoutBean.getArea_new_type_list() == null || typeLayoutBean.getArea_new_type_list().size() < 4)) return;
        switch (view.getId()) {
            // Each tile opens the second-level list for the category at its index, passing that
            // category's news_type_id.
            case R.id.ll_public_welfare: {
                Intent intent = new Intent(mContext, InformationSecondLevelMainActivity.class);
                intent.putExtra("news_type_id", typeLayoutBean.getArea_new_type_list().get(0).getNews_type_id());
                startActivity(intent);
                break;
            }
            case R.id.ll_help_with_love: {
                Intent intent = new Intent(mContext, InformationSecondLevelMainActivity.class);
                intent.putExtra("news_type_id", typeLayoutBean.getArea_new_type_list().get(1).getNews_type_id());
                startActivity(intent);
                break;
            }
            case R.id.ll_tibetan_support: {
                Intent intent = new Intent(mContext, InformationSecondLevelMainActivity.class);
                intent.putExtra("news_type_id", typeLayoutBean.getArea_new_type_list().get(2).getNews_type_id());
                startActivity(intent);
                break;
            }
            case R.id.ll_all_circles: {
                Intent intent = new Intent(mContext, InformationSecondLevelMainActivity.class);
                intent.putExtra("news_type_id", typeLayoutBean.getArea_new_type_list().get(3).getNews_type_id());
                startActivity(intent);
                break;
            }
            case R.id.iv_go_top:
                // Posted so the jump to the first row runs from the view's message queue after the
                // click handling returns.
                rvFormeTj.post(new Runnable() {
                    @Override
                    public void run() {
                        rvFormeTj.scrollToPosition(0);
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play runs only while the fragment is started; bannerContainer is assigned in
        // getHeader, so this relies on initView having run first.
        bannerContainer.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart so the banner does not keep paging while the fragment is not visible.
        bannerContainer.stopAutoPlay();
    }
}
