/*
 * Shows one focus news category as a scrolling list whose header holds an image banner, a
 * scrolling hot-title strip and four type tiles. initView reads the category id and layout type
 * from the arguments, starts the header layout request, builds the adapter and header, and then
 * setContent wires the listeners and requests the first page. Each network callback stores its
 * parsed bean in a field and posts a message to mHandler, which applies that bean to the views
 * through updateInfo or updateTypeInfo. Paging state lives in page and focusList; refresh resets
 * both, and load-more extends them.
 */
package com.alvifen.union.ui.information;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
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

public class FollowFragment extends BaseFragment implements View.OnClickListener {
  private Context mContext;

  @BindView(R.id.rv_forme_tj)
  RecyclerView rvFormeTj;

  @BindView(R.id.refresh)
  SmartRefreshLayout refresh;

  XBanner bannerContainer;

  private TextBannerView hot_title;

  @BindView(R.id.iv_go_top)
  ImageView iv_goTop;


  private TextView read_num;
  private ImageView hotspot_img;
  private TextView hotspot_content;
  private TextView company_news, yak_related, yak_industry, national_policy;
  private ImageView company_news_img, yak_related_img, yak_industry_img, national_policy_img, hot_img;

  private RelativeLayout ll_company_news, ll_yak_related, ll_yak_industry, ll_national_policy;//资讯类型

  /**
   * Cover image URLs in the same order as bannerLists, so one banner position indexes both lists
   * alike.
   */
  private List<String> images = new ArrayList<>();
  /**
   * One-based page number sent with each list request; refresh resets it to 1 and load-more raises
   * it.
   */
  public int page = 1;
  private FocusingAdapter adapter;
  private FocusingListBean focusingListBean;
  private TypeLayoutBean typeLayoutBean;
  /**
   * Holds every item loaded since the last refresh; the adapter is created over this list, and
   * each new page is appended to it.
   */
  private List<FocusingListBean.AreaList> focusList = new ArrayList<>();
  private List<TypeLayoutBean.AreaBannerList> bannerLists = new ArrayList<>();
  private int news_type_id;//聚焦类型id
  private int layout_type;//聚焦布局类型

  /**
   * Fills the header from the layout response; each section is updated only when its list is
   * present, and a missing or too-short list leaves that section as it was.
   */
  private void updateTypeInfo(TypeLayoutBean bean) {
    if (bean == null) return;

    // Hot titles feed the text banner in server order.
    if (bean.getArea_hot_list() != null && bean.getArea_hot_list().size() > 0) {
      List<String> list = new ArrayList<>();
      for (int i = 0; i < bean.getArea_hot_list().size(); i++) {
        list.add(bean.getArea_hot_list().get(i).getNews_title());
      }
      hot_title.setDatas(list);
    }
    // Banner data replaces the previous list rather than appending to it, and then getBannerString
    // rebuilds the banner; this branch runs only with a non-empty list, which getBannerString
    // relies on for its get(0) calls.
    if (bean.getArea_banner_list() != null && bean.getArea_banner_list().size() > 0) {
      bannerLists.clear();
      bannerLists.addAll(bean.getArea_banner_list());
      getBannerString();
    }

    // The four tiles are filled from positions 0 to 3; with fewer than four types none of them is
    // set, and entries past the fourth are ignored.
    if (bean.getArea_new_type_list() != null && bean.getArea_new_type_list().size() >= 4) {
      GlideUtils.showImg(mContext, bean.getArea_new_type_list().get(0).getNews_type_icon(), company_news_img);
      GlideUtils.showImg(mContext, bean.getArea_new_type_list().get(1).getNews_type_icon(), yak_related_img);
      GlideUtils.showImg(mContext, bean.getArea_new_type_list().get(2).getNews_type_icon(), yak_industry_img);
      GlideUtils.showImg(mContext, bean.getArea_new_type_list().get(3).getNews_type_icon(), national_policy_img);

      company_news.setText(bean.getArea_new_type_list().get(0).getNews_type_name());
      yak_related.setText(bean.getArea_new_type_list().get(1).getNews_type_name());
      yak_industry.setText(bean.getArea_new_type_list().get(2).getNews_type_name());
      national_policy.setText(bean.getArea_new_type_list().get(3).getNews_type_name());
    }

  }

