/*
 * Shows one product's detail page. The page reads the product id and optional group-buy fields
 * from the launching Intent, fetches the product detail in onResume and on every pull-to-refresh,
 * and fetches a recommendation list from initView. Network callbacks parse the JSON with Gson and
 * post a numbered message to mHandler, which runs the matching UI update. Scrolling fades the top
 * bar in over the banner and moves the tab highlight using offsets that changeHeight measures.
 * Buying and adding to the cart both pass through a spec popup whose chosen attribute and the
 * shared count field go into the order Intent or the cart request, while the static addressId
 * travels with the detail and cart requests.
 */
package com.alvifen.union.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.alvifen.union.APP;
import com.alvifen.union.R;
import com.alvifen.union.adapter.order.YxDetailsListAdapter;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;
import com.alvifen.union.mvp.model.info.StringDateBean;
import com.alvifen.union.mvp.model.order.MyshopDetailsBean;
import com.alvifen.union.mvp.model.order.MyshopHomeBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.ui.mine.setting.YShopEditAddressActivity;
import com.alvifen.union.util.DensityUtils;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.HtmlFormat;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.ToolUtil;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.AutoWrapLayout;
import com.alvifen.union.widget.HelpChatDialogNew;
import com.alvifen.union.widget.SpannableFoldTextView;
import com.alvifen.union.widget.SuperToast;
import com.alvifen.union.widget.order.ShoppingAddressPopupwindow;
import com.alvifen.union.widget.order.ShoppingServicePopupwindow;
import com.alvifen.union.widget.order.YShopDetailMoreDialog;
import com.alvifen.union.widget.order.YXGoodSizePopupwindow;
import com.alvifen.union.widget.popup.ShoppingBackPopupwindow;
import com.alvifen.union.widget.popup.YxShopSharePopupwindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YShopDetailsActivity extends BaseNewActivity implements View.OnClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.btn_more)
    Button btn_more;
    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    @BindView(R.id.rl_top_button)
    RelativeLayout rl_top_button;
    @BindView(R.id.bannerContainer)
    XBanner bannerContainer;
    @BindView(R.id.tv_shop_title)
    SpannableFoldTextView tvShopTitle;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    //添加购物车
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    //现在购买
    @BindView(R.id.tv_now_buy)
    TextView tvNowBuy;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    @BindView(R.id.tv_tab_3)
    TextView tv_tab_3;
    @BindView(R.id.iv_tab_point_1)
    ImageView iv_tab_point_1;
    @BindView(R.id.iv_tab_point_2)
    ImageView iv_tab_point_2;
    @BindView(R.id.iv_tab_point_3)
    ImageView iv_tab_point_3;
    @BindView(R.id.tv_manage)
    TextView tv_manage;
    @BindView(R.id.rl_shop_address)
    RelativeLayout rl_shop_address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_is_stock)
    TextView tv_is_stock;
    @BindView(R.id.tv_is_msg)
    TextView tv_is_msg;
    @BindView(R.id.tv_no_goods)
    TextView tv_no_goods;
    @BindView(R.id.ll_isshow)
    LinearLayout ll_isshow;
    @BindView(R.id.ll_details_first)
    LinearLayout ll_details_first;
    @BindView(R.id.tv_details_yxz)
    TextView tv_details_yxz;
    @BindView(R.id.ll_goods_title)
    LinearLayout ll_goods_title;
    @BindView(R.id.rl_goods_title)
    RelativeLayout rlGoodsTitle;
    //活动商品布局
    @BindView(R.id.rl_event_price)
    RelativeLayout rl_event_price;
    @BindView(R.id.tv_event_time)
    TextView tv_event_time;
    @BindView(R.id.tv_event_price_info)
    TextView tv_event_price_info;
    @BindView(R.id.tv_integral_price)
    TextView tv_integral_price;


    @BindView(R.id.ll_radio_group)
    LinearLayout ll_radio_group;

    @BindView(R.id.web_html)
    WebView webView;

    //猜你喜欢
    @BindView(R.id.ll_recommend)
    FrameLayout ll_recommend;

    //活动
    @BindView(R.id.ll_price_item)
    AutoWrapLayout ll_price_item;
    @BindView(R.id.tv_title_bottom)
    TextView tv_title_bottom;
    @BindView(R.id.ll_service)
    AutoWrapLayout ll_service;
    @BindView(R.id.rl_service)
    RelativeLayout rl_service;

    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.ll_height_box_1)
    LinearLayout ll_height_box_1;
    @BindView(R.id.ll_height_box_2)
    LinearLayout ll_height_box_2;
    @BindView(R.id.ll_height_box_3)
    LinearLayout ll_height_box_3;
    /**
     * Resized in initView to the status bar height, so the overlay top bar starts below the system
     * bar.
     */
    @BindView(R.id.v_status_first)
    View v_status;

    /**
     * Assigned first thing in initView; listeners, popups and request helpers all use it as their
     * Context.
     */
    private Context mContext;
    /**
     * Points at the quantity text inside the popup that showPopupwindow created most recently;
     * onClickListener reads the current quantity back from this view before changing it.
     */
    private TextView addCartNumTv;//数量显示
    /**
     * Popup button for buying now; rebound by each showPopupwindow call, so it always belongs to
     * the newest spec popup.
     */
    private TextView btn_commit;
    /**
     * Popup button for adding to the cart; hidden when the product has is_cart 0.
     */
    private TextView btn_addcart;
    private YxDetailsListAdapter adapter;
    /**
     * Set by the scroll listener once the page is scrolled past the banner. It is true when the
     * top bar falls back to plain white because goods_top_img is empty, and tabChange then uses
     * dark text and tinted dots instead of white.
     */
    private boolean is_black_tab_text_color = false;

    /**
     * Latest product detail from initData; it stays null until the first successful response,
     * which is why several click cases check it before opening popups.
     */
    private MyshopDetailsBean myshopDetailsBean;
    /**
     * Static, so it is shared by every open instance of this page; getAddressData replaces its
     * contents, and both updateAddressUI and the address popup read it.
     */
    private static List<ShippingAddressBean> mdata = new ArrayList<>();
    ShippingAddressBean shippingAddressBean;

    /**
     * Static address id sent with detail and cart requests; 0 stands for no chosen address and is
     * sent as "0". The popup dismiss handler only triggers a refresh when it is non-zero.
     */
    private static int addressId;
    private int current_tab = 1;//商品 1  详情 2  （为你推荐为3）
    /**
     * Scroll offsets of the three sections. They stay 0 until the delayed task in changeHeight
     * fills them, and the scroll listener and tabChange both read them.
     */
    int ll_height_pos_1 = 0, ll_height_pos_2 = 0, ll_height_pos_3 = 0;

    /**
     * Label of the chosen spec. updateForMe seeds it from the first spec value, the spec popup
     * replaces it on dismiss, and it is shown in tv_manage as "label, xN".
     */
    private String attribute = "";//规格1
    private String attribute2 = "";//规格2
    /**
     * Quantity for buying or adding to the cart; it starts at 1 and only the popup's plus and
     * minus buttons change it.
     */
    private int count = 1;
    private String gid = "";//商品id
    private String fightgroup_type = "";//1拼团、2参团 参数优品详情id
    private String fight_id = "";//拼团id
    private String group_price = "";//拼团成交价格
    /**
     * Holds the price before group-buy replacement: updateForMe copies the bean's vip price here
     * before overwriting the bean with group_price, so the popup can still label the
     * single-purchase button with it.
     */
    private String vip_price = "";//商品价格
    /**
     * JSON of the spec list chosen in the popup; the add-cart click sets it immediately before
     * setGoodsCartAdd reads it.
     */
    private String spec = "";//规格
    /**
     * Vertical distance used by the popup's similar-goods link: recyclerview's top minus 400,
     * recomputed on every scroll with oldScrollY also subtracted.
     */
    private int hightView;
    /**
     * Banner image URLs; cleared and refilled from goods_imgs on each detail update, and the
     * banner loader reads them by position.
     */
    private List<String> images = new ArrayList<>();

    /**
     * The same list instance is handed to the adapter in initView, so getData's additions are the
     * adapter's data.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();
    /**
     * When not empty, it becomes the top bar background once the page is scrolled past the banner.
     */
    private String goods_top_img = "";//商品顶部背景
    /**
     * Only read in this class, so both list requests ask for page 1.
     */
    private int page = 1;//第一页开始


    /**
     * Created as a field on the UI thread, so its callback runs there. A message with what 1
     * refreshes the detail views, 2 the recommendation grid and 3 the address line; returning
     * false lets normal handling continue, and onDestroy drops any messages still queued.
     */
    private Handler mHandler = new Handler(message -> {
        switch (message.what) {
            case 1:
                updateForMe(myshopDetailsBean);
                break;
            case 2:
                updateUI();
                break;
            case 3:
                updateAddressUI();
                break;
        }
        return false;
    });

    /**
     * Picks the address to show. A saved preference comes first; otherwise the list's default
     * entry is used, or the first entry if none is marked default. The pick is saved, so the next
     * call takes the preference branch. Example: mdata [A with is_default 0, B with is_default 1]
     * and no saved address gives B. With no preference and an empty list the label keeps its
     * placeholder.
     */
    private void updateAddressUI() {
        shippingAddressBean = PreferencesUtils.getAddressData(mContext, "saveAddress_info");
        if (shippingAddressBean != null) {
            addressId = shippingAddressBean.getId();
            tv_address.setText(shippingAddressBean.getAddress());
        } else if (mdata!=null && mdata.size()>0){//不为空时
            //没有默认的地址就取列表第一个
            ShippingAddressBean selectedAddress = mdata.get(0);
            // The loop variable shadows the field of the same name; only the local selectedAddress
            // carries the pick out of the loop.
            for (ShippingAddressBean shippingAddressBean : mdata) {
                //取是否默认的收货地址
                if (shippingAddressBean.getIs_default() == 1) {
                    selectedAddress = shippingAddressBean;
                    break;
                }
            }
            addressId = selectedAddress.getId();
            tv_address.setText(selectedAddress.getAddress());
            //保存地址
            PreferencesUtils.saveAddressData(mContext, selectedAddress);
        }
    }

    /**
     * The adapter already holds foryouList, so setNewData re-renders with the appended items; an
     * empty or null list hides the whole recommendation section.
     */
    private void updateUI() {
        if (foryouList != null && foryouList.size() > 0) {
            adapter.setNewData(foryouList);
        } else {
            ll_recommend.setVisibility(View.GONE);
        }
    }

    /**
     * Applies one detail response to the page. It fills the header, buttons, price, spec label,
     * HTML body, banner, stock notices, event price block, tag rows and service rows, and then
     * starts the address lookup when a login is stored. Every list-based block removes its old
     * views first, because a detail load runs on every resume and on every refresh.
     */
    private void updateForMe(MyshopDetailsBean myshopDetailsBean) {
        if (myshopDetailsBean != null) {
            goods_top_img = myshopDetailsBean.getGoods_top_imgs();
            // is_cart 0 marks a product that cannot go into the cart; the hidden button is also
            // restyled, so a later response with is_cart 1 starts from the right colors.
            if (myshopDetailsBean.getIs_cart() == 0) {
                tvAddCart.setVisibility(View.GONE);
                tvAddCart.setTextColor(mContext.getResources().getColor(R.color.white));
                tvAddCart.setBackgroundResource(R.drawable.yx_no_add_cart_bg);
            } else {
                tvAddCart.setVisibility(View.VISIBLE);
                tvAddCart.setTextColor(mContext.getResources().getColor(R.color.color_FF483C));
                tvAddCart.setBackgroundResource(R.drawable.yx_add_cart_bg);
            }

            tvShopTitle.setText(myshopDetailsBean.getGoods_title());

            tvCostPrice.setText(myshopDetailsBean.getOriginal_price());
            tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间划线


            //根据是否是拼团商品修改按钮显示
            if (!StringUtil.isEmpty(group_price)) {
                tvNowBuy.setText(group_price + "\n发起拼团");
                tvAddCart.setText(myshopDetailsBean.getVip_price() + "\n单独购买");
                vip_price = myshopDetailsBean.getVip_price();
                // Every response produces a new bean, so this overwrite happens once per load,
                // after the original price has been copied into vip_price.
                myshopDetailsBean.setVip_price(group_price);
            } else {
                tvNowBuy.setText("立即购买");
                tvAddCart.setText("加入购物车");
            }
            tvVipPrice.setText(getPriceFormat(myshopDetailsBean.getVip_price()));
            // The points line reuses the displayed vip price as its number, which is the group
            // price on a group-buy page.
            tvIntegral.setText("购买最高赠送" + myshopDetailsBean.getVip_price() + "积分");
            tv_details_yxz.setText("最高可获" + myshopDetailsBean.getConsume_reward() + "悠享值");
            tvCartNum.setText(myshopDetailsBean.getCart_num());
            // Products with attribute specs take the first value of the first choice group as the
            // default label; otherwise the first plain spec string is used for both attribute
            // fields.
            if (myshopDetailsBean.getGoods_attrs_type() > 0) {

                attribute = myshopDetailsBean.getSpecifications().getChoose().get(0).getValue().get(0).getName();
            } else if (myshopDetailsBean.getGoods_speci() != null && myshopDetailsBean.getGoods_speci().size() > 0) {
                attribute = myshopDetailsBean.getGoods_speci().get(0);
                attribute2 = myshopDetailsBean.getGoods_speci().get(0);

            }

            // Example: attribute "Red" and count 2 show "Red, x2".
            tv_manage.setText(attribute + ", x" + count);

            // HtmlFormat builds the page from the product HTML, and WebView loads it with no base
            // URL and UTF-8 encoding.
            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(myshopDetailsBean.getGoods_content()), "text/html", "utf-8", null);

            // The list is refilled in place because the banner loader keeps reading images by
            // position; the banner is only reconfigured when the new list has entries.
            images.clear();
            images.addAll(myshopDetailsBean.getGoods_imgs());
            if (images != null && images.size() > 0) {
                getBannerSteing();
            }

            //用户登录信息
            LoginBean beanNew = PreferencesUtils.getLoginData(this, "LoginParamDto");
            // Placeholder text; updateAddressUI replaces it only after a logged-in address request
            // succeeds.
            tv_address.setText("请输入收货地址");
            //是否有货（0 否1 是）
            if (myshopDetailsBean.getIs_stock() == 0) {
                tv_is_stock.setText("无货");
                tv_is_msg.setVisibility(View.VISIBLE);
                tv_is_msg.setText("所在地区暂时无货，非常抱歉！");
                tv_is_msg.setTextColor(getResources().getColor(R.color.color_845D32));
                tv_is_msg.setBackgroundColor(getResources().getColor(R.color.color_F5ECD8));
            } else if (myshopDetailsBean.getIs_stock() == 1) {
                tv_is_stock.setText("现货");
                tv_is_msg.setVisibility(View.GONE);
            } else if (myshopDetailsBean.getIs_stock() == 3) {
                tv_is_stock.setText("无货");
                tv_is_msg.setVisibility(View.VISIBLE);
                tv_is_msg.setText("该商品已下架，非常抱歉");
                tv_is_msg.setTextColor(getResources().getColor(R.color.color_666666));
                tv_is_msg.setBackgroundColor(getResources().getColor(R.color.color_E5E5E5));
            }
            // The address list is only requested when login data is stored, so logged-out users
            // keep the placeholder.
            if (beanNew != null) {
                getAddressData();
            }
            // stock_num arrives as text and is parsed as an integer; a value of zero or below
            // swaps the buy controls for the tv_no_goods button, which submits an out-of-stock
            // request when tapped.
            if (!StringUtil.isEmpty(myshopDetailsBean.getStock_num()) && Integer.valueOf(myshopDetailsBean.getStock_num()) <= 0) {
                tv_no_goods.setVisibility(View.VISIBLE);
                ll_isshow.setVisibility(View.GONE);
            } else {
                tv_no_goods.setVisibility(View.GONE);
                ll_isshow.setVisibility(View.VISIBLE);
            }

            // Closes the loading dialog that initView opened, once the main fields are filled.
            hideLoading();

            //活动价格
            if (myshopDetailsBean.getPricestyle_list() != null && !StringUtil.isEmpty(myshopDetailsBean.getPricestyle_list().getPricestyle_desc())
                    && !StringUtil.isEmpty(myshopDetailsBean.getPricestyle_list().getPricestyle_countdown_desc())) {
                rl_event_price.setVisibility(View.VISIBLE);
                rlGoodsTitle.setVisibility(View.GONE);
                tv_integral_price.setText(getPriceFormat(myshopDetailsBean.getVip_price()));
                if (!StringUtil.isEmpty(myshopDetailsBean.getPricestyle_list().getPricestyle_countdown_desc())) {
                    tv_event_time.setText(myshopDetailsBean.getPricestyle_list().getPricestyle_countdown_desc());
                    tv_event_time.setVisibility(View.VISIBLE);
                } else {
                    tv_event_time.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(myshopDetailsBean.getPricestyle_list().getPricestyle_desc())) {
                    tv_event_price_info.setText(myshopDetailsBean.getPricestyle_list().getPricestyle_desc());
                    tv_event_price_info.setVisibility(View.VISIBLE);
                } else {
                    tv_event_price_info.setVisibility(View.GONE);
                }

                GlideUtils.showImgBG(mContext, myshopDetailsBean.getPricestyle_list().getPricestyle_img_url(), rl_event_price);
            } else {
                // Without an event block, the title block's layout params get zero margins and the
                // normal title row is shown.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_goods_title.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                rl_event_price.setVisibility(View.GONE);
                rlGoodsTitle.setVisibility(View.VISIBLE);
            }

            //商品活动价格标签 设置
            if (myshopDetailsBean.getGoods_markettags_list() != null && myshopDetailsBean.getGoods_markettags_list().size() > 0) {
                ll_price_item.removeAllViews();//清除旧的view
                ll_price_item.setVisibility(View.VISIBLE);
                for (String markettags_list : myshopDetailsBean.getGoods_markettags_list()) {
                    LinearLayout linearLayout = new LinearLayout(mContext);
                    FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    linearLayout.setLayoutParams(params1);
                    TextView textView1 = new TextView(this);
                    textView1.setText(markettags_list);
                    textView1.setTextSize((float) 13);
                    textView1.setTextColor(mContext.getResources().getColor(R.color.color_FF0000));
                    textView1.setBackground(ToolUtil.tintDrawable(getResources().getDrawable(R.drawable.bg_red_rounded_box),  mContext.getResources().getColor(R.color.color_FFF0F0)));
                    textView1.setGravity(Gravity.CENTER);
                    textView1.setPadding(10,0,10,0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.w50)

                    );
                    params.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.w12), getResources().getDimensionPixelOffset(R.dimen.w12));
                    textView1.setLayoutParams(params);
                    linearLayout.addView(textView1);
                    ll_price_item.addView(linearLayout);
                }
                ll_price_item.invalidate();
            } else {
                ll_price_item.setVisibility(View.GONE);
            }

            //商品活动优惠信标签 设置
            if (myshopDetailsBean.getGoods_tags_list() != null && myshopDetailsBean.getGoods_tags_list().size() > 0) {
                tv_title_bottom.setVisibility(View.VISIBLE);
                String preferential_info = "";
                for (String markettags_list : myshopDetailsBean.getGoods_tags_list()) {
                    if (preferential_info.length() > 0) {
                        preferential_info = preferential_info + "  •  ";
                    }
                    preferential_info = preferential_info + markettags_list;
                }
                tv_title_bottom.setText(preferential_info);

            } else {
                tv_title_bottom.setVisibility(View.GONE);
            }


            //商品服务设置
            if (myshopDetailsBean.getGoods_service_list() != null && myshopDetailsBean.getGoods_service_list().size() > 0) {
                ll_service.removeAllViews();
                for (int i = 0; i < myshopDetailsBean.getGoods_service_list().size(); i++) {
                    LinearLayout linearLayout = new LinearLayout(mContext);
                    FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    linearLayout.setLayoutParams(params1);
                    ImageView imageView1 = new ImageView(mContext);
                    TextView textView1 = new TextView(mContext);
                    imageView1.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.w25), getResources().getDimensionPixelOffset(R.dimen.w25)));
                    GlideUtils.showImg(mContext, myshopDetailsBean.getGoods_service_list().get(i).getService_icon(), imageView1);
                    textView1.setTextSize(12);
                    textView1.setTextColor(mContext.getResources().getColor(R.color.color_9D9D9D));
                    textView1.setPadding(getResources().getDimensionPixelOffset(R.dimen.w10), 0, 0, 0);

                    textView1.setText(myshopDetailsBean.getGoods_service_list().get(i).getService_title());
                    linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                    linearLayout.addView(imageView1);
                    linearLayout.addView(textView1);
                    linearLayout.setPadding(0, 6, getResources().getDimensionPixelOffset(R.dimen.w20), 6);
                    ll_service.addView(linearLayout);
                }

            }

        }
        // Uses the grid's position at the moment the update runs; the scroll listener recomputes
        // it as the page moves.
        hightView = recyclerview.getTop() - 400;


    }

    //价格小数部分缩小显示
    private SpannableString getPriceFormat(String originalPrice) {
        // Works on the price text as given; the span below covers it from the decimal point to the
        // end.
        SpannableString spanString = new SpannableString(originalPrice);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
        // Shrinks everything from the first '.' to the end to 60%. Example: "199.90" keeps "199"
        // full size and shows ".90" smaller. A whole price such as "199" is left as it is.
        if (spanString.toString().contains(".")) {
            spanString.setSpan(sizeSpan, spanString.toString().indexOf("."), spanString.toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spanString;
    }

    @Override
    protected int setLayoutInflateID() {
        // Layout inflated by BaseNewActivity for this page.
        return R.layout.order_activity_yx_details;
    }

    @Override
    protected void initView() {
        mContext = this;
        // ImmersionBar sets dark status bar icons, since the top area starts transparent over a
        // light banner.
        setisSetStatusBar(false);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // v_status takes the status bar height, and rl_first grows to status bar plus button row,
        // so the overlay bar covers both. Example: 72 px and 132 px give rl_first 204 px.
        ViewGroup.LayoutParams statusBarParams = v_status.getLayoutParams();
        // 获取状态栏高度
        statusBarParams.height = DensityUtils.getStatusPar(mContext);
        v_status.setLayoutParams(statusBarParams);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_first.getLayoutParams();
        params.height = v_status.getLayoutParams().height + rl_top_button.getLayoutParams().height;
        rl_first.setLayoutParams(params);
        // The dialog stays open until updateForMe or an error path calls hideLoading.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        // group_price, fightgroup_type and fight_id are only set when the page is opened for a
        // group buy; updateForMe and the popup branch on group_price being empty.
        gid = getIntent().getStringExtra("gid");
        group_price = getIntent().getStringExtra("group_price");//拼团成交价格
        fightgroup_type = getIntent().getStringExtra("fightgroup_type");//1拼团、2参团
        fight_id = getIntent().getStringExtra("fight_id");//拼团id
        // Recommendations are laid out three per row.
        GridLayoutManager grid = new GridLayoutManager(mContext, 3);
        recyclerview.setLayoutManager(grid);
        adapter = new YxDetailsListAdapter(R.layout.order_item_yx_details_list, foryouList);
        recyclerview.setAdapter(adapter);
        // Tapping a recommendation opens a new instance of this page for that product's gid, on
        // top of the current one.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, YShopDetailsActivity.class)
                        .putExtra("gid", foryouList.get(position).getGid()));
            }
        });

        // The recommendation list is fetched here once, while the detail itself is fetched in
        // onResume.
        getData();
        changeHeight();

    }

    /**
     * Waits 500 ms so the sections have been measured, then sets the second offset to box 1's
     * height minus the overlay bar's height, which puts section 2 just below the bar. Example: box
     * 1 at 1800 px and rl_first at 204 px give 1596. The third offset is set to the same value.
     */
    void changeHeight() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ll_height_pos_1 = 0;
                ll_height_pos_2 = ll_height_box_1.getMeasuredHeight() - rl_first.getMeasuredHeight();
                ll_height_pos_3 = ll_height_pos_2;
            }
        }, 500);
    }


    @Override
    protected void onResume() {
        super.onResume();
        bannerContainer.startAutoPlay();
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        bannerContainer.stopAutoPlay();
    }

    @Override
    protected void setcontent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.finishRefresh(1500);
                initData();
            }
        });

        refresh.setEnableLoadMore(false);

        //参数(scrollX, scrollY, oldScrollX, oldScrollY)
        nsv_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(final NestedScrollView sv, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                System.out.println("-----i1=" + scrollY);
                int imgHeight = bannerContainer.getHeight();

                // The light icons are reassigned on every call, so the fade branch always applies
                // its alpha to fresh drawables and the tab row stays hidden until the page passes
                // the banner.
                btnBack.setBackgroundResource(R.drawable.ic_back);
                btn_more.setBackgroundResource(R.drawable.ic_y_shop_detail_more);
                btnShare.setBackgroundResource(R.drawable.yx_share_goods_white_ic);

                ll_radio_group.setVisibility(View.GONE);

                //在轮播图范围内按滑动距离渐变标题栏背景（透明度0-255）
                if (scrollY <= 6) {
                    rl_first.setBackgroundColor(0);
                    btnBack.setBackgroundResource(R.drawable.ic_back);
                    btn_more.setBackgroundResource(R.drawable.ic_y_shop_detail_more);
                    btnShare.setBackgroundResource(R.drawable.yx_share_goods_white_ic);
                    ll_radio_group.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= imgHeight) {
                    float scale = (float) scrollY / imgHeight;
                    float alpha = (255 * scale);
                    rl_first.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    btnBack.getBackground().setAlpha(255 - (int) alpha);
                    btnShare.getBackground().setAlpha(255 - (int) alpha);
                    btn_more.getBackground().setAlpha(255 - (int) alpha);
                } else {
                    // Past the banner the bar shows goods_top_img with white icons, or plain white
                    // with dark icons when there is no image; the flag set here tells tabChange
                    // which text colors to use.
                    if (!StringUtil.isEmpty(goods_top_img)) {
                        is_black_tab_text_color = false;
                        ll_radio_group.setVisibility(View.VISIBLE);
                        GlideUtils.showImgBG(mContext, goods_top_img, rl_first);
                        btnBack.setBackgroundResource(R.drawable.ic_back_white);
                        btnShare.setBackgroundResource(R.drawable.ic_y_shop_detail_share_white);
                        btn_more.setBackgroundResource(R.drawable.ic_y_shop_detail_more_white);
                    } else {
                        is_black_tab_text_color = true;
                        ll_radio_group.setVisibility(View.VISIBLE);
                        rl_first.setBackgroundColor(Color.WHITE);

                        btnBack.setBackgroundResource(R.mipmap.icon_left_line);
                        btnShare.setBackgroundResource(R.drawable.yx_share_goods_black_ic);
                        //用染色方法把白色图标变为深色
                        btn_more.setBackground(ToolUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_y_shop_detail_more_white), getResources().getColor(R.color.color_0D0D0D)));
                    }
                }

                // Keeps the similar-goods scroll distance relative to the current position.
                hightView = recyclerview.getTop() - 400 - oldScrollY;

                // Picks the tab from the scroll offset and updates the highlight without
                // scrolling. Before changeHeight has run, both offsets are 0, so the first two
                // tests fail and any position selects tab 2. With the two offsets equal, positions
                // at or past ll_height_pos_2 also select tab 2.
                if (scrollY >= 0 && scrollY < ll_height_pos_2) {
                    current_tab = 1;
                    tabChange(false);
                } else if (scrollY > ll_height_pos_2 && scrollY < ll_height_pos_3) {
                    current_tab = 3;
                    tabChange(false);
                } else if (scrollY >= ll_height_pos_3) {
                    current_tab = 2;
                    tabChange(false);
                }

            }
        });


    }


    /**
     * Login-gated cases open LoginStartActivity and return before acting; the other cases act at
     * once.
     */
    @OnClick({R.id.btn_back, R.id.btn_share, R.id.tv_now_buy, R.id.rl_shop_back, R.id.rl_shop_address,
            R.id.tv_no_goods, R.id.tv_go_cart, R.id.tv_add_cart,
            R.id.rl_service, R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.rl_attribute,
            R.id.tv_customer_service, R.id.btn_more})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                    return;
                }
                getYxShopSharePopupwindowUI();
                break;
            case R.id.rl_shop_back:
                getPopupwindow(new ShoppingBackPopupwindow(mContext));
                break;
            // The address popup gets the cached address list and the detail's address_id; its
            // select-address row opens the address editor and closes the popup, and
            // getPopupwindow's dismiss handler then refreshes the page if addressId is non-zero.
            case R.id.rl_shop_address:
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                    return;
                }
                if (myshopDetailsBean == null) {
                    break;
                }
                ShoppingAddressPopupwindow sap = new ShoppingAddressPopupwindow(mContext,mdata,myshopDetailsBean.getAddress_id());
                View view2 = sap.getContentView();
                getPopupwindow(sap);
                TextView tv_select_address = (TextView) view2.findViewById(R.id.tv_select_address);
                tv_select_address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View model) {
                        startActivity(new Intent(mContext, YShopEditAddressActivity.class));
                        sap.dismiss();
                    }
                });


                break;
            case R.id.rl_service:
                if (myshopDetailsBean == null) {
                    break;
                }
                getPopupwindow(new ShoppingServicePopupwindow(mContext, myshopDetailsBean.getGoods_service_list()));
                break;
            // Buying, tapping the spec row and adding to the cart all open the same spec popup;
            // the cart button first rejects products with is_cart 0.
            case R.id.tv_now_buy:
                showPopupwindow();
                break;
            case R.id.tv_add_cart:
                if (myshopDetailsBean != null && myshopDetailsBean.getIs_cart() == 0) {
                    ToastShowUtils.showShortToast("无法加入购物车");
                    return;
                }
                showPopupwindow();
                break;
            case R.id.tv_no_goods:
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                    return;
                }
                submitgoodsout();
                break;
            case R.id.tv_go_cart:
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                    return;
                }
                startActivity(new Intent(mContext, YShopCartActivity.class));
                break;
            // Tab clicks call tabChange with is_click_view true, so the page scrolls to that
            // section's offset.
            case R.id.tv_tab_1:
                current_tab = 1;
                tabChange();
                break;
            case R.id.tv_tab_2:
                current_tab = 2;
                tabChange();
                break;
            case R.id.tv_tab_3:
                current_tab = 3;
                tabChange();
                break;
            case R.id.rl_attribute:
                showPopupwindow();
                break;
            case R.id.tv_customer_service:
                new HelpChatDialogNew(mContext).show();
                break;
            case R.id.btn_more:
                // The more dialog needs the detail and its market tag list; otherwise a toast
                // reports missing data.
                if (myshopDetailsBean != null && myshopDetailsBean.getGoods_markettags_list() != null)
                    new YShopDetailMoreDialog(mContext, myshopDetailsBean).show();
                else
                    ToastShowUtils.showShortToast("数据为空");
                break;
        }

    }

    private void tabChange() {
        tabChange(true);
    }

    /**
     * Resets all three tabs to 14 sp with light text and no dot, switches to dark text and tinted
     * dots in the white-bar mode, then enlarges the current tab to 16 sp and shows its dot. Only
     * clicks scroll the page: tab 1 to the top, tab 2 to ll_height_pos_3 and tab 3 to
     * ll_height_pos_2.
     */
    private void tabChange(boolean is_click_view) {
        int white_color = mContext.getResources().getColor(R.color.white);
        int select_color = mContext.getResources().getColor(R.color.color_f7f7f7);
        int normal_color = mContext.getResources().getColor(R.color.color_0D0D0D);
        tv_tab_1.setTextSize(14);
        tv_tab_2.setTextSize(14);
        tv_tab_3.setTextSize(14);
        tv_tab_1.setTextColor(select_color);
        tv_tab_2.setTextColor(select_color);
        tv_tab_3.setTextColor(select_color);
        iv_tab_point_1.setVisibility(View.GONE);
        iv_tab_point_2.setVisibility(View.GONE);
        iv_tab_point_3.setVisibility(View.GONE);
        if (is_black_tab_text_color) {
            tv_tab_1.setTextColor(normal_color);
            tv_tab_2.setTextColor(normal_color);
            tv_tab_3.setTextColor(normal_color);

            // The dots are tinted from their current drawables, so they match the dark text on the
            // white bar.
            iv_tab_point_1.setImageDrawable(ToolUtil.tintDrawable(iv_tab_point_1.getDrawable(), normal_color));
            iv_tab_point_2.setImageDrawable(ToolUtil.tintDrawable(iv_tab_point_2.getDrawable(), normal_color));
            iv_tab_point_3.setImageDrawable(ToolUtil.tintDrawable(iv_tab_point_3.getDrawable(), normal_color));
        }

        switch (current_tab) {
            case 1:
                if (!is_black_tab_text_color)
                    tv_tab_1.setTextColor(white_color);
                tv_tab_1.setTextSize(16);
                iv_tab_point_1.setVisibility(View.VISIBLE);
                if (is_click_view)
                    nsv_scrollview.scrollTo(0, 0);
                break;
            case 2:
                if (!is_black_tab_text_color)
                    tv_tab_2.setTextColor(white_color);
                tv_tab_2.setTextSize(16);
                iv_tab_point_2.setVisibility(View.VISIBLE);
                if (is_click_view)
                    nsv_scrollview.scrollTo(0, ll_height_pos_3);
                break;
            case 3:
                if (!is_black_tab_text_color)
                    tv_tab_3.setTextColor(white_color);
                tv_tab_3.setTextSize(16);
                iv_tab_point_3.setVisibility(View.VISIBLE);
                if (is_click_view)
                    nsv_scrollview.scrollTo(0, ll_height_pos_2);
                break;
        }
    }

    /**
     * 获得popupwindow
     */
    private void getPopupwindow(PopupWindow popupwindow) {
        popupwindow.showAtLocation(ll_details_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.4f);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                //异步刷新数据
                if (addressId != 0){
                    refresh.autoRefresh();
                }
            }
        });

    }


    /**
     * 轮播点击图片
     *
     * @param imageUrls
     */
    private void getPhotoDialogUI(List<String> imageUrls, int position, int is_shop_list) {
        // material_id receives is_shop_list; the banner passes 0.
        Intent intent = new Intent(mContext, SeePhotosActivity.class);
        // Extra keys are read by SeePhotosActivity under these exact names. imageUrls must be an
        // ArrayList for the cast.
        mContext.startActivity(intent.putStringArrayListExtra("imsges", (ArrayList<String>) imageUrls).putExtra("position", position).putExtra("material_id", is_shop_list));
    }

    /**
     * Hands the image list to the banner with no tip texts, loads each page through Glide by
     * position, and opens the photo viewer at the tapped position.
     */
    private void getBannerSteing() {
        bannerContainer.setData(images, null);
        bannerContainer.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                GlideUtils.showImg(mContext, images.get(position), (ImageView) view);
            }
        });
        bannerContainer.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                getPhotoDialogUI(images, position, 0);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page directly and consumes the event, so the base class never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops messages still queued from network callbacks, so no UI update runs after destroy.
        mHandler.removeCallbacksAndMessages(null);

    }

    /**
     * 收货地址
     */
    private void getAddressData() {
        // Requests up to 20 addresses from page 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "20");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXADDRESSLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The pull-to-refresh header closes as soon as the address response arrives,
                // whatever its contents.
                refresh.finishRefresh();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "优选地址列表");
                    try {
                        BaseResponse base = new Gson().fromJson(result,
                                new TypeToken<BaseResponse<List<ShippingAddressBean>>>() {
                                }.getType());
                        if (Utils.checkData(base)) {
                            // The static list is replaced rather than appended, and message 3 then
                            // picks the address to show.
                            mdata.clear();
                            mdata.addAll((List<ShippingAddressBean>) base.getData());


                            Message msg = new Message();
                            msg.what = 3;
                            mHandler.sendMessage(msg);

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
     * 为你推荐列表
     */
    private void getData() {
        // Asks for six recommended products of type "hao" from page 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_type_id", "hao");
        map.put("page", "" + page);
        map.put("limit", "6");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXGOODSLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "详情为你推荐列表");
                    try {
                        BaseResponse base = new Gson().fromJson(result,
                                new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                                }.getType());
                        if (Utils.checkData(base)) {
                            // Appends to the adapter's list; since getData is called from
                            // initView, the grid gets one batch.
                            foryouList.addAll((List<MyshopHomeBean.AreaGoogsForyouListBean>) base.getData());
                            Message msg = new Message();
                            msg.what = 2;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        // A parse failure hides the recommendation section and shows the network
                        // error toast.
                        ll_recommend.setVisibility(View.GONE);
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
     * 获取商品详情
     */
    private void initData() {
        // addressId is sent as text, so no chosen address goes out as "0"; goods_speci_type is
        // fixed at "2".
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", gid);
        map.put("address_id", "" + addressId);
        map.put("goods_speci_type", "2");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXGOODSINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "优选详情");
                    try {
                        BaseResponse base = new Gson().fromJson(result,
                                new TypeToken<BaseResponse<MyshopDetailsBean>>() {
                                }.getType());
                        // A response that fails checkData shows the server message and closes the
                        // page, because there is no product to show.
                        if (Utils.checkData(base)) {

                            // Stored before the message is sent, so updateForMe and every later
                            // click read this response.
                            myshopDetailsBean = (MyshopDetailsBean) base.getData();
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                        } else {
                            ToastShowUtils.showShortToast(base.getMsg());
                            hideLoading();
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideLoading();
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
     * 获得小程序的二维码图片
     */
    private void getMiniGoodsImageUrl() {
        // Asks the server for the share image of this product for the mini_youmiyouxuan type.
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", gid);
        map.put("mini_program_type", "mini_youmiyouxuan");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MINIIMG, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "小程序生成商品详情分享图片 ");
                    try {
                        BaseResponse base = new Gson().fromJson(result,
                                new TypeToken<BaseResponse<String>>() {
                                }.getType());
                        if (Utils.checkData(base)) {
                            String imagePath = (String) base.getData();
                            // The server returns a relative path that is joined to the base URL
                            // with a slash. Example: "img/a.png" becomes BASE_URL + "/img/a.png",
                            // which share downloads and posts.
                            String urlPhoto = UrlControl.getBASE_URL() + "/" + imagePath;
                            share(urlPhoto, mContext);
                            System.out.println("地址" + urlPhoto);

                        }
                    } catch (Exception e) {
                        ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
            }

        });
    }


    /**
     * 属性发得popopwopwindow dialog
     */
    private void showPopupwindow() {
        // Without a loaded detail there is nothing to choose, so a toast is shown instead of the
        // popup.
        if (myshopDetailsBean == null) {
            ToastShowUtils.showShortToast("数据为空");
            return;
        }
        // A new popup is built on every call, seeded with the current attribute and count; the
        // views found below belong to this instance only.
        YXGoodSizePopupwindow sizePopWin = new YXGoodSizePopupwindow(this, onClickListener, myshopDetailsBean, attribute, count);
        View view = sizePopWin.getContentView();
        addCartNumTv = (TextView) view.findViewById(R.id.goodsRule_numTv);
        btn_commit = (TextView) view.findViewById(R.id.btn_commit);
        btn_addcart = (TextView) view.findViewById(R.id.btn_addcart);
        // Products with is_cart 0 lose the popup's cart button and keep only the buy button.
        if (myshopDetailsBean.getIs_cart() == 0) {
            btn_addcart.setVisibility(View.GONE);
            btn_commit.setBackgroundResource(R.drawable.bright_red_bg);
            btn_addcart.setTextColor(mContext.getResources().getColor(R.color.white));
            btn_addcart.setBackgroundResource(R.drawable.yx_datail_no_btn);
        } else {
            btn_addcart.setVisibility(View.VISIBLE);
            btn_addcart.setTextColor(mContext.getResources().getColor(R.color.color_18B487));
            btn_addcart.setBackgroundResource(R.drawable.yx_detail_semicircle_left);
        }

        TextView tv_similar = (TextView) view.findViewById(R.id.tv_similar);
        LinearLayout ll_isshow = (LinearLayout) view.findViewById(R.id.ll_isshow);
        // An out-of-stock product shows the similar-goods link in place of the quantity and
        // buttons.
        if (myshopDetailsBean.getIs_stock() == 0) {
            tv_similar.setVisibility(View.VISIBLE);
            ll_isshow.setVisibility(View.GONE);
        } else {
            tv_similar.setVisibility(View.GONE);
            ll_isshow.setVisibility(View.VISIBLE);
        }


        sizePopWin.showAtLocation(ll_details_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.4f);
        // On dismiss the chosen attributes are copied back and the spec line is redrawn with the
        // quantity last set by the plus and minus buttons.
        sizePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                attribute = sizePopWin.getAttribute();//获取保存的属性
                attribute2 = sizePopWin.getAttribute2();//获取保存的属性
                System.out.println("属性选择数据：" + sizePopWin.getAttribute() + count);
                tv_manage.setText(sizePopWin.getAttribute() + ", x" + count);
                sizePopWin.dismiss();
            }
        });

        //根据是否是拼团商品修改按钮显示
        if (!StringUtil.isEmpty(group_price)) {
            btn_commit.setText("¥" + group_price + "\n发起拼团");
            btn_addcart.setText("¥" + vip_price + "\n单独购买");
        }


        /**
         * 立即购买
         */
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                } else {
                    Intent intent = new Intent(mContext, YShopSureOrderActivity.class);
                    intent.putExtra("gid", gid);
                    intent.putExtra("goods_speci", sizePopWin.getAttribute());
                    intent.putExtra("goods_num", "" + count);
                    intent.putExtra("confirm_type", "2");
                    if (!StringUtil.isEmpty(group_price)){
                        intent.putExtra("group_price", group_price);
                        intent.putExtra("fightgroup_type", fightgroup_type);
                        intent.putExtra("fight_id", fight_id);
                    }
                    if (myshopDetailsBean.getGoods_attrs_type() > 0) {
                        if (sizePopWin.isSelected()) {
                            intent.putExtra("goods_attrs_type", "" + myshopDetailsBean.getGoods_attrs_type());
                            intent.putExtra("spec", new Gson().toJson(sizePopWin.getSpecBeanList()));
                            startActivity(intent);
                        } else {
                            ToastShowUtils.showShortToast("请完善商品规格");
                        }
                    } else {
                        startActivity(intent);
                    }

                }

                if (sizePopWin.isSelected()) {
                    sizePopWin.dismiss();
                }
            }
        });


        /**
         * 加入购物车
         */
        btn_addcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                } else {
                    if (myshopDetailsBean.getIs_cart() == 0) {
                        ToastShowUtils.showShortToast("无法加入购物车");
                        return;
                    }

                    if (!StringUtil.isEmpty(group_price)){
                        startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid",gid));
                    } else if (myshopDetailsBean.getGoods_attrs_type() > 0) {
                        if (sizePopWin.isSelected()) {
                            // spec must be set before the request, because setGoodsCartAdd reads
                            // the field rather than a parameter.
                            spec = new Gson().toJson(sizePopWin.getSpecBeanList());
                            setGoodsCartAdd(sizePopWin.getAttribute());
                        } else {
                            ToastShowUtils.showShortToast("请完善商品规格");
                        }
                    } else {
                        setGoodsCartAdd(sizePopWin.getAttribute());
                    }

                }

                if (sizePopWin.isSelected()) {
                    sizePopWin.dismiss();
                }
            }
        });


        // Scrolls down by hightView toward the recommendation grid and closes the popup.
        tv_similar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nsv_scrollview.fling(hightView);
                nsv_scrollview.smoothScrollBy(0, hightView);
                sizePopWin.dismiss();

            }
        });
    }


    /**
     * 监听属性弹框数量
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.goodsRule_minusRelative:
                    count = Integer.valueOf((String) addCartNumTv.getText());
                    if (count == 1) {
                        ToastShowUtils.showShortToast("不能再减了哦");
                        return;
                    }
                    count--;
                    addCartNumTv.setText("" + count);
                    break;
                case R.id.goodsRule_addRelative:
                    if (StringUtil.isEmpty(group_price)) {
                        count = Integer.valueOf((String) addCartNumTv.getText());
                        count++;
                        addCartNumTv.setText("" + count);
                    }else {
                        ToastShowUtils.showShortToast("拼团商品限购一个");
                    }

                    break;
            }
        }
    };

    /**
     * 加入购物车
     *
     * @param attribute
     */
    private void setGoodsCartAdd(String attribute) {
        // Sends the product, quantity, chosen spec, seller and current address, with
        // is_independent fixed at 0.
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", gid);
        map.put("num", "" + count);
        map.put("goods_speci", attribute);
        map.put("seller_id", myshopDetailsBean.getSeller_id());
        map.put("address_id", "" + addressId);
        //(是否独立购买商品，0否1是）
        map.put("is_independent", "0");

        // Attribute products also send the spec JSON and their attrs type.
        if (myshopDetailsBean.getGoods_attrs_type() > 0) {
            map.put("spec", spec);
            map.put("goods_attrs_type", "" + myshopDetailsBean.getGoods_attrs_type());
        }

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXCARTADD, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "添加购物车");
                    try {
                        BaseResponse base = new Gson().fromJson(result,
                                new TypeToken<BaseResponse<StringDateBean>>() {
                                }.getType());
                        if (Utils.checkData(base)) {

                            ToastShowUtils.showShortToast(base.getMsg());
                            // A successful add triggers a refresh, which reloads the detail and
                            // with it the cart count shown in tvCartNum.
                            refresh.autoRefresh();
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
     * 商品无货时提交数据
     */
    private void submitgoodsout() {
        // Reports the product id to the out-of-stock endpoint and shows the server's reply.
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", gid);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GOODSOUTOFSTOCKSUBMIT, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "商品无货时提交数据");
                    try {
                        BaseResponse base = new Gson().fromJson(result,
                                new TypeToken<BaseResponse<Object>>() {
                                }.getType());
                        if (Utils.checkData(base)) {
                            SuperToast.init().
                                    textNormal(base.getMsg());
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
                hideLoading();
                ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 分享
     */
    private void getYxShopSharePopupwindowUI() {
        // Dims the window while the share popup is open; the chosen share type is passed to
        // getShareType.
        YxShopSharePopupwindow popupwindow = new YxShopSharePopupwindow(mContext);
        popupwindow.showAtLocation(ll_details_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.4f);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popupwindow.setLisenter(new YxShopSharePopupwindow.SureOnlickLisenter() {
            @Override
            public void isGiveUp(int type) {
                getShareType(type);
            }
        });
    }

    /**
     * 1 小程序方式分享到微信会话 2 小程序图片分享到朋友圈
     *
     * @param type
     */
    private void getShareType(int type) {
        // Type 1 sends a mini-program card to a WeChat chat, type 2 sends the server-made image to
        // the WeChat timeline, and 0 does nothing; both real options first check that WeChat is
        // installed.
        switch (type) {
            case 0:
                break;
            case 1:
                if (APP.getApi().isWXAppInstalled()) {
                    shareXCX(mContext, myshopDetailsBean);
                } else {
                    ToastShowUtils.showShortToast("请先安装微信");
                }
                break;
            case 2:
                if (APP.getApi().isWXAppInstalled()) {
                    getMiniGoodsImageUrl();
                } else {
                    ToastShowUtils.showShortToast("请先安装微信");
                }
                break;
        }
    }

    /**
     * 转发商品详情 小程序方式分享到微信会话
     */
    private static void shareXCX(Context mContext, MyshopDetailsBean myshopDetailsBean) {

        // Runs on an AsyncTask thread because Glide's submit().get() blocks until the first
        // product image has loaded; if loading fails the card is still sent, just without a
        // thumbnail.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bmp = null;
                try {

                    bmp = Glide.with(mContext).asBitmap().load(myshopDetailsBean.getGoods_imgs().get(0)).submit().get();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Points the card at the release mini program, using the product's mini path both
                // as the page path and, joined to the base URL, as the web page address.
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版本
                miniProgramObj.webpageUrl = UrlControl.getBASE_URL() + "/" + myshopDetailsBean.getMini_path(); // 小程序网页
                miniProgramObj.userName = myshopDetailsBean.getUser_name();     // 小程序原始id
                miniProgramObj.path = myshopDetailsBean.getMini_path();        //小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = myshopDetailsBean.getGoods_title();                    // 小程序消息title
                msg.description = myshopDetailsBean.getGoods_title();               // 小程序消息desc


                if (bmp != null) {
                    // The thumbnail is scaled to 600 by 600, and the original is recycled only
                    // when scaling produced a different bitmap.
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(bmp, 600, 600, true);
                    if (resizedBitmap != bmp) {
                        bmp.recycle();
                    }
                    msg.setThumbImage(resizedBitmap);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                // Scene session sends the card to a chat rather than the timeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
                req.message = msg;
                APP.getApi().sendReq(req);
                return bmp;
            }


        }.execute();
    }


    private static void share(String imgPath, Context mContext) {
        // Loads the image on a background thread; if loading fails it returns before building a
        // message, so nothing is sent.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bmp = null;
                try {

                    bmp = Glide.with(mContext).asBitmap().load(imgPath).submit().get();


                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (bmp == null) {
                    return null;
                }
                //初始化 WXImageObject 和 WXMediaMessage 对象
                WXImageObject imgObj = new WXImageObject(bmp);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                //压缩图片进行传送
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bmp, 360, 640, true);
                if (resizedBitmap != bmp) {
                    bmp.recycle();
                }
                msg.setThumbImage(resizedBitmap);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // Timeline scene posts the image to WeChat Moments instead of a chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                APP.getApi().sendReq(req);
                return bmp;
            }


        }.execute();
    }

    /**
     * 显示dialog 背景变暗
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.4 dims it while a popup is shown, and
        // 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Static, so a caller can set the address without an instance of this page; the next detail
     * load, cart request and popup dismiss all read the new value.
     */
    public static void setAddressId(int addressId) {
        YShopDetailsActivity.addressId = addressId;
    }

}
