/*
 * Runs a shopping-cart screen that pages cart rows from the server into mdata and shows them in a
 * list with per-row selection and quantity controls. When the cart is empty it shows a two-column
 * grid of recommended goods instead. Network callbacks only fill the shared lists and post a
 * what-code to mHandler, which then refreshes the views (1 for the cart, 2 for recommendations).
 * getAllPrice recomputes the selected total after every selection or quantity change. The bottom
 * button either opens order confirmation or deletes the selected rows, depending on the
 * manage-mode flag. initView must run before onResume, because onResume notifies the adapters that
 * initView creates.
 */
package com.alvifen.union.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.alvifen.union.R;
import com.alvifen.union.adapter.order.MyShopCartAdapter;
import com.alvifen.union.adapter.order.YxShopListAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;
import com.alvifen.union.mvp.model.info.StringDateBean;
import com.alvifen.union.mvp.model.order.MyshopCartListBean;
import com.alvifen.union.mvp.model.order.MyshopHomeBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.SpaceItemDecoration;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YShopCartActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Pull-to-refresh resets the screen and reloads page 1, and load-more requests the next page;
     * both go through getData.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * Holds only the first successful cart page after each reset, because isData gates the
     * assignment; the row click callback checks its list before binding controls.
     */
    private MyshopCartListBean myshopCartListBean = null;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * True means checkout mode and false means manage (delete) mode. It decides what the bottom
     * button does, whether select-all includes out-of-stock rows, and whether out-of-stock rows
     * can be toggled.
     */
    private boolean isAdministration = true;

    /**
     * 选中
     */
    private boolean isSelection = false;
    /**
     * 全选
     */
    private boolean isAllSelection = false;
    /**
     * One page counter shared by the cart request and the recommendation request; resets set it to
     * 1 and load-more increments it.
     */
    private int page = 1;

    /**
     * 合计价格
     */
    private Double allPrice = 0.00;
    @BindView(R.id.ll_isheji)
    LinearLayout ll_isheji;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_jiesuan)
    TextView tv_jiesuan;
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    @BindView(R.id.rl_isshow)
    RelativeLayout rl_isshow;
    @BindView(R.id.ll_isshow)
    LinearLayout ll_isshow;
    @BindView(R.id.tv_administration)
    TextView tv_administration;


    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Grid adapter for the recommendations, backed directly by foryouList, so clearing or filling
     * that list changes what the grid shows.
     */
    private YxShopListAdapter adapter;

    private Context mContext;
    /**
     * Cart list adapter built over mdata; row positions it reports are used as indexes into mdata.
     */
    private MyShopCartAdapter mMyAdapter;

    /**
     * Static, so it keeps its value across instances of this screen; it is only overwritten when a
     * saved address exists, otherwise the previous value (initially 0) is sent as address_id.
     */
    private static int addressId;
    @Override
    protected int setLayoutInflateID() {
        return R.layout.order_activity_yx_shop_cart;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued what-1/what-2 messages so a response that arrives late cannot touch views
        // after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Recommendation items; the network callback appends pages here and the grid click handler
     * reads gid by position.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList =new ArrayList<>();
    /**
     * Receives what=1 after a cart page is merged into mdata and what=2 after recommendations are
     * appended; returning false lets the Handler's own handling run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateForMe(myshopCartListBean);
                    break;
                case 2:
                    updateUI();
                    break;

            }
            return false;
        }
    });

    /**
     * Hands the recommendation list to the grid only when it has items, and hides the loading
     * dialog in every case.
     */
    private void updateUI() {
        if (foryouList != null && foryouList.size()>0){
            adapter.setNewData(foryouList);
        }

        hideLoading();
    }

    /**
     * 数量
     */
    private int   count = 0;
    /**
     * Every cart row loaded since the last reset, across all pages; selection flags and goods_num
     * are kept on these beans and read by getAllPrice and checkout.
     */
    private List<MyshopCartListBean.ListBean> mdata = new ArrayList<>();

    /**
     * Chooses between the two layouts from mdata alone. With rows, it shows the list, the bottom
     * bar and the manage button. With none, it shows the empty view and requests recommendations,
     * so the grid fills in later through what=2.
     */
    private void updateForMe(MyshopCartListBean myshopCartListBean) {
        if (mdata != null && mdata.size()>0){
            mMyAdapter.setmList(mdata);
            recyclerview.setVisibility(View.VISIBLE);
            ll_isshow.setVisibility(View.GONE);
            rl_isshow.setVisibility(View.VISIBLE);
            tv_administration.setVisibility(View.VISIBLE);
        }else {
            recyclerview.setVisibility(View.GONE);
            ll_isshow.setVisibility(View.VISIBLE);
            rl_isshow.setVisibility(View.GONE);
            tv_administration.setVisibility(View.GONE);

            // Uses the current page value, so an empty result on a later cart page also asks for
            // that page of recommendations.
            initData();

        }
        hideLoading();
    }


    @Override
    protected void initView() {
        mContext=this;
        // The loading dialog is closed by updateForMe, updateUI or one of the error branches once
        // a response arrives.
        showLoading(getResources().getString(R.string.load_data_hint_message));

        // The saved address id is sent with each cart request as address_id.
        ShippingAddressBean addressData = PreferencesUtils.getAddressData(mContext,
                "saveAddress_info");
        if(addressData != null){
            addressId=addressData.getId();
        }

        // The grid has two columns, and SpaceItemDecoration is given a spacing value of 20.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new SpaceItemDecoration(20, false));
        adapter = new YxShopListAdapter(R.layout.order_item_yx_shop, foryouList);

        recycler.setAdapter(adapter);
        // Opens the detail screen with the tapped recommendation's gid, read from foryouList at
        // the reported position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, YShopDetailsActivity.class)
                        .putExtra("gid",foryouList.get(position).getGid()));
            }
        });


