/*
 * Shows a paged list of news items of one type, with a three-slot header of subcategories above
 * it. initView reads news_type_id and layout_type from the arguments written by newInstance and
 * starts the header request. It then builds the adapter and header views, and setContent attaches
 * the listeners and requests page 1. Both network callbacks store the parsed bean in a field and
 * post a message to mHandler: what 1 appends list rows and what 2 fills the header. The page and
 * focusList fields are shared by refresh, load-more and the item click handler; refresh resets
 * both, and load-more advances the page.
 */
package com.alvifen.union.ui.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * 文化
 */
public class CultureFragment extends BaseFragment implements View.OnClickListener {
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_focusing;
    }
    @BindView(R.id.rv_forme_tj)
    RecyclerView rvFormeTj;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_go_top)
    ImageView iv_goTop;

    private FocusingAdapter adapter;

    private Context mContext;

    /**
     * These header slot views are set in getHeader and stay null until initView has run.
     * updateTypeInfo and setContent depend on that order.
     */
    private ImageView yak_culture_img,cultural_transmission_img,corporate_culture_img;

    private TextView yak_culture,cultural_transmission,corporate_culture;

    private RelativeLayout ll_yak_culture,ll_cultural_transmission, ll_corporate_culture;

    /**
     * The page number sent with the list request, starting at 1. Refresh resets it to 1, load-more
     * adds 1, and a failed request above page 1 steps it back.
     */
    public int page = 1;// 页码

    /**
     * Read from the fragment arguments, both stay 0 when no arguments were set. Each is sent as a
     * string in the requests.
     */
    private int news_type_id,layout_type;

    private TypeLayoutBean typeLayoutBean;

    /**
     * Every row loaded so far, across pages. Each successful page is appended here, and refresh
     * empties it.
     */
    private List<FocusingListBean.AreaList> focusList = new ArrayList<>();

    /**
     * The latest page result. The network callback writes it, and it is read when message 1 is
     * handled.
     */
    private FocusingListBean focusingListBean;

    /**
     * Applies network results on the thread that created the fragment. Message 1 shows a list
     * page, message 2 fills the header, and other values are ignored.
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
     * Fills the three header slots in fixed order: entry 0 is yak culture, 1 is cultural
     * transmission and 2 is corporate culture. onClick uses the same indexes. It returns without
     * change on a null bean or a list with fewer than three entries.
     */
    private void updateTypeInfo(TypeLayoutBean typeLayoutBean) {
        if (typeLayoutBean == null || typeLayoutBean.getArea_new_type_list() == null || typeLayoutBean.getArea_new_type_list().size() < 3) {
            return;
        }
        GlideUtils.showImg(mContext,typeLayoutBean.getArea_new_type_list().get(0).getNews_type_icon(),yak_culture_img);
        GlideUtils.showImg(mContext,typeLayoutBean.getArea_new_type_list().get(1).getNews_type_icon(),cultural_transmission_img);
        GlideUtils.showImg(mContext,typeLayoutBean.getArea_new_type_list().get(2).getNews_type_icon(),corporate_culture_img);

        yak_culture.setText(typeLayoutBean.getArea_new_type_list().get(0).getNews_type_name());
        cultural_transmission.setText(typeLayoutBean.getArea_new_type_list().get(1).getNews_type_name());
        corporate_culture.setText(typeLayoutBean.getArea_new_type_list().get(2).getNews_type_name());
    }

    /**
     * Appends a non-empty page to focusList and passes the whole list to the adapter. A null or
     * empty page adds nothing.
     */
    private void updateInfo(FocusingListBean focusingListBean) {
        if (focusingListBean !=null && focusingListBean.getArea_list() !=null && focusingListBean.getArea_list().size()>0){
            focusList.addAll(this.focusingListBean.getArea_list());
            adapter.setNewData(focusList);
        }
        // An item count of 1 or less is taken to mean only the header row is present, so the empty
        // view is shown below the header. For example, if page 1 comes back with no rows, the
        // count stays at 1.
        if (adapter != null && adapter.getItemCount() <= 1) {
            adapter.setHeaderAndEmpty(true);
            adapter.setEmptyView(new EmptyView(mContext));
        }
    }

    /**
     * The values go into a Bundle so they survive the system recreating the fragment. initView
     * reads them back under the same keys.
     */
    public static CultureFragment newInstance(int news_type_id, int layout_type) {
        CultureFragment fragment = new CultureFragment();
        Bundle args = new Bundle();
        args.putInt("news_type_id",news_type_id);
        args.putInt("layout_type",layout_type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initView(View view) {
        mContext = getActivity();
        if (getArguments() != null) {
            news_type_id = getArguments().getInt("news_type_id");
            layout_type = getArguments().getInt("layout_type");
            // The header request is sent only when arguments exist. Without them, the header keeps
            // its layout defaults.
            getTypeLayout();
        }
        adapter = new FocusingAdapter(focusList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvFormeTj.setLayoutManager(layoutManager);
        // The header must be added and its slot views found before setContent attaches click
        // listeners to them.
        getHeader();

        rvFormeTj.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Does nothing until rows exist. Otherwise news_type picks the screen: 1 opens the
                // article view and 2 the video view, and any other value is ignored. Both screens
                // get the row's news_id and news_type.
                if (focusList == null || focusList.size() <= 0) {
                    return;
                }
                // 文字
                if (focusList.get(position).getNews_type() == 1) {
                    Intent intent = new Intent(mContext, InformationEssayMainActivity.class);
                    intent.putExtra("news_id",focusList.get(position).getNews_id());
                    intent.putExtra("news_type",focusList.get(position).getNews_type());
                    startActivity(intent);
                } else if (focusList.get(position).getNews_type() == 2) {
                    // 视频
                    Intent intent = new Intent(mContext, InformationVideoDetailsMainActivity.class);
                    intent.putExtra("news_id",focusList.get(position).getNews_id());
                    intent.putExtra("news_type",focusList.get(position).getNews_type());
                    startActivity(intent);
                }

            }
        });

        setContent();
    }

    /**
     * Inflates the header with no parent and adds it to the adapter. It then finds each slot view
     * inside the adapter's header layout, so these lookups only work after addHeaderView.
     */
    private void getHeader() {
        adapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.layout_culture_header, null));
        yak_culture_img = adapter.getHeaderLayout().findViewById(R.id.yak_culture_img);
        yak_culture = adapter.getHeaderLayout().findViewById(R.id.yak_culture);
        cultural_transmission_img = adapter.getHeaderLayout().findViewById(R.id.cultural_transmission_img);
        cultural_transmission = adapter.getHeaderLayout().findViewById(R.id.cultural_transmission);
        corporate_culture_img = adapter.getHeaderLayout().findViewById(R.id.corporate_culture_img);
        corporate_culture = adapter.getHeaderLayout().findViewById(R.id.corporate_culture);
        ll_yak_culture = adapter.getHeaderLayout().findViewById(R.id.ll_yak_culture);
        ll_cultural_transmission = adapter.getHeaderLayout().findViewById(R.id.ll_cultural_transmission);
        ll_corporate_culture = adapter.getHeaderLayout().findViewById(R.id.ll_corporate_culture);
    }

    /**
     * Registers this fragment as click listener for the three header slots, sets up refresh,
     * load-more and scroll handling, then loads the first page.
     */
    private void setContent() {
        ll_yak_culture.setOnClickListener(this);
        ll_cultural_transmission.setOnClickListener(this);
        ll_corporate_culture.setOnClickListener(this);

        // 下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator closes after a fixed 1000 ms, whenever the request finishes.
                // Because updateInfo only appends, the list is emptied and redrawn before page 1
                // is fetched again, so old rows are not repeated.
                refresh.finishRefresh(1000);
                page =1;
                focusList.clear();
                adapter.notifyDataSetChanged();
                getList();
            }
        });

        // 上拉加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1000);
                // The page advances before the request. If page 3 fails, onError returns it to 2,
                // so the next pull asks for 3 again.
                page++;
                getList();
            }
        });

        rvFormeTj.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image loads tagged PhotoTag pause while the list moves and resume once it is
                // idle.
                Picasso p = Picasso.with(mContext);
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    //继续加载图片
                    p.resumeTag("PhotoTag");
                }
                else{
                    //停止加载
                    p.pauseTag("PhotoTag");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //dy为每次滑动的距离，0为不滑动,单位为px
                //获取recy的距离
                int offsetY = rvFormeTj.computeVerticalScrollOffset();
                if (800 >= offsetY) {
                    iv_goTop.setVisibility(View.GONE);
                }
                if (800 <= offsetY) {
                    iv_goTop.setVisibility(View.VISIBLE);
                }
            }
        });
        // First load, with page still at 1.
        getList();
    }

    /**
     * 资讯列表
     * */
    private void getList(){
        // Requests one page of 16 items of this news type at the current page number.
        HashMap<String,String> map =new HashMap<>();
        map.put("news_type_id",news_type_id+"");
        map.put("page",page+"");
        map.put("limit","16");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.FOCUSINGLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed as a BaseResponse wrapping FocusingListBean. If
                // Utils.checkData accepts it, the bean is stored and message 1 is posted;
                // otherwise the server's message is shown as a toast. Parse errors are caught and
                // dropped, and the list stays as it was.
                if (response.isSuccessful() && response.body() != null) {
                    String resultS = response.body().toString();
                    LogUtils.printJson("->", resultS, "获取资讯列表");
                    try {
                        BaseResponse responses = new Gson().fromJson(resultS, new TypeToken<BaseResponse<FocusingListBean>>() {
                        }.getType());
                        if (Utils.checkData(responses)) {
                            // The bean is stored in the shared field, not in the message, so the
                            // handler shows whichever page was stored last when it runs.
                            focusingListBean =(FocusingListBean) responses.getData();

                            Message message =new Message();
                            message.what =1;
                            mHandler.sendMessage(message);

                        } else {
                            showToast(responses.getMsg());
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On error the loading indicator is hidden and a failed later page is stepped back;
                // the list keeps its current rows.
                if (page > 1) page--;
                hideLoading();
            }
        });
    }

    /**
     * 分类布局
     * */
    private void getTypeLayout(){
        // Asks for the header categories of this news type and layout. On success, the result
        // reaches updateTypeInfo through message 2.
        HashMap<String,String> map =new HashMap<>();
        map.put("news_type_id",news_type_id+"");
        map.put("layout_type",layout_type+"");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.TYPELAYOUT, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String resultS = response.body().toString();
                    LogUtils.printJson("->", resultS, "获取分类布局");
                    try {
                        BaseResponse responses = new Gson().fromJson(resultS, new TypeToken<BaseResponse<TypeLayoutBean>>() {
                        }.getType());
                        if (Utils.checkData(responses)) {
                            typeLayoutBean=(TypeLayoutBean)responses.getData();

                            Message message =new Message();
                            message.what =2;
                            mHandler.sendMessage(message);

                        } else {
                            showToast(responses.getMsg());
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure only the loading state is cleared, so the header keeps what it had.
                hideLoading();
            }
        });
    }

    /**
     * Only iv_go_top is bound through the annotation. The three header slots reach this method
     * because setContent registers the fragment as their listener.
     */
    @OnClick({
            R.id.iv_go_top
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_go_top:
                //置顶
                rvFormeTj.post(new Runnable() {
                    @Override
                    public void run() {
                        rvFormeTj.scrollToPosition(0);
                    }
                });
                break;
            case R.id.ll_yak_culture:
                // 牦牛文化
                if (!hasType(0)) {
                    break;
                }
                Intent intent =new Intent(mContext,InformationSecondLevelMainActivity.class);
                intent.putExtra("news_type_id",typeLayoutBean.getArea_new_type_list().get(0).getNews_type_id());
                startActivity(intent);
                break;

            case R.id.ll_cultural_transmission:
                // 文化传播
                if (!hasType(1)) {
                    break;
                }
                Intent intent1 =new Intent(mContext,InformationSecondLevelMainActivity.class);
                intent1.putExtra("news_type_id",typeLayoutBean.getArea_new_type_list().get(1).getNews_type_id());
                startActivity(intent1);
                break;

            case R.id.ll_corporate_culture:
                // 企业文化
                if (!hasType(2)) {
                    break;
                }
                Intent corporate =new Intent(mContext,InformationSecondLevelMainActivity.class);
                corporate.putExtra("news_type_id",typeLayoutBean.getArea_new_type_list().get(2).getNews_type_id());
                startActivity(corporate);
                break;
        }
    }
    /**
     * True when the header list exists and has an entry at index. For example, a list of 2 gives
     * true for 0 and 1 and false for 2.
     */
    private boolean hasType(int index) {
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
    }
}