  /**
   * Appends the newest page to focusList and hands the list to the adapter.
   */
  private void updateInfo(FocusingListBean bean) {

    if (bean != null && bean.getArea_list() != null && bean.getArea_list().size() > 0) {
      focusList.addAll(focusingListBean.getArea_list());
      adapter.setNewData(focusList);
    }

    // The header added in getHeader counts as an item, so a count of 1 or less means there are no
    // rows; the empty view is then shown together with the header.
    if (adapter != null && adapter.getItemCount() <= 1) {
      adapter.setHeaderAndEmpty(true);
      adapter.setEmptyView(new EmptyView(mContext));
    }


  }

  /**
   * Built without an explicit Looper, so messages run on the thread that constructed the fragment,
   * and the network callbacks post here to update views on that thread. Message 1 applies a list
   * page and message 2 applies the header layout; returning false lets the Handler's own
   * handleMessage run as well.
   */
  private Handler mHandler = new Handler(new Handler.Callback() {

    @Override
    public boolean handleMessage(@NonNull Message msg) {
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
   * Puts the category id and layout type into the arguments Bundle, which initView reads back; use
   * this instead of the bare constructor so that both values are set.
   */
  public static FollowFragment newInstance(int news_type_id, int layout_type) {
    FollowFragment followFragment = new FollowFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("news_type_id", news_type_id);
    bundle.putInt("layout_type", layout_type);
    followFragment.setArguments(bundle);
    return followFragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_focusing;
  }

  @Override
  public void initView(View mView) {
    this.mContext = getActivity();
    // Without arguments both ids stay 0 and the header layout is never requested, although the
    // list request still runs with id 0.
    if (getArguments() != null) {
      news_type_id = getArguments().getInt("news_type_id");
      layout_type = getArguments().getInt("layout_type");
      getTypeLayout();
    }
    // Order matters: the adapter must exist before getHeader adds the header to it, and getHeader
    // must run before setContent, which registers listeners on the header tiles.
    adapter = new FocusingAdapter(focusList);
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

    rvFormeTj.setLayoutManager(layoutManager);

    getHeader();
    rvFormeTj.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (focusList != null && focusList.size() > 0) {

          // Type 1 opens the article screen and type 2 opens the video screen, each given the news
          // id and type; any other type does nothing.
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
   * Inflates the header into the adapter and looks up every header view from the adapter's header
   * layout; updateTypeInfo, getBannerString, onStart and onStop all use the fields set here.
   */
  private void getHeader() {
    adapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.layout_follow_header, null));
    bannerContainer = adapter.getHeaderLayout().findViewById(R.id.bannerContainer);
    hot_title = adapter.getHeaderLayout().findViewById(R.id.tv_banner);
    read_num = adapter.getHeaderLayout().findViewById(R.id.read_num);
    hotspot_img = adapter.getHeaderLayout().findViewById(R.id.hotspot_img);
    hotspot_content = adapter.getHeaderLayout().findViewById(R.id.hotspot_content);
    company_news = adapter.getHeaderLayout().findViewById(R.id.company_news);
    company_news_img = adapter.getHeaderLayout().findViewById(R.id.company_news_img);
    yak_related_img = adapter.getHeaderLayout().findViewById(R.id.yak_related_img);
    yak_related = adapter.getHeaderLayout().findViewById(R.id.yak_related);
    yak_industry_img = adapter.getHeaderLayout().findViewById(R.id.yak_industry_img);
    yak_industry = adapter.getHeaderLayout().findViewById(R.id.yak_industry);
    national_policy_img = adapter.getHeaderLayout().findViewById(R.id.national_policy_img);
    national_policy = adapter.getHeaderLayout().findViewById(R.id.national_policy);
    hot_img = adapter.getHeaderLayout().findViewById(R.id.hot_img);
    ll_company_news = adapter.getHeaderLayout().findViewById(R.id.ll_company_news);
    ll_yak_related = adapter.getHeaderLayout().findViewById(R.id.ll_yak_related);
    ll_yak_industry = adapter.getHeaderLayout().findViewById(R.id.ll_yak_industry);
    ll_national_policy = adapter.getHeaderLayout().findViewById(R.id.ll_national_policy);

  }

  private void setContent() {

    ll_company_news.setOnClickListener(this);
    ll_yak_related.setOnClickListener(this);
    ll_yak_industry.setOnClickListener(this);
    ll_national_policy.setOnClickListener(this);
    //刷新
    refresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator closes after a fixed 1000 ms delay, whether or not the request has
        // finished.
        refresh.finishRefresh(1000);
        page = 1;
        // Clearing the list and notifying the adapter before the request keeps stale rows off
        // screen while the first page reloads.
        focusList.clear();
        adapter.notifyDataSetChanged();
        getList();
      }
    });
    //加载更多
    refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // As with refresh, the load-more indicator closes after 1000 ms regardless of how the
        // request ends.
        refresh.finishLoadMore(1000);
        // The page is advanced before the request is sent and stepped back if the request fails.
        page++;
        getList();
      }
    });
    // recyclerView滚动监听,滚动时暂停图片加载
    rvFormeTj.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The go-top button appears once the list has scrolled past 800 pixels; at exactly 800
        // both checks pass, and the button ends up visible.
        int top = rvFormeTj.computeVerticalScrollOffset();
        if (800 >= top) {
          iv_goTop.setVisibility(View.GONE);
        }
        if (800 <= top) {
          iv_goTop.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only Picasso requests tagged PhotoTag are paused while the list moves and resumed when
        // it settles.
        Picasso picasso = Picasso.with(mContext);
        //静止状态
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          //当滚动完成，继续加载图片
          picasso.resumeTag("PhotoTag");
        } else {
          //暂停加载图片
          picasso.pauseTag("PhotoTag");
        }
      }
    });

    // First page load; page is still 1 at this point.
    getList();

  }

  /**
   * Rebuilds the banner from bannerLists; callers must ensure the list is non-empty, because the
   * first entry is read directly to fill the hotspot area.
   */
  private void getBannerString() {
    images.clear();
    for (int i = 0; i < bannerLists.size(); i++) {
      images.add(bannerLists.get(i).getNews_cover_img());
    }
    // The listeners below are set again on every call and replace the earlier ones.
    bannerContainer.setData(images, null);
    bannerContainer.loadImage(new XBanner.XBannerAdapter() {
      @Override
      public void loadBanner(XBanner banner, Object model, View view, int position) {
        // Loads the cover by position from images, which follows the banner's own index.
        GlideUtils.showPicasso(mContext, images.get(position), (ImageView) view);
      }
    });

    bannerContainer.setOnItemClickListener(new XBanner.OnItemClickListener() {
      @Override
      public void onItemClick(XBanner banner, Object model, View view, int position) {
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

    // The hotspot area starts at item 0, and onPageSelected keeps it in step with the visible
    // page: the tag image is shown only when non-empty, along with the title, the read count and
    // the hot image at the same index.
    if (!TextUtils.isEmpty(bannerLists.get(0).getTag_img())) {
      hotspot_img.setVisibility(View.VISIBLE);
      GlideUtils.showImg(mContext, bannerLists.get(0).getTag_img(), hotspot_img);
    } else {
      hotspot_img.setVisibility(View.GONE);
    }


    showHotImg(0);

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
        showHotImg(position);
        hotspot_content.setText(bannerLists.get(position).getNews_title());
        read_num.setText(bannerLists.get(position).getRead_num());
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // Outlines exist only from API 21, so older devices keep square banner corners; the corner
    // radius is 16 pixels.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      bannerContainer.setOutlineProvider(new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
          outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);

        }
      });
      bannerContainer.setClipToOutline(true);
    }

  }

  /**
   * Uses the banner position as an index into the hot list; when the hot list is shorter, for
   * example 5 banners and 3 hot items, positions 3 and 4 leave hot_img showing the last image that
   * was set.
   */
  private void showHotImg(int position) {
    if (typeLayoutBean != null && typeLayoutBean.getArea_hot_list() != null
        && position < typeLayoutBean.getArea_hot_list().size()) {
      GlideUtils.showImg(mContext, typeLayoutBean.getArea_hot_list().get(position).getTag_img(), hot_img);
    }
  }

  /**
   * 获取聚焦列表信息
   */
  private void getList() {
    // Requests one page of 16 items for the current category and page number.
    HashMap<String, String> map = new HashMap<>();
    map.put("news_type_id", news_type_id + "");
    map.put("page", page + "");
    map.put("limit", "16");
    HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.FOCUSINGLIST, map, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
          String body = response.body().toString();
          LogUtils.printJson("->", body, "获取资讯列表");
          // Parse and cast failures are caught and dropped, so a malformed body leaves the list
          // unchanged and shows no message.
          try {
            BaseResponse baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<FocusingListBean>>() {
            }.getType());
            if (Utils.checkData(baseResponse)) {
              // The bean is stored in a field and applied on the handler's thread through message
              // 1, since updateInfo reads it from that field.
              focusingListBean = (FocusingListBean) baseResponse.getData();
              Message message = new Message();
              message.what = 1;
              mHandler.sendMessage(message);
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
        // The step back stops at 1, so a failed first page keeps page at 1.
        if (page > 1) page--;
        hideLoading();
      }
    });
  }


  /**
   * 获取聚焦列表信息布局
   */
  private void getTypeLayout() {
    // Requests the header layout for this category and layout type; the result reaches the views
    // through message 2.
    HashMap<String, String> map = new HashMap<>();
    map.put("news_type_id", news_type_id + "");
    map.put("layout_type", layout_type + "");
    HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.TYPELAYOUT, map, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
          String body = response.body().toString();
          LogUtils.printJson("->", body, "获取分类布局");
          try {
            // Uses the same parse and error handling as getList, with failures dropped silently.
            BaseResponse baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<TypeLayoutBean>>() {
            }.getType());
            if (Utils.checkData(baseResponse)) {
              typeLayoutBean = (TypeLayoutBean) baseResponse.getData();
              Message message = new Message();
              message.what = 2;
              mHandler.sendMessage(message);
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


  /**
   * Receives clicks from the go-top button, bound through the annotation, and from the four header
   * tiles, registered in setContent.
   */
  @OnClick(R.id.iv_go_top)
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_go_top://滑动到顶部
        // Posting defers the jump until pending layout work on the list has run.
        rvFormeTj.post(new Runnable() {
          @Override
          public void run() {
            rvFormeTj.scrollToPosition(0);
          }
        });
        break;
      case R.id.ll_company_news:
        // hasNewType covers a click that comes before the layout response arrives, or when the
        // response holds too few types; the tile then does nothing.
        if (!hasNewType(0)) break;
        Intent intent = new Intent(mContext, InformationSecondLevelMainActivity.class);
        intent.putExtra("news_type_id", typeLayoutBean.getArea_new_type_list().get(0).getNews_type_id());
        startActivity(intent);
        break;
      case R.id.ll_yak_related:
        if (!hasNewType(1)) break;
        Intent intent1 = new Intent(mContext, InformationSecondLevelMainActivity.class);
        intent1.putExtra("news_type_id", typeLayoutBean.getArea_new_type_list().get(1).getNews_type_id());
        startActivity(intent1);
        break;
      case R.id.ll_yak_industry:
        if (!hasNewType(2)) break;
        Intent intent2 = new Intent(mContext, InformationSecondLevelMainActivity.class);
        intent2.putExtra("news_type_id", typeLayoutBean.getArea_new_type_list().get(2).getNews_type_id());
        startActivity(intent2);
        break;
      case R.id.ll_national_policy:
        if (!hasNewType(3)) break;
        Intent intent3 = new Intent(mContext, InformationSecondLevelMainActivity.class);
        intent3.putExtra("news_type_id", typeLayoutBean.getArea_new_type_list().get(3).getNews_type_id());
        startActivity(intent3);
        break;
    }
  }

  /**
   * True only when the layout data holds an entry at index.
   */
  private boolean hasNewType(int index) {
    return typeLayoutBean != null && typeLayoutBean.getArea_new_type_list() != null
        && typeLayoutBean.getArea_new_type_list().size() > index;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Depends on getHeader having set hot_title and bannerContainer; the animation and auto-play
    // run only while the fragment is started.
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
