/*
 * Shows a paged news feed for one news type, topped by a header with an image carousel, a rotating
 * line of hot titles and a highlighted banner item. initView reads the type id and layout type
 * from the arguments and requests the header layout. It then builds the adapter and header, and
 * setContent wires refresh, paging and scrolling before fetching the first page. Each network
 * callback stores its parsed bean in a field and posts a message to mHandler, which applies it
 * through updateInfo or updateTypeInfo. Without arguments from newInstance, news_type_id stays 0
 * and the layout request is skipped.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.superluo.textbannerlibrary.TextBannerView;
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
 * Implements View.OnClickListener so taps on the go-top button, wired by the binding class, reach
 * onClick.
 */
public class FocusingFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rv_forme_tj)
    RecyclerView rvFormeTj;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_go_top)
    ImageView iv_goTop;
    private FocusingAdapter adapter;

    /**
     * Found inside the adapter header by getHeader rather than by view binding, so it is null
     * until getHeader runs.
     */
    XBanner bannerContainer;
    /**
     * Cover image URLs kept index-for-index with bannerLists, so a carousel position picks the
     * same entry from both lists.
     */
    private List<String> images=new ArrayList<>();

    private TextBannerView hot_title;
    private LinearLayout ll_hot;

    private ConstraintLayout cl_layout;

    private TextView read_num,hotspot_content;
    private ImageView hotspot_img,hot_img;

    private Context mContext;

    /**
     * One-based page number shared by getList and the refresh and load-more listeners: refresh
     * resets it to 1, load-more increments it, and a failed load-more rolls it back.
     */
    public int page = 1;
    private int news_type_id;
    private int layout_type;

    /**
     * Backing list handed to the adapter; successful pages are appended, so it grows until a
     * refresh clears it.
     */
    private List<FocusingListBean.AreaList> focusList = new ArrayList<>();
    private List<TypeLayoutBean.AreaBannerList> bannerLists=new ArrayList<>();

    private FocusingListBean focusingListBean;
    private TypeLayoutBean typeLayoutBean;
    /**
     * The handler takes the looper of the thread that constructs the fragment, so bean updates
     * posted from network callbacks run there; returning false lets Handler's own empty
     * handleMessage run as well.
     */
    private Handler mHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 1 means a list page arrived from getList, 2 means the header layout arrived from
            // getTypeLayout.
            switch (msg.what){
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
     * Fills the header from the layout response: hot titles feed the text banner or hide its row
     * when absent, and a non-empty banner list replaces the previous carousel data.
     */
    private void updateTypeInfo(TypeLayoutBean bean){
        if(bean!=null){
            if(bean.getArea_hot_list()!=null&&bean.getArea_hot_list().size()>0){
                ll_hot.setVisibility(View.VISIBLE);
                List<String> hotList=new ArrayList<>();
                for(int i=0;i<bean.getArea_hot_list().size();i++){
                    hotList.add(bean.getArea_hot_list().get(i).getNews_title());
                }
                hot_title.setDatas(hotList);
            }else{
                ll_hot.setVisibility(View.GONE);
            }

            // An empty or missing banner list leaves the previous carousel untouched, and
            // getBannerString reads index 0, so it is only reached with at least one entry.
            if(bean.getArea_banner_list()!=null&&bean.getArea_banner_list().size()>0){
                bannerLists.clear();
                bannerLists.addAll(bean.getArea_banner_list());
                getBannerString();
            }
            // Whenever a bean arrives, this block is hidden whatever the lists contain.
            cl_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a page to focusList and re-hands the same list object to the adapter, so earlier
     * pages stay visible.
     */
    private void updateInfo(FocusingListBean bean){
        if(bean!=null){
            if(bean.getArea_list()!=null&&bean.getArea_list().size()>0){
                focusList.addAll(focusingListBean.getArea_list());
                adapter.setNewData(focusList);
            }
        }
        // The item count includes the header, so a count of 1 means no news rows;
        // setHeaderAndEmpty keeps the header shown above the empty view.
        if (adapter != null)
            if (adapter.getItemCount() <= 1) {
                adapter.setHeaderAndEmpty(true);
                adapter.setEmptyView(new EmptyView(mContext));
            }
    }

    /**
     * Packs both ids into the arguments that initView reads back under the same keys.
     */
    public static FocusingFragment newInstance(int news_type_id,int layout_type) {
        FocusingFragment fragment = new FocusingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("news_type_id", news_type_id);
        bundle.putInt("layout_type", layout_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_focusing;
    }

    @Override
    public void initView(View view) {
        // Set first because both network requests and the header inflation use this context.
        mContext = getActivity();
        if (getArguments() != null) {
            news_type_id = getArguments().getInt("news_type_id");
            layout_type = getArguments().getInt("layout_type");

            // The response is applied later through mHandler, and updateTypeInfo touches header
            // views that getHeader assigns further down.
            getTypeLayout();
        }
        adapter = new FocusingAdapter(focusList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvFormeTj.setLayoutManager(manager);
        // Must run after the adapter exists, since the header is added to it, and it fills the
        // header view fields used by the later updates.
        getHeader();
        rvFormeTj.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes focusList directly; type 1 opens the essay screen, type 2
                // the video screen, and any other type does nothing.
                if(focusList!=null&&focusList.size()>0){
                    if(focusList.get(position).getNews_type()==1){
                        Intent intent = new Intent(mContext, InformationEssayMainActivity.class);
                        intent.putExtra("news_id",focusList.get(position).getNews_id());
                        intent.putExtra("news_type",focusList.get(position).getNews_type());
                        startActivity(intent);
                    }else if(focusList.get(position).getNews_type()==2){
                        Intent intent = new Intent(mContext, InformationVideoDetailsMainActivity.class);
                        intent.putExtra("news_id",focusList.get(position).getNews_id());
                        intent.putExtra("news_type",focusList.get(position).getNews_type());
                        startActivity(intent);
                    }
                }
            }
        });

        // Called last because it also fetches the first page, which needs the adapter in place.
        setContent();

    }

    private void setContent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator closes after one second whether or not the request has finished.
                refresh.finishRefresh(1000);
                page = 1;
                // Clearing before the fetch makes the refreshed page 1 replace the feed instead of
                // being appended to it.
                focusList.clear();
                adapter.notifyDataSetChanged();
                getList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1000);
                // Incremented before the request; onError in getList undoes this if the load
                // fails.
                page++;
                getList();
            }
        });

        rvFormeTj.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Both checks include 800, so an offset of exactly 800 first hides and then shows
                // the button, leaving it visible; at 799 it stays hidden.
                int y = rvFormeTj.computeVerticalScrollOffset();
                int showAt = 800;
                if (showAt >= y) {
                    iv_goTop.setVisibility(View.GONE);
                }

                if (showAt <= y) {
                    iv_goTop.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滚动停止时恢复图片加载，滚动中暂停
                Picasso picasso = Picasso.with(mContext);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag("PhotoTag");
                } else {
                    picasso.pauseTag("PhotoTag");
                }
            }
        });
        getList();
    }

    private void getHeader(){
        // Inflated without a parent; the adapter supplies the container through addHeaderView.
        adapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.layout_focusing_header, null));
        bannerContainer = adapter.getHeaderLayout().findViewById(R.id.bannerContainer);
        hot_title = adapter.getHeaderLayout().findViewById(R.id.tv_banner);
        ll_hot = adapter.getHeaderLayout().findViewById(R.id.ll_hot);
        cl_layout = adapter.getHeaderLayout().findViewById(R.id.cl_layout);
        read_num = adapter.getHeaderLayout().findViewById(R.id.read_num);
        hotspot_img = adapter.getHeaderLayout().findViewById(R.id.hotspot_img);
        hotspot_content = adapter.getHeaderLayout().findViewById(R.id.hotspot_content);
        hot_img = adapter.getHeaderLayout().findViewById(R.id.hot_img);
    }

    /**
     * Rebuilds the carousel from bannerLists, sets item clicks, shows entry 0's tag image, title
     * and read count, and keeps those in step with the selected page.
     */
    private void getBannerString(){
        images.clear();
        for(int i=0;i<bannerLists.size();i++){
            images.add(bannerLists.get(i).getNews_cover_img());
        }

        bannerContainer.setData(images, null);//second param is the list of tips
        bannerContainer.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The position indexes images, which mirrors bannerLists, so each page shows its
                // own entry's cover.
                GlideUtils.showPicasso(mContext, images.get(position), (ImageView) view);
            }
        });
        // Same type routing as the list items: 1 opens the essay screen, 2 the video screen.
        bannerContainer.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model  , View view, int position) {
                if(bannerLists.get(position).getNews_type()==1){
                    Intent intent = new Intent(mContext, InformationEssayMainActivity.class);
                    intent.putExtra("news_id",bannerLists.get(position).getNews_id());
                    intent.putExtra("news_type",bannerLists.get(position).getNews_type());
                    startActivity(intent);
                }else if(bannerLists.get(position).getNews_type()==2){
                    Intent intent = new Intent(mContext, InformationVideoDetailsMainActivity.class);
                    intent.putExtra("news_id",bannerLists.get(position).getNews_id());
                    intent.putExtra("news_type",bannerLists.get(position).getNews_type());
                    startActivity(intent);
                }
            }
        });

        // Index 0 exists because updateTypeInfo only calls this with a non-empty banner list.
        if(!TextUtils.isEmpty(bannerLists.get(0).getTag_img())){
            hotspot_img.setVisibility(View.VISIBLE);
            GlideUtils.showImg(mContext, bannerLists.get(0).getTag_img(), hotspot_img);
        }else{
            hotspot_img.setVisibility(View.GONE);
        }
        // The hot icon follows the hot list, whose length can differ from the banner list.
        if(typeLayoutBean.getArea_hot_list()!=null&&typeLayoutBean.getArea_hot_list().size()>0){
            GlideUtils.showImg(mContext, typeLayoutBean.getArea_hot_list().get(0).getTag_img(), hot_img);
        }
        hotspot_content.setText(bannerLists.get(0).getNews_title());
        read_num.setText(bannerLists.get(0).getRead_num());

        bannerContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(!TextUtils.isEmpty(bannerLists.get(position).getTag_img())){
                    hotspot_img.setVisibility(View.VISIBLE);
                    GlideUtils.showImg(mContext, bannerLists.get(position).getTag_img(), hotspot_img);
                }else{
                    hotspot_img.setVisibility(View.GONE);
                }
                // Pages beyond the hot list's length keep the last icon shown, since only in-range
                // positions update it.
                if(typeLayoutBean.getArea_hot_list()!=null&&position<typeLayoutBean.getArea_hot_list().size()){
                    GlideUtils.showImg(mContext, typeLayoutBean.getArea_hot_list().get(position).getTag_img(), hot_img);
                }
                hotspot_content.setText(bannerLists.get(position).getNews_title());
                read_num.setText(bannerLists.get(position).getRead_num());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Outline clipping needs API 21, so older devices show square carousel corners.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            bannerContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // 圆角大小
                    int radius = 16;
                    outline.setRoundRect(0, 0, view.getWidth(),
                            view.getHeight(), radius);
                }
            });
            // 开始切割
            bannerContainer.setClipToOutline(true);
        }

    }

    /**
     * Requests one page of 16 items for the current type and page; a good response reaches
     * updateInfo through message 1.
     */
    private void getList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("news_type_id", "" + news_type_id);
        map.put("page", "" + page);
        map.put("limit", "" + 16);
        // Captured so onError rolls back only if page has not moved since: a failed load of page 3
        // sets it back to 2, but if a refresh reset it to 1 meanwhile, nothing changes; page 1
        // failures never decrement.
        final int requestedPage = page;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.FOCUSINGLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String jsonStr = response.body().toString();
                    LogUtils.printJson("->", jsonStr, "获取资讯列表");
                    try {
                        BaseResponse baseResponse = new Gson().fromJson(jsonStr, new TypeToken<BaseResponse<FocusingListBean>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            // The handler reads this field when the message runs, not a copy sent
                            // with the message.
                            focusingListBean = (FocusingListBean) baseResponse.getData();
                            Message msg = new Message();
                            msg.what=1;
                            mHandler.sendMessage(msg);
                        } else {
                            showToast(baseResponse.getMsg());
                        }

                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
                hideLoading();
            }
        });
    }

    /**
     * Requests the header layout for this type; a good response reaches updateTypeInfo through
     * message 2.
     */
    private void getTypeLayout() {
        HashMap<String, String> map = new HashMap<>();
        map.put("news_type_id", "" + news_type_id);
        map.put("layout_type",""+layout_type);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.TYPELAYOUT, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String jsonStr = response.body().toString();
                    LogUtils.printJson("->", jsonStr, "获取分类布局");
                    try {
                        BaseResponse baseResponse = new Gson().fromJson(jsonStr, new TypeToken<BaseResponse<TypeLayoutBean>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            typeLayoutBean = (TypeLayoutBean) baseResponse.getData();
                            Message msg = new Message();
                            msg.what=2;
                            mHandler.sendMessage(msg);
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    } catch (Exception e) {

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

    @OnClick({R.id.iv_go_top})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_go_top:
                // Posting defers the jump until pending layout passes have run.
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
    public void onDestroy() {
        super.onDestroy();
        // Drops queued bean updates so they cannot touch the views after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so the text banner and the carousel only animate while the fragment
        // is started.
        hot_title.startViewAnimator();
        bannerContainer.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        hot_title.stopViewAnimator();
        bannerContainer.stopAutoPlay();
    }
}
