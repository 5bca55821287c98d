/*
 * Runs the order confirmation screen. It reads the cart or goods selection from the launching
 * intent, asks the server for a quote, and shows the address, items, freight, points discount and
 * total. It then submits the order and opens the payment screen. Each onResume reloads the saved
 * address and fetches a fresh quote, so coming back from the address list redraws everything.
 * Network callbacks pass results to a Handler that redraws the quote or handles unavailable goods.
 * Fields filled while the quote is shown (order_list, fight_group_list, total_fee) are what
 * submission sends back, and a non-empty fight_id switches both requests to the group-buy
 * endpoints.
 */
package com.alvifen.union.ui.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.alvifen.union.R;
import com.alvifen.union.adapter.order.MyShopSureOrderAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;
import com.alvifen.union.mvp.model.order.MyshopSubmitOrderBean;
import com.alvifen.union.mvp.model.order.MyshopSureOrderBean;
import com.alvifen.union.mvp.model.order.OrderListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.ui.mine.setting.YShopAddressActivity;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.DialogHelp;
import com.alvifen.union.widget.order.YxNoGoodsDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class YShopSureOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * cart_ids is a comma-separated id list, as the removal in isGiveUp shows. order_list keeps
     * the raw JSON text of the quote's order_list so it can be posted back unchanged on submit.
     */
    private String cart_ids = "", confirm_type = "", gid = "", order_list = "";
    /**
     * fight_group_list holds the quote's group list serialized to JSON by updateUI. The other
     * fields are copies of intent extras, forwarded to the server.
     */
    private String fight_group_list = "", group_price = "", goods_speci = "",
            goods_num = "", fightgroup_type = "", fight_id = "", goods_attrs_type = "", spec = "";
    /**
     * Freight amount sent as total_fee on submit. It is reset from the quote in updateUI and on
     * each points toggle.
     */
    private String total_fee = "0";
    /**
     * Total item count for the "共N件" label. It must be zeroed before every getData, because
     * updateUI only adds to it.
     */
    private int num = 0;
    /**
     * addressId stays 0 until a saved address with a street is found. isUseIntegral is a 0/1 flag
     * toggled by the points button.
     */
    private int addressId = 0, isUseIntegral = 0;
    private QMUIDialog exitDialog;

    /**
     * Static, so setShippingAddressBean can set it from outside. getShowAddress replaces it with
     * the stored preference on every resume, and getData fills it from the quote only while it is
     * still null.
     */
    private static ShippingAddressBean shippingAddressBean;
    private MyshopSureOrderBean myshopSureOrderBean;
    /**
     * Backing list shared with the adapter. It is cleared and refilled from each quote.
     */
    private List<OrderListBean> mdata = new ArrayList<>();
    /**
     * Goods the server reported as unavailable on submit (code 203), shown by getNoGoodsUI.
     */
    private List<OrderListBean> mNoGoodsData = new ArrayList<>();

    private Context mContext;
    private MyShopSureOrderAdapter mMyAdapter;


    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.rl_add_address)
    RelativeLayout rl_add_address;
    @BindView(R.id.rl_add_address2)
    RelativeLayout rl_add_address2;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile_number)
    TextView tv_mobile_number;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    @BindView(R.id.tv_tags)
    TextView tv_tags;
    @BindView(R.id.tv_amount_fee)
    TextView tv_amount_fee;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_use_integral)
    TextView tv_use_integral;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_total_blance)
    TextView tv_total_blance;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_total_use_coupons)
    TextView tv_total_use_coupons;
    @BindView(R.id.tv_money_order)
    TextView tv_money_order;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void initView() {
        // The loading dialog opened here is closed by the getData callbacks. A missing extra makes
        // its field null instead of the empty default, and that null goes into the request maps.
        mContext = this;
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        cart_ids = getIntent().getStringExtra("cart_ids");
        gid = getIntent().getStringExtra("gid");
        confirm_type = getIntent().getStringExtra("confirm_type");
        group_price = getIntent().getStringExtra("group_price");
        goods_speci = getIntent().getStringExtra("goods_speci");
        goods_num = getIntent().getStringExtra("goods_num");
        fightgroup_type = getIntent().getStringExtra("fightgroup_type");
        fight_id = getIntent().getStringExtra("fight_id");
        goods_attrs_type = getIntent().getStringExtra("goods_attrs_type");
        spec = getIntent().getStringExtra("spec");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        mMyAdapter = new MyShopSureOrderAdapter(mContext, mdata);
        recyclerview.setAdapter(mMyAdapter);
        mMyAdapter.setOnItemClickListener(new MyShopSureOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Item taps only toast the tapped position.
                ToastShowUtils.showShortToast(position + "");
            }
        });

    }

    @Override
    protected void setcontent() {
        titleTextview.setText("确认订单");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and after returning from the address list, so a newly chosen address
        // triggers a new quote.
        getShowAddress();
    }

    /**
     * Picks which address row to show. The filled row is used only when a stored address has a
     * non-empty street, and addressId is taken only then. It always ends by resetting the count
     * and requesting a fresh quote.
     */
    private void getShowAddress() {
        shippingAddressBean = PreferencesUtils.getAddressData(mContext, "saveAddress_info");
        if (shippingAddressBean != null) {
            if (!StringUtil.isEmpty(shippingAddressBean.getAddress())) {
                rl_add_address.setVisibility(View.GONE);
                rl_add_address2.setVisibility(View.VISIBLE);

                // Builds the full address by joining province, city, region, building and street
                // with no separators.
                tv_address.setText(shippingAddressBean.getProvince_name() + shippingAddressBean.getCity_name() +
                        shippingAddressBean.getRegion_name() + shippingAddressBean.getTower_name() + shippingAddressBean.getAddress());
                tv_mobile_number.setText("" + shippingAddressBean.getMobile_number());
                tv_name.setText(shippingAddressBean.getName());
                setTags(shippingAddressBean.getTags(), tv_tags);
                addressId = shippingAddressBean.getId();
                // Writes the loaded address back to preferences under the same storage.
                PreferencesUtils.saveAddressData(mContext, shippingAddressBean);
            } else {
                rl_add_address.setVisibility(View.VISIBLE);
                rl_add_address2.setVisibility(View.GONE);
            }
        } else {
            rl_add_address.setVisibility(View.VISIBLE);
            rl_add_address2.setVisibility(View.GONE);
        }

        // Clears the old items and count before requesting, so a reload does not double the list
        // or the total.
        mdata.clear();
        num = 0;
        getData();
    }

    public static void setShippingAddressBean(
            ShippingAddressBean shippingAddressBean) {
        YShopSureOrderActivity.shippingAddressBean = shippingAddressBean;

    }

    /**
     * Maps the address tag code to a label: 1 home, 2 company, 3 school, 4 other. Any other value
     * hides the label.
     */
    private void setTags(int tags, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        switch (tags) {
            case 1:
                textView.setText("家");
                break;
            case 2:
                textView.setText("公司");
                break;
            case 3:
                textView.setText("学校");
                break;
            case 4:
                textView.setText("其他");
                break;
            default:
                textView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Requests the quote for the current selection and address. address_id is "0" when no address
     * is stored.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cart_ids", cart_ids);
        map.put("gid", gid);
        map.put("confirm_type", confirm_type);
        map.put("goods_speci", goods_speci);
        map.put("goods_num", goods_num);
        map.put("address_id", "" + addressId);
        String httpUrl = UrlControl.YXSUREORDER;
        // Group-buy orders go to a different endpoint. opened_fight_group_id is "2" when
        // fightgroup_type is "2", and "0" otherwise.
        if (!StringUtil.isEmpty(fight_id)) {
            map.put("fight_id", fight_id);
            map.put("fightgroup_type", fightgroup_type);
            map.put("opened_fight_group_id", "2".equals(fightgroup_type) ? "2" : "0");
            httpUrl = UrlControl.GRSUREORDER;
        }

        map.put("spec", spec);
        map.put("goods_attrs_type", goods_attrs_type);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, httpUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() == null)
                        return;

                    String requsest_result = response.body().toString();
                    LogUtils.printJson("->", requsest_result, "确认订单");
                    try {
                        BaseResponse<MyshopSureOrderBean> data = new Gson()
                                .fromJson(requsest_result,
                                        new TypeToken<BaseResponse<MyshopSureOrderBean>>() {
                                        }.getType());
                        // On a valid response this fills the list, keeps the bean for updateUI and
                        // submit, and uses the server's address only if none is stored locally. On
                        // an invalid response it toasts the server message and closes the screen.
                        if (Utils.checkData(data)) {
                            mdata.clear();
                            mdata.addAll(data.getData().getOrder_list());
                            myshopSureOrderBean = data.getData();
                            if (shippingAddressBean == null) {
                                shippingAddressBean = data.getData().getShipping_address();
                            }

                            // The same response is parsed a second time as plain JSON to keep the
                            // order_list text exactly as the server sent it. Any parse exception
                            // toasts a network error and closes the screen.
                            JSONObject jsonObject = new JSONObject(requsest_result);
                            JSONObject jsonObject1 = jsonObject.optJSONObject("data");

                            order_list = jsonObject1.optString("order_list");
                            System.out.println("打印" + order_list);

                            // Drawing is done through the Handler as message 1, not directly in
                            // the callback.
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                        } else {
                            ToastShowUtils.showShortToast(data.getMsg());
                            finish();
                        }
                    } catch (Exception e) {
                        ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
                        hideLoading();
                        finish();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed quote request closes the screen without a message of its own.
                super.onError(response);
                hideLoading();
                finish();
            }
        });
    }

    /**
     * Created during field initialization, so it runs on the activity's thread. Message 1 draws
     * the quote and message 2 deals with unavailable goods. Any other value is ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateUI(myshopSureOrderBean);
                    break;
                case 2:
                    getPNoGoodsUI();
            }
            return false;
        }
    });

    @SuppressLint("SetTextI18n")
    private void updateUI(MyshopSureOrderBean myshopSureOrderBean) {
        // Intent extras take priority over the quote. For a direct purchase, the quantity and spec
        // from the intent replace those of the first item, and a group price replaces both the
        // total pay and the first item's vip price.
        if (!StringUtil.isEmpty(goods_num)) {
            myshopSureOrderBean.getOrder_list().get(0).setGoods_num(Integer.parseInt(goods_num));
            myshopSureOrderBean.getOrder_list().get(0).setGoods_speci(goods_speci);
        }

        if (!StringUtil.isEmpty(group_price)) {
            myshopSureOrderBean.setTotal_pay(group_price);
            myshopSureOrderBean.getOrder_list().get(0).setVip_price(group_price);
        }

        if (myshopSureOrderBean.getOrder_list() != null && myshopSureOrderBean.getOrder_list().size() > 0) {
            mMyAdapter.setmList(mdata);
            // Adds up quantities into num. For example, items of 2 and 3 give "共5件,".
            for (OrderListBean orderListBean : mMyAdapter.getmList()) {
                num += orderListBean.getGoods_num();
            }
        }
        tv_integral.setText("可用" + myshopSureOrderBean.getTotal_use_integral() + "积分抵用");
        // The points button gets its click listener only when the usable points parse to more than
        // 0.
        if (!StringUtil.isEmpty(myshopSureOrderBean.getTotal_use_integral()) && Double.valueOf(myshopSureOrderBean.getTotal_use_integral()) > 0) {
            tv_use_integral.setOnClickListener(this);
        }
        tv_money.setText(myshopSureOrderBean.getTotal_use_integral() + "元");
        total_fee = myshopSureOrderBean.getTotal_fee();

        tv_total_blance.setText(myshopSureOrderBean.getTotal_pay());
        tv_freight.setText(myshopSureOrderBean.getTotal_fee());
        tv_total_use_coupons.setText(myshopSureOrderBean.getTotal_use_coupons());

        // BigDecimal keeps decimal amounts exact. For example, pay "99.90" plus freight "10" gives
        // "¥109.90".
        BigDecimal payDecimal = new BigDecimal(myshopSureOrderBean.getTotal_pay());
        BigDecimal feeDecimal = new BigDecimal(myshopSureOrderBean.getTotal_fee());
        tv_money_order.setText("¥" + payDecimal.add(feeDecimal).toString());
        tv_all_num.setText("共" + num + "件,");

        fight_group_list = new Gson().toJson(this.myshopSureOrderBean.getFight_group_list());


        // The free-shipping threshold label shows only when the value parses to a positive
        // integer. Otherwise it keeps its layout visibility.
        if (!StringUtil.isEmpty(myshopSureOrderBean.getMax_amount_fee()) && Integer.parseInt(myshopSureOrderBean.getMax_amount_fee()) > 0) {
            tv_amount_fee.setVisibility(View.VISIBLE);
            tv_amount_fee.setText("满" + myshopSureOrderBean.getMax_amount_fee() + "包邮");
        }

    }

    /**
     * Posts the order. It needs myshopSureOrderBean, which onClick checks, and it sends order_list
     * and fight_group_list exactly as the last quote left them.
     */
    private void submitShop() {
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", gid);
        map.put("cart_ids", cart_ids);
        map.put("address_id", "" + addressId);
        map.put("is_use_integral", "" + isUseIntegral);
        map.put("total_fee", total_fee);
        // Total pay is the quote's amount in both cases. Only total_use_integral changes, "0" when
        // points are off.
        if (isUseIntegral == 0) {
            map.put("total_use_integral", "0");
            map.put("total_pay_amount", myshopSureOrderBean.getTotal_pay());
        } else {
            map.put("total_use_integral", "" + myshopSureOrderBean.getTotal_use_integral());
            map.put("total_pay_amount", "" + myshopSureOrderBean.getTotal_pay());
        }

        map.put("order_list", order_list);
        map.put("confirm_type", confirm_type);


        String httpUrl = UrlControl.YXSUBMITORDER;

        if (!StringUtil.isEmpty(fight_id)) {
            map.put("fight_id", fight_id);
            map.put("fightgroup_type", fightgroup_type);
            map.put("fight_group_list", fight_group_list);
            map.put("opened_fight_group_id", "2".equals(fightgroup_type) ? "2" : "0");
            // is_first_opened is "0" when fightgroup_type is "2", and "1" for any other value.
            map.put("is_first_opened", "2".equals(fightgroup_type) ? "0" : "1");
            httpUrl = UrlControl.GRSUBMITORDER;
        }

        HttpUtils.getINSTANCE().commonPostRequest(mContext, httpUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() == null)
                        return;

                    String requsest_result = response.body().toString();
                    LogUtils.printLog("提交订单", requsest_result);
                    LogUtils.printJson("->", requsest_result, "提交订单");

                    try {
                        BaseResponse<MyshopSubmitOrderBean> data = new Gson()
                                .fromJson(requsest_result,
                                        new TypeToken<BaseResponse<MyshopSubmitOrderBean>>() {
                                        }.getType());

                        // Code 200 opens payment with the new order id and type, then closes this
                        // screen. Code 5001 builds a dialog whose button goes to HomeActivity with
                        // type 1. Other codes do nothing.
                        if (data.getCode() == 200) {
                            startActivity(new Intent(mContext, NewYXShopPayActivity.class)
                                    .putExtra("order_id", data.getData().getOrder_id())
                                    .putExtra("order_type", data.getData().getOrder_type()));
                            finish();
                        } else if (data.getCode() == 5001) {
                            exitDialog = DialogHelp.createRoundCornerDialog(mContext, data.getMsg(), view -> {
                                startActivity(new Intent(mContext, HomeActivity.class)
                                        .putExtra("type", 1));
                                exitDialog.dismiss();
                            });
                        }

                    } catch (Exception e) {
                        // For unavailable goods the data field is a JSON array, so Gson fails to
                        // read it into the single submit bean and throws. This second parse reads
                        // data as a goods list, and only code 203 continues.
                        try {
                            BaseResponse<List<OrderListBean>> data = new Gson()
                                    .fromJson(requsest_result,
                                            new TypeToken<BaseResponse<List<OrderListBean>>>() {
                                            }.getType());
                            if (data.getCode() == 203) {
                                mNoGoodsData.clear();
                                mNoGoodsData.addAll(data.getData());
                                Message msg = new Message();
                                msg.what = 2;
                                // Message 2 goes to the Handler, which shows the unavailable-goods
                                // dialog or closes the screen.
                                mHandler.sendMessage(msg);
                            }
                        } catch (Exception e1) {
                            ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                // Unlike a failed quote, a failed submit keeps the screen open so the user can
                // retry.
                ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * An empty list of unavailable goods closes the screen instead of opening an empty dialog.
     */
    private void getPNoGoodsUI() {
        if (mNoGoodsData != null && mNoGoodsData.size() > 0) {
            getNoGoodsUI();
        } else {
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.rl_add_address, R.id.title_left_back, R.id.tv_submint_order,
            R.id.tv_use_integral, R.id.rl_add_address2})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_use_integral:
                // Ignored until a quote with a points value has loaded.
                if (myshopSureOrderBean == null || StringUtil.isEmpty(myshopSureOrderBean.getTotal_use_integral())) {
                    break;
                }
                // Toggles points use. Off shows pay + freight, and on shows freight + pay -
                // points, computed with doubles. For example, 100 + 10 - 5 gives "¥105.0". Freight
                // is the same in both states.
                if (isUseIntegral == 1) {
                    tv_use_integral.setSelected(false);
                    isUseIntegral = 0;
                    total_fee = myshopSureOrderBean.getTotal_fee();
                    tv_freight.setText("¥" + myshopSureOrderBean.getTotal_fee());
                    tv_money_order.setText("¥" + (Double.parseDouble(myshopSureOrderBean.getTotal_pay())
                            + Double.parseDouble(myshopSureOrderBean.getTotal_fee())));
                } else {
                    tv_use_integral.setSelected(true);
                    isUseIntegral = 1;
                    total_fee = myshopSureOrderBean.getTotal_fee();
                    tv_freight.setText("¥" + myshopSureOrderBean.getTotal_fee());
                    tv_money_order.setText("¥"
                            + (Double.parseDouble(myshopSureOrderBean.getTotal_fee())
                            + Double.parseDouble(myshopSureOrderBean.getTotal_pay()) - Double
                            .parseDouble(myshopSureOrderBean.getTotal_use_integral())));
                }
                break;
            case R.id.rl_add_address2:
            // Both address rows open the address list in order mode. The choice is picked up by
            // onResume on return.
            case R.id.rl_add_address:
                // 地址列表
                startActivity(new Intent(mContext, YShopAddressActivity.class)
                        .putExtra("isSureOrder", 1));

                break;
            // Either the quote's address or the local address is enough to allow submitting.
            case R.id.tv_submint_order:
                // Submitting is blocked before the quote loads, or when both the server's address
                // and the local address are missing or have a null street.
                if (myshopSureOrderBean == null || ((myshopSureOrderBean.getShipping_address() == null || myshopSureOrderBean.getShipping_address().getAddress() == null)
                        && (shippingAddressBean == null || shippingAddressBean.getAddress() == null))) {
                    ToastShowUtils.showShortToast("请选择收货地址");
                } else {
                    submitShop();
                }
                break;
            case R.id.title_left_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the unavailable goods. Giving up, when confirm_type is "1", removes those ids from
     * cart_ids and requests a new quote. For any other confirm_type, and on back, the screen
     * closes.
     */
    private void getNoGoodsUI() {
        YxNoGoodsDialog dialog = new YxNoGoodsDialog(mContext, mNoGoodsData);
        dialog.setLisenter(new YxNoGoodsDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                if ("1".equals(confirm_type)) {
                    for (OrderListBean orderListBean : mNoGoodsData) {
                        System.out.println("地址" + orderListBean.getId());
                        // Whole entries only: with commas around the list, ",id," matches that id
                        // and no other. For example, removing 7 from "3,7,9" gives "3,9", and
                        // removing 2 from "12,2" gives "12".
                        cart_ids = ("," + cart_ids + ",").replace("," + orderListBean.getId() + ",", ",").replaceAll("^,|,$", "");
                    }
                    System.out.println("地址id" + cart_ids);

                    // The count is reset because updateUI adds to num. Unlike getShowAddress,
                    // mdata is not cleared here, but getData clears it on success.
                    num = 0;
                    getData();

                } else {
                    finish();
                }
            }

            @Override
            public void isBack() {
                finish();
            }
        });

        dialog.show();
    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.order_activity_yx_sure_order;
    }
}