//购物车
        LinearLayoutManager manager1=new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager1);
        mMyAdapter = new MyShopCartAdapter(mContext, mdata,1);

        recyclerview .setAdapter(mMyAdapter);
        // Each time the adapter reports a row, fresh click listeners are attached to that row's
        // select area, select icon and minus/plus buttons, all bound to position i in mdata. The
        // quantity TextView is passed along so the handlers read the current count from the
        // screen.
        mMyAdapter.setOnItemClickListener(new MyShopCartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final MyShopCartAdapter.ViewHolder holder, final int i) {

                if (myshopCartListBean.getList() != null){
                    bindSelectToggle(holder.itemView.findViewById(R.id.ll_selected),holder.itemView.findViewById(R.id.tv_selected),i,  holder.itemView.findViewById(R.id.goodsRule_numTv));
                    bindSelectToggle(holder.itemView.findViewById(R.id.tv_selected),holder.itemView.findViewById(R.id.tv_selected),i, holder.itemView.findViewById(R.id.goodsRule_numTv));
                    bindQuantityButton(holder.itemView.findViewById(R.id.goodsRule_minusRelative),i, holder.itemView.findViewById(R.id.goodsRule_numTv));
                    bindQuantityButton(holder.itemView.findViewById(R.id.goodsRule_addRelative),i, holder.itemView.findViewById(R.id.goodsRule_numTv));
                }


            }
        });



    }

    /**
     * Each return to the screen fully resets it. It clears both lists and the total, drops
     * select-all and selection, re-arms isData so the next first page becomes myshopCartListBean,
     * and reloads page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isData=true;
        mdata.clear();
        foryouList.clear();
        mMyAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        tv_all_price.setText("0.00");
        tv_selected.setSelected(false);
        this.isSelection = false;
        this.isAllSelection = false;
        allPrice = 0.00;
        page = 1;
        getData();

    }


    /**
     * Registers the refresh callbacks after the view bindings exist.
     */
    @Override
    protected void setcontent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header is told to close after a 1000 ms delay; getData also closes it on a
                // successful response.
                refresh.finishRefresh(1000);
                // Same reset as onResume, except isSelection is left as it is.
                isData=true;
                mdata.clear();
                foryouList.clear();
                mMyAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                tv_all_price.setText("0.00");
                tv_selected.setSelected(false);

                isAllSelection = false;
                allPrice = 0.00;
                page = 1;
                getData();


            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer closes after 1000 ms whatever the response; new rows are appended to
                // mdata and the existing ones are kept.
                refresh.finishLoadMore(1000);
                page++;
                getData();
            }
        });


    }


    /**
     * One handler for all bottom and title buttons; back and the empty-cart button both just close
     * the screen.
     */
    @Override
    @OnClick({R.id.title_back, R.id.tv_stroll_around, R.id.tv_administration, R.id.tv_jiesuan, R.id.tv_selected})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.tv_stroll_around:
                finish();
                break;
            case R.id.tv_administration:

                // Toggles between checkout and manage mode. Manage mode hides the total row and
                // relabels the bottom button as delete; the labels switch back on the second tap.
                if (isAdministration) {
                    ll_isheji.setVisibility(View.GONE);
                    tv_jiesuan.setText("删除");
                    tv_administration.setText("完成");
                    isAdministration = false;
                } else {
                    ll_isheji.setVisibility(View.VISIBLE);
                    tv_jiesuan.setText("结算");
                    tv_administration.setText("管理");
                    isAdministration = true;
                }
                break;
            case R.id.tv_jiesuan:


                // Both checkout and delete run only when the selected total is positive, so
                // selected rows whose price times quantity sums to 0 are treated as no selection.
                if (allPrice > 0.00) {
                    String cart_ids = "";
                    if (mMyAdapter.getmList() != null && mMyAdapter.getmList().size() > 0) {
                        for (MyshopCartListBean.ListBean mListBean : mMyAdapter.getmList()) {
                            if (mListBean.isSelected()) {
                                // Builds a comma-separated id list, e.g. selected ids 12 and 15
                                // give "12,15,", and the trailing comma is then cut to "12,15".
                                cart_ids=cart_ids+mListBean.getId()+",";
                            }
                        }
                        if (!StringUtil.isEmpty(cart_ids)){
                            cart_ids=cart_ids.substring(0,cart_ids.length()-1);
                        }
                        System.out.println("购物车id"+cart_ids);
                    }

                    // In manage mode the local rows are cleared before the delete call;
                    // getShopDelete then triggers autoRefresh, which reloads the cart from page 1.
                    if (!isAdministration) {
                        mdata.clear();
                        mMyAdapter.notifyDataSetChanged();
                        getShopDelete(cart_ids);

                    } else{
                        // Checkout passes the id string with confirm_type "1" to the confirm-order
                        // screen.
                        startActivity(new Intent(mContext,YShopSureOrderActivity.class)
                                .putExtra("cart_ids", cart_ids)
                                .putExtra("confirm_type", "1"));
                    }


                } else {
                        ToastShowUtils.showShortToast("您还没有选择商品");
                }
                break;
            case R.id.tv_selected:
                isAllSelection();
                break;
        }
    }

    /**
     * Flips select-all. Turning it off clears every row. Turning it on selects every row in manage
     * mode, but in checkout mode it selects only rows whose is_stock is not 0.
     */
    private void isAllSelection() {
        if (isAllSelection) {
            tv_selected.setSelected(false);
            isAllSelection = false;
            if (mdata.size()>0 && mdata != null){
                for (MyshopCartListBean.ListBean mListBean : mdata) {
                    mListBean.setSelected(false);
                }
            }
            mMyAdapter.notifyDataSetChanged();
        } else {
            tv_selected.setSelected(true);
            isAllSelection = true;

            if (mdata != null && mdata.size()>0){
                for (MyshopCartListBean.ListBean mListBean : mdata) {
                    // Because getAllPrice re-derives isAllSelection from the counts, in checkout
                    // mode a cart of 3 rows with one is_stock of 0 ends with 2 selected, and the
                    // select-all icon switches back off.
                    if (!isAdministration){
                        mListBean.setSelected(true);
                    }else {
                        if (mListBean.getIs_stock() != 0){
                            mListBean.setSelected(true);
                        }else {
                            mListBean.setSelected(false);

                        }
                    }

                }
            }
            mMyAdapter.notifyDataSetChanged();
        }
        getAllPrice();
    }

    /**
     * 数量加减
     * @param view
     * @param position
     */
    private void bindQuantityButton(View view, final int position, final TextView textView) {
        // Rows whose is_stock is 0 get no quantity handler, and any earlier listener on the reused
        // view is removed.
        if (mdata.get(position).getIs_stock() != 0){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches on the bound view's id rather than v, so one listener body serves
                    // both the minus and plus buttons.
                    switch (view.getId()) {
                        case R.id.goodsRule_minusRelative:

                            // The count comes from the displayed text, not from the bean. A
                            // quantity of 1 stops with a toast and no request; otherwise, for
                            // example, 3 becomes 2 before the server is told.
                            count =Integer.parseInt(textView.getText().toString());
                            if (count == 1) {
                                ToastShowUtils.showLongToast("不能再减了哦");
                            } else {
                                count--;
                                textView.setText(count + "");
                                HashMap hashMap = new HashMap();

                                hashMap.put("id", String.valueOf(mdata.get(position).getId() ) );
                                // Decrement is sent with set_type "asc" and increment with
                                // set_type "desc"; the server request carries only the row id and
                                // this flag.
                                hashMap.put("set_type", "asc");
                                getShopNum(hashMap);

                            }

                            // Even at the floor of 1 the bean is set from count, so the total is
                            // recomputed from what is shown.
                            mdata.get(position).setGoods_num(count);
                            getAllPrice();

                            break;
                        case R.id.goodsRule_addRelative:
                            //加
                            count = Integer.valueOf(textView.getText().toString());
                            count++;
                            textView.setText(count + "");

                            HashMap hashMap = new HashMap();
                            hashMap.put("id", String.valueOf(mdata.get(position).getId() ) );
                            hashMap.put("set_type", "desc");
                            getShopNum(hashMap);

                            mdata.get(position).setGoods_num(count);
                            getAllPrice();

                            break;


                    }
                }
            });

        } else {
            view.setOnClickListener(null);
        }




    }

    /**
     * Toggles one row's selected flag and icon, then re-reads the row's displayed quantity into
     * goods_num so the total uses it.
     */
    private void bindSelectToggle(View view, final TextView tv_selected, final int position, final TextView textView) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (view.getId()) {
                    case R.id.ll_selected:
                    case R.id.tv_selected:
                        // Rows with is_stock 1 can be toggled in either mode; any other is_stock
                        // value can be toggled only in manage mode, so out-of-stock rows can be
                        // picked for deletion but not for checkout.
                        if (mdata.get(position).getIs_stock() == 1) {



                            count = Integer.valueOf(textView.getText().toString());
                            if (mdata.get(position).isSelected()) {
                                tv_selected.setSelected(false);

                                mdata.get(position).setSelected(false);
                                isSelection = false;
                            } else {
                                tv_selected.setSelected(true);
                                mdata.get(position).setSelected(true);
                                isSelection = true;
                            }

                            mdata.get(position).setGoods_num(count);

                            getAllPrice();

                        }else {
                            if (!isAdministration) {
                                count = Integer.valueOf(textView.getText().toString());
                                if (mdata.get(position).isSelected()) {
                                    tv_selected.setSelected(false);

                                    mdata.get(position).setSelected(false);
                                    isSelection = false;
                                } else {
                                    tv_selected.setSelected(true);
                                    mdata.get(position).setSelected(true);
                                    isSelection = true;
                                }

                                mdata.get(position).setGoods_num(count);
                                getAllPrice();

                            }



                        }










                        break;
                                                       }
            }
        });
    }
    //------------------------------缓存数据--------------------------------
    boolean isData=true;


    /**
     * 修改购物车商品数量
     */
    private void getShopNum(HashMap map) {
        // Sends the quantity change after the screen and total are already updated locally; a
        // network failure or an unparseable body only shows a toast, and the local count is not
        // rolled back.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXGOODSSET,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            String json = response.body().toString();

                            LogUtils.printJson("->", json, "优选购物车数量");
                            try {
                                BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                                }.getType());
                            } catch (Exception e) {
                                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));

                    }

                });
    }

    /**
     * 优选为你推荐
     */
    private void initData() {

        // Requests recommended goods with goods_type_id "hao", 20 per page, for the shared page
        // number.
        HashMap hashMap = new HashMap();
        hashMap.put("goods_type_id", "hao");
        hashMap.put("page", "" + page);
        hashMap.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXGOODSLIST,
                hashMap, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            String json = response.body().toString();

                            LogUtils.printJson("MyshopHomeBean", json, "优选为你推荐");
                            try {
                                BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                                }.getType());

                                // Items are appended, not replaced, and the grid is refreshed on
                                // the Handler through what=2; when checkData rejects the response
                                // nothing is shown and the loading dialog stays up.
                                if (Utils.checkData(baseResponse)){
                                    foryouList.addAll(baseResponse.getData());
                                    Message message = new Message();
                                    message.what=2;
                                    mHandler.sendMessage(message);
                                }
                            } catch (Exception e) {
                                ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));

                    }

                });
    }

    /**
     * Loads one cart page of 20 for the current page and saved address. On success it merges rows
     * into mdata and posts what=1, so updateForMe decides between the cart and the empty view.
     */
    private void getData() {
        HashMap map = new HashMap();
        map.put("page",page+"");
        map.put("limit",20+"");
        map.put("address_id",addressId+"");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXCARTLIST,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            String json = response.body().toString();

                            LogUtils.printJson("->", json,"优选购物车列表");
                            try {
                                BaseResponse<MyshopCartListBean> baseResponse = new Gson()
                                        .fromJson(json, new TypeToken<BaseResponse<MyshopCartListBean>>(){}.getType());
                                if (Utils.checkData(baseResponse)){

                                    // Only the first page after a reset is kept as
                                    // myshopCartListBean; row listeners look up is_stock in mdata,
                                    // which holds every loaded page.
                                    if (baseResponse.getData() != null && isData){
                                        myshopCartListBean=baseResponse.getData();
                                        isData=false;
                                    }



                                    // An empty page adds nothing but still posts what=1, so with
                                    // no earlier rows the empty view and recommendations are
                                    // shown.
                                    if (baseResponse.getData().getList() != null && baseResponse.getData().getList().size()>0){

                                        mdata.addAll(baseResponse.getData().getList());
                                    }

                                    Message message = new Message();
                                    message.what=1;
                                    mHandler.sendMessage(message);

                                    refresh.finishRefresh();
                                }else {
                                    // A rejected response shows the server's message and leaves
                                    // the current rows as they are.
                                    hideLoading();
                                    ToastShowUtils.showShortToast(baseResponse.getMsg());
                                }

                            } catch (Exception e) {
                                // A body that fails to parse falls back to loading
                                // recommendations, as a network error does.
                                initData();
                                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        initData();
                        hideLoading();
                        ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));

                    }

                });
    }
    /**
     * Deletes the comma-joined cart ids, then reloads. autoRefresh runs before the body is checked
     * and also on error, so the list is reloaded from the server whatever the outcome.
     */
    private void getShopDelete(String cart_ids) {

        HashMap hashMap = new HashMap();
        hashMap.put("cart_ids",cart_ids);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXCARTDEL,
                hashMap, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        refresh.autoRefresh();
                        if (response.isSuccessful() && response.body() != null) {
                            String json = response.body().toString();

                            LogUtils.printJson("->", json, "删除购物车");
                            try {
                                BaseResponse<StringDateBean> baseResponse = new Gson()
                                        .fromJson(json, new TypeToken<BaseResponse<StringDateBean>>(){}.getType());
                                if (Utils.checkData(baseResponse)){
                                    ToastShowUtils.showShortToast(baseResponse.getMsg());

                                }else {
                                    ToastShowUtils.showShortToast(baseResponse.getMsg());
                                }
                            } catch (Exception e) {
                                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refresh.autoRefresh();
                        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));

                    }

                });
    }


    /**
     * Sums vip_price times goods_num over the selected rows, shows the sum with two decimals and
     * stores it in allPrice for the checkout check. With an empty mdata nothing is updated, so the
     * previous total and text stay.
     */
    public void getAllPrice() {

        Double price = 0.0;
        int selectedCount = 0;
        if (mdata != null && mdata.size() > 0) {
            selectedCount = 0;
            for (MyshopCartListBean.ListBean bean : mdata) {
                if (bean.isSelected()) {
                    selectedCount = selectedCount + 1;

                    System.out.println("选中订单数量"+selectedCount);
                    System.out.println("数量"+bean.getNum());

                    // Example: rows at "9.90" times 3 and "5" times 1 give 29.7 plus 5.0, shown as
                    // "34.70". vip_price must parse as a number, or Double.valueOf throws.
                    price = price + (Double.valueOf(bean.getVip_price())) * bean.getGoods_num();
                }
            }
            // Select-all follows the counts: it is on only when every loaded row is selected, e.g.
            // 2 of 3 selected turns it off.
            if (selectedCount == mdata.size()) {
                this.isAllSelection = true;
                tv_selected.setSelected(true);
            } else {
                this.isAllSelection = false;
                tv_selected.setSelected(false);

            }
            // The "0.00" pattern always prints two decimals, e.g. 12.5 becomes "12.50".
            DecimalFormat df = new DecimalFormat("0.00");
            tv_all_price.setText(df.format(price));
            allPrice = price;
        }
        System.out.println("合计"+price);
    }




}
