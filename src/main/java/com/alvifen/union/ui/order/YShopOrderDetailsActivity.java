/*
 * Shows one shop order and lets the user act on it according to its status. initView reads
 * trade_status and order_id from the intent, binds the item list to mdata and calls getData, which
 * posts order_id and, on an accepted reply, refills mdata, stores the details bean and posts
 * message 1 to mHandler. The handler runs updateUI, which fills the header fields, takes the
 * server status and ends in getOrderMessage, where orderStatus hides a shared set of rows before
 * the current status shows its own. Close and delete clicks go through onOrderAction, which opens
 * a CloseOrderDialog that posts through getDeleteOrder, or opens logistics, and then reloads. The
 * submit button either confirms receipt through getSureOrder or opens the payment screen.
 */
package com.alvifen.union.ui.order;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.adapter.order.MyShopSureOrderAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.info.StringDateBean;
import com.alvifen.union.mvp.model.order.MyshopOrderDetailsBean;
import com.alvifen.union.mvp.model.order.OrderListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.CloseOrderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YShopOrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to the activity itself in initView, and used for intents, the clipboard service, the
     * dialog and resources.
     */
    private Context mContext;
    /**
     * Stays null until getData receives its first reply that Utils.checkData accepts; the click
     * cases that read it break out early while it is null.
     */
    private MyshopOrderDetailsBean myshopOrderDetailsBean;
    /**
     * initView replaces the "" default with getStringExtra, which gives null when the extra is
     * absent. getData and getDeleteOrder send this field, while getSureOrder sends the id held in
     * the details bean.
     */
    private String order_id = "";
    /**
     * Codes handled in getOrderMessage: 3 待付款, 2 待发货, 4 卖家已发货, 5 and 6 订单关闭, 1 交易成功, 11 退款中.
     */
    private int trade_status = 0;//  状态用于订单取消和删除
    /**
     * Only isCopy assigns and reads this and cm; it builds a new clip on each call.
     */
    private ClipData mClipData;
    private ClipboardManager cm;
    private MyShopSureOrderAdapter mMyAdapter;
    /**
     * One list instance shared by the adapter, getData, onOrderAction and the item click handler,
     * so it is cleared and refilled in place and never reassigned.
     */
    private List<OrderListBean> mdata = new ArrayList<>();


    @Override
    @OnClick({R.id.title_left_back, R.id.tv_again_pay, R.id.tv_colse_order, R.id.tv_delete_order,
            R.id.tv_copy_number, R.id.tv_modify_address, R.id.tv_refund, R.id.tv_refund_details,
            R.id.tv_submint_order})
    public void onClick(View view) {
        // The cases from the copy button onward use the details bean, so they do nothing until the
        // first load succeeds.
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_again_pay:
                // Opens HomeActivity with extra type 2 and closes this screen.
                startActivity(new Intent(mContext, HomeActivity.class).putExtra("type", 2));
                finish();
                break;
            // Both buttons go to the same handler, and onOrderAction picks the action from
            // trade_status, not from which button was pressed.
            case R.id.tv_colse_order:
            case R.id.tv_delete_order:
                onOrderAction();
                break;
            case R.id.tv_copy_number://复制订单号
                if (myshopOrderDetailsBean == null) break;
                isCopy();
                break;
            case R.id.tv_modify_address://修改地址
                if (myshopOrderDetailsBean == null) break;
                // The modify-address, refund and refund-details screens each get the order id from
                // the loaded bean.
                startActivity(new Intent(mContext,YShopModifyAddressMainActivity.class).putExtra("order_id", myshopOrderDetailsBean.getOrder_id()));
                break;
            case R.id.tv_refund://申请退货
                if (myshopOrderDetailsBean == null) break;
                startActivity(new Intent(mContext,ApplyForRefundMainActivity.class).putExtra("order_id", myshopOrderDetailsBean.getOrder_id()));
                break;
            case R.id.tv_refund_details: {//退款详情
                if (myshopOrderDetailsBean == null) break;
                Intent intent = new Intent(mContext,RefundDetailsMainActivity.class);
                intent.putExtra("order_id", myshopOrderDetailsBean.getOrder_id());
                startActivity(intent);
                break;
            }
            case R.id.tv_submint_order:
                if (myshopOrderDetailsBean == null) break;
                // With status 4 the button reads 确认收货 and confirms receipt. Any other status opens
                // the payment screen with the order id and order_type.
                if (trade_status == 4) {//确认收货

                    getSureOrder(myshopOrderDetailsBean.getOrder_id());
                } else {//去结算支付

                    startActivity(new Intent(mContext, NewYXShopPayActivity.class).putExtra("order_id", myshopOrderDetailsBean.getOrder_id()).putExtra("order_type", myshopOrderDetailsBean.getOrder_type()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows one row per entry in mdata through MyShopSureOrderAdapter.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;//商品列表

    @Override
    protected void setcontent() {

    }


    @Override
    protected int setLayoutInflateID() {
        // The layout that holds every view bound below.
        return R.layout.order_activity_yx_order_details;
    }


    /**
     * getOrderMessage sets its text to 查看物流 or 自提 for status 4 and hides it for statuses 1, 5 and
     * 6. orderStatus does not reset it.
     */
    @BindView(R.id.tv_colse_order)
    TextView tv_colse_order; //关闭订单

    /**
     * getOrderMessage sets the text to 确认收货 for status 4 and hides it for statuses 1, 5 and 6.
     */
    @BindView(R.id.tv_submint_order)
    TextView tv_submint_order;//提交订单

    @BindView(R.id.tv_gold)
    TextView tv_gold;//订单显示状态的图标

    @BindView(R.id.tv_order_state)
    TextView tv_order_state;//订单显示的状态

    @BindView(R.id.tv_order_state_msg)
    TextView tv_order_state_msg;//订单显示的消息

    /**
     * Hidden for statuses 2 and 11; nothing here shows it again.
     */
    @BindView(R.id.rl_button)
    RelativeLayout rl_button; // 订单状态,隐藏显示

    @BindView(R.id.tv_name)
    TextView tv_name;//用户

    @BindView(R.id.tv_mobile_number)
    TextView tv_mobile_number;//电话

    @BindView(R.id.tv_address)
    TextView tv_address;//地址

    @BindView(R.id.tv_tags)
    TextView tv_tags;//地址标签

    @BindView(R.id.total_amount)
    TextView total_amount; //商品合计

    @BindView(R.id.toal_actual_pay)
    TextView toal_actual_pay; //实付款

    @BindView(R.id.tv_total_use_integral)
    TextView tv_total_use_integral;//  获得积分

    @BindView(R.id.tv_youxiang)
    TextView tv_youxiang;// 获得悠享值


    @BindView(R.id.tv_freight)
    TextView tv_freight;//商品运费

    @BindView(R.id.tv_total_use_coupons)
    TextView tv_total_use_coupons;//优惠券额度（商品优惠）

    @BindView(R.id.total_use_integral)
    TextView total_use_integral; //积分抵扣

    @BindView(R.id.tv_order_number)
    TextView tv_order_number; //订单编号

    @BindView(R.id.tv_create_time)
    TextView tv_create_time;//下单时间

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;//付款方式

    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time; //付款时间

    @BindView(R.id.tv_delivery_time)
    TextView tv_delivery_time; //发货时间

    @BindView(R.id.tv_deal_time)
    TextView tv_deal_time;//成交时间

    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;//付款方式的布局

    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time; //付款时间的布局

    @BindView(R.id.ll_deliver_time)
    LinearLayout ll_deliver_time;//发货时间的布局

    /**
     * orderStatus hides it on every refresh, and only statuses 1, 5 and 6 show it.
     */
    @BindView(R.id.tv_delete_order)
    TextView tv_delete_order;

    @BindView(R.id.ll_success_time)
    LinearLayout ll_success_time;//成交时间的布局

    @BindView(R.id.ll_isgosn1)
    LinearLayout ll_isgosn1;//时间布局

    @BindView(R.id.ll_isgosn2)
    LinearLayout ll_isgosn2;//  订单号布局

    /**
     * Shown only for status 11.
     */
    @BindView(R.id.rl_button_refund)
    RelativeLayout rl_button_refund; //申请退款

    /**
     * Shown only for status 2.
     */
    @BindView(R.id.rl_button_new)
    RelativeLayout rl_button_new;

    /**
     * updateUI sets this and hours from end_time, and getOrderMessage reads both for the status-3
     * message.
     */
    private int minutes = 0;

    private int hours = 0;


    /**
     * The Handler(Callback) constructor uses the Looper of the thread that creates the activity.
     * Message 1 makes it redraw from the current bean field, not from data carried in the message.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {

                updateUI(myshopOrderDetailsBean);
            }
            // Returning false lets the Handler's own handleMessage run too; a plain Handler does
            // nothing there.
            return false;
        }
    });

    @SuppressLint("SetTextI18n")
    private void updateUI(MyshopOrderDetailsBean details) {

        // The list is refreshed even when details is null and the header fields are left as they
        // were.
        mMyAdapter.setmList(mdata);
        if (details != null) {

            if (details.getShipping_address() != null) {
                tv_name.setText(details.getShipping_address().getName());
                // Concatenating with "" turns the value into text, so a null shows as "null".
                tv_mobile_number.setText(details.getShipping_address().getMobile_number() + "");
                System.out.println("地址" + details.getShipping_address().getAddress());
                // Joins province, city, region, tower and street address with no separator between
                // the parts.
                tv_address.setText(details.getShipping_address().getProvince_name() + details.getShipping_address().getCity_name()
                        + details.getShipping_address().getRegion_name() + details.getShipping_address().getTower_name()
                        + details.getShipping_address().getAddress());//地址
                // setTags leaves the tag text unchanged when the code is outside 1 to 4.
                setTags(details.getShipping_address().getTags(),tv_tags);
            }

            total_amount.setText("¥" + details.getTotal_amount());//商品合计
            // The points deduction is shown with a leading minus, and the other amounts only with
            // ¥.
            total_use_integral.setText("-¥" + details.getTotal_use_integral());//积分抵扣
            toal_actual_pay.setText("¥" + details.getToal_actual_pay());//实付款

            tv_total_use_coupons.setText("¥" + details.getTotal_use_coupons());//商品优惠
            tv_freight.setText("¥" + details.getTotal_fee());//运费


            // The server status replaces the one passed in the intent. getOrderMessage, onOrderAction
            // and the submit button all read this field, so before the first response they see the
            // intent value.
            trade_status = details.getOrder_status();

            tv_total_use_integral.setText("获得" + details.getGet_use_integral() + "个积分");

            tv_youxiang.setText("获得" + details.getGet_consume_reward() + "悠享值");

            tv_order_number.setText(details.getOrder_no());//订单号

            tv_create_time.setText(details.getCreate_time());//创建时间

            // getPayType gives "" for unknown codes, which leaves the pay type row blank.
            tv_pay_type.setText(getPayType(details.getPay_type()));//付款方式

            tv_pay_time.setText(details.getPay_time());//付款时间

            tv_delivery_time.setText(details.getSend_time());//发货时间

            tv_deal_time.setText(details.getCompletion_time());//成交时间

            // end_time is split into the hours and minutes shown in the pending-payment message.
            // Over 60, hours is the whole hours and minutes the remaining minutes, so 90 gives
            // 1时30分. At 60 or below,
            // hours is 0 and minutes is end_time. An empty or non-positive end_time leaves both
            // fields unchanged, which is 0 before any load. parseInt throws on non-numeric text,
            // and this runs in the handler outside any try.
            if (!StringUtil.isEmpty(details.getEnd_time()) && Integer.parseInt(details.getEnd_time()) > 0) {

                if (Integer.parseInt(details.getEnd_time()) > 60) {
                    hours = Integer.parseInt(details.getEnd_time()) / 60;
                    minutes = Integer.parseInt(details.getEnd_time()) % 60;
                } else {
                    hours = 0;
                    minutes = Integer.parseInt(details.getEnd_time());
                }

            }

            // Runs last, so the layout uses the server status and the hours and minutes just split
            // above.
            getOrderMessage();
        }

    }

    /**
     * Maps the code in two steps: first "1" to "4" becomes 0 to 3, then that index becomes a name.
     * For example, "3" gives index 2, which gives 爱心豆, and any other string gives index -1 and an
     * empty result. A null type throws NullPointerException, as a switch on a null String does in
     * Java.
     */
    private String getPayType(String type) {
        int states = -1;
        switch (type) {//1支付宝 2微信 3爱心豆  4 银行卡
            case "1":
                states = 0;
                break;
            case "2":
                states = 1;
                break;
            case "3":
                states = 2;
                break;
            case "4":
                states = 3;
                break;
        }
        String payType;
        switch (states) {
            case 0:
                payType = "支付宝";
                break;

            case 1:
                payType = "微信";

                break;
            case 2:
                payType = "爱心豆";
                break;
            case 3:
                payType = "银行卡";
                break;
            default:
                payType = "";

        }

        return payType;
    }

    /**
     * 根据订单的状态码显示订单信息
     *
     */
    private void getOrderMessage() {
        //隐藏布局
        orderStatus();
        // A status with no case here, such as the intent default 0, leaves every row that
        // orderStatus hid still hidden and the state texts as they were.
        switch (trade_status) {
            case 3://待支付

                tv_gold.setBackgroundResource(R.mipmap.yx_gold_icon);
                tv_order_state.setText("待付款");
                // Shown as hours and minutes, as split in updateUI.
                tv_order_state_msg.setText("请在" + hours + "时" + minutes + "分内进行支付，超时订单将取消");
                // Only the time rows are shown for an unpaid order; the order-number row stays
                // hidden.
                ll_isgosn1.setVisibility(View.VISIBLE);

                break;

            case 2://待发货
                tv_gold.setBackgroundResource(R.drawable.myshop_order_small_ic);
                tv_order_state.setText("待发货");
                tv_order_state_msg.setText("买家已付款，等待卖家发货");
                rl_button_new.setVisibility(View.VISIBLE);
                ll_isgosn1.setVisibility(View.VISIBLE);
                ll_pay_time.setVisibility(View.VISIBLE);
                ll_pay_type.setVisibility(View.VISIBLE);
                ll_isgosn2.setVisibility(View.VISIBLE);

                ll_success_time.setVisibility(View.GONE);
                ll_deliver_time.setVisibility(View.GONE);
                rl_button.setVisibility(View.GONE);

                break;
            case 4://待签收

                tv_gold.setBackgroundResource(R.drawable.myshop_order_small_ic);
                tv_order_state.setText("卖家已发货");
                // This remaining time is fixed text and is not derived from the order.
                tv_order_state_msg.setText("还剩6天17时自动确认");
                tv_colse_order.setText("查看物流");
                // An empty order number marks a pickup order. onOrderAction uses the same test to show
                // a toast instead of opening logistics.
                if (myshopOrderDetailsBean.getOrder_no().isEmpty()){
                    tv_colse_order.setText("自提");
                }
                tv_submint_order.setText("确认收货");
                ll_isgosn1.setVisibility(View.VISIBLE);
                ll_pay_time.setVisibility(View.VISIBLE);
                ll_deliver_time.setVisibility(View.VISIBLE);
                break;

            // Status 5 falls through into 6, so closed and cancelled orders look the same.
            case 5: //已经关闭

            case 6://交易取消

                tv_gold.setBackgroundResource(R.drawable.myshop_order_small_ic);
                tv_order_state.setText("订单关闭");
                tv_order_state_msg.setText("关闭原因：系统定时关单");

                tv_colse_order.setVisibility(View.GONE);
                tv_submint_order.setVisibility(View.GONE);
                tv_delete_order.setVisibility(View.VISIBLE);

                break;
            case 1: //交易完成

                tv_gold.setBackgroundResource(R.mipmap.yx_gold_icon);
                tv_order_state.setText("交易成功");
                tv_order_state_msg.setText(" ");

                tv_colse_order.setVisibility(View.GONE);
                tv_submint_order.setVisibility(View.GONE);
                tv_delete_order.setVisibility(View.VISIBLE);

                ll_isgosn1.setVisibility(View.VISIBLE);
                ll_isgosn2.setVisibility(View.VISIBLE);

                ll_success_time.setVisibility(View.VISIBLE);
                ll_pay_time.setVisibility(View.VISIBLE);

                // The delivery-time row is shown only when send_time is non-empty, since a
                // completed order may have no shipping step.
                if (!StringUtil.isEmpty(myshopOrderDetailsBean.getSend_time())) {

                    ll_deliver_time.setVisibility(View.VISIBLE);
                }

                ll_pay_type.setVisibility(View.VISIBLE);
                break;
            case 11: //退款中

                // The refund state shows the same rows as a completed order, adds the refund
                // button bar and hides the normal one.
                tv_gold.setBackgroundResource(R.mipmap.yx_gold_icon);
                tv_order_state.setText("退款中");
                tv_order_state_msg.setText(" ");

                ll_isgosn1.setVisibility(View.VISIBLE);
                ll_isgosn2.setVisibility(View.VISIBLE);

                ll_success_time.setVisibility(View.VISIBLE);
                ll_pay_time.setVisibility(View.VISIBLE);

                if (!StringUtil.isEmpty(myshopOrderDetailsBean.getSend_time())) {
                    ll_deliver_time.setVisibility(View.VISIBLE);
                }
                ll_pay_type.setVisibility(View.VISIBLE);
                rl_button_refund.setVisibility(View.VISIBLE);
                rl_button.setVisibility(View.GONE);
                break;

        }



    }

    @Override
    protected void initView() {
        mContext = this;
        // getIntExtra gives 0 when the extra is absent, and the first updateUI then replaces this
        // value with the server status.
        trade_status = getIntent().getIntExtra("trade_status", 0);
        order_id = getIntent().getStringExtra("order_id");//订单id


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // A vertical linear layout, so the items stack one per row.
        recyclerview.setLayoutManager(linearLayoutManager);

        getData();

        // The adapter holds the same mdata list that getData refills and onOrderAction clears.
        mMyAdapter = new MyShopSureOrderAdapter(mContext, mdata);
        recyclerview.setAdapter(mMyAdapter);


        mMyAdapter.setOnItemClickListener(new MyShopSureOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//Item点击事件

                Intent intent = new Intent(mContext, YShopDetailsActivity.class);//商品详情
                // The position indexes mdata directly, which is the same list the adapter draws,
                // so both stay in step.
                intent.putExtra("gid", mdata.get(position).getGid());
                startActivity(intent);


            }
        });
    }


    /**
     * Codes 1 to 4 set 家, 公司, 学校 and 其他. Any other code leaves the previous text, which for the
     * first load is whatever the layout holds.
     */
    private void setTags(int tags, TextView tvTag){

        switch (tags){
            case 1:tvTag.setText("家");break;
            case 2:tvTag.setText("公司");break;
            case 3:tvTag.setText("学校");break;
            case 4:tvTag.setText("其他");break;
        }

    }




    /**
     * 订单详情的信息
     */

    private void getData() {

        // Reads the order_id field, so the same order is fetched on the first load and on each
        // reload from onOrderAction.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("order_id", order_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // The reply is used only when it is successful and has a body; otherwise nothing
                // changes and nothing is shown.
                if (response.isSuccessful() && response.body() != null) {

                    String data = response.body().toString();
                    LogUtils.printJson("->", data, "订单详情");
                    // A parse failure, or a null order list passed to addAll, throws inside this
                    // try and ends in the net_error toast with the screen left as it was.
                    try {
                        Gson gson = new Gson();
                        BaseResponse<MyshopOrderDetailsBean> baseResponse = gson.fromJson(data,
                                new TypeToken<BaseResponse<MyshopOrderDetailsBean>>() {
                                }.getType());
                        // Utils.checkData decides whether the reply is accepted; a rejected reply
                        // changes nothing and shows no toast.
                        boolean b = Utils.checkData(baseResponse);
                        if (b) {
                            // Items replace the previous list, so overlapping fetches do not
                            // list them twice.
                            mdata.clear();
                            mdata.addAll(baseResponse.getData().getOrder_list());
                            mMyAdapter.notifyDataSetChanged();
                            // The bean is stored before the message is sent, because the handler
                            // reads the field and not the message.
                            myshopOrderDetailsBean = baseResponse.getData();
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);

                        }
                    } catch (Exception e) {
                        // getResources is the activity's own, so this callback depends on the
                        // activity instance.
                        ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failed requests also hide the loading indicator and show the net_error toast.
                hideLoading();
                ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 关闭订单，删除订单
     *
     * @param set_type
     */
    private void getDeleteOrder(String set_type) {
        // set_type "1" comes from the pending-payment dialog and "2" from the dialog for closed or
        // completed orders; see getIsCloseOrderDialogUI.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("order_id", order_id);
        map.put("set_type", set_type);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERSETING, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {

                    String data = response.body().toString();
                    LogUtils.printJson("->", data, "订单设置");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<StringDateBean> baseResponse = gson.fromJson(data,
                                new TypeToken<BaseResponse<StringDateBean>>() {
                                }.getType());
                        boolean b = Utils.checkData(baseResponse);
                        // On an accepted reply the server message is shown and the screen closes,
                        // so it is not reloaded afterwards. On a rejected reply the message is
                        // shown and the screen stays open.
                        if (b) {
                            ToastShowUtils.showShortToast(baseResponse.getMsg());
                            finish();
                        } else {
                            ToastShowUtils.showShortToast(baseResponse.getMsg());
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
     * 确认收货
     *
     * @param order_id
     */

    private void getSureOrder(String order_id) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        // Prefixing "" makes the id a String, so a null id is sent as "null".
        map.put("order_id", "" + order_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXSURE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                if (response.isSuccessful() && response.body() != null) {

                    String data = response.body().toString();
                    // The reply is logged twice, once as plain text and once as JSON.
                    LogUtils.printLog("确认收货", data);
                    LogUtils.printJson("->", data, "确认收货");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<StringDateBean> reponse = gson.fromJson(data,
                                new TypeToken<BaseResponse<StringDateBean>>() {
                                }.getType());

                        boolean b = Utils.checkData(reponse);
                        if (b) {

                            // On success the pay-success screen opens with isPay 2, and this
                            // activity stays on the back stack without being reloaded.
                            startActivity(new Intent(mContext, YShopPaySuccessActivity.class).putExtra("isPay", 2));


                        }else {
                            ToastShowUtils.showShortToast(reponse.getMsg());
                        }
                    } catch (Exception e) {
                        // Unlike getData and getDeleteOrder, this method shows a long toast and
                        // does not call hideLoading.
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
     * 复制
     */
    private void isCopy() {
        // The clipboard manager and clip are fetched again on every copy.
        cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Concatenating with "" makes the clip "null" when the order number is null.
        mClipData = ClipData.newPlainText("Label", myshopOrderDetailsBean.getOrder_no() + "");
        cm.setPrimaryClip(mClipData);
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
    }


    private void onOrderAction() {

        // The status decides the action: 3 offers closing (dialog type 1); 5, 6 and 1 offer
        // deletion (dialog type 2); 4 opens logistics. Any other status only reloads.
        switch (trade_status) {
            case 3://待支付

                getIsCloseOrderDialogUI(1);

                break;
            case 5: //已经关闭

            case 6://交易取消
            case 1: //交易完成

                getIsCloseOrderDialogUI(2);

                break;
            case 4://待签收

                // An empty order number means there is nothing to track, so only a toast about
                // in-store pickup is shown.
                if (myshopOrderDetailsBean.getOrder_no().isEmpty()) {
                    ToastShowUtils.showShortToast("到店自提服务");
                } else {
                    startActivity(new Intent(mContext, YShopLogisticsActivity.class).putExtra("order_no", myshopOrderDetailsBean.getOrder_no()));
                }

                break;

        }
        // Every branch clears and reloads, even right after starting the logistics screen or while
        // a dialog is still open. The adapter is told of the clear so it does not read stale
        // positions.
        mdata.clear();
        mMyAdapter.notifyDataSetChanged();
        getData();
    }

    /**
     * 隐藏控件
     */
    private void orderStatus() {
        // Only these six views are reset on each refresh. The buttons, rl_button, rl_button_new,
        // rl_button_refund and ll_success_time keep whatever an earlier status set.
        ll_isgosn1.setVisibility(View.GONE);//时间布局
        ll_isgosn2.setVisibility(View.GONE);//  订单号布局
        ll_pay_type.setVisibility(View.GONE);//付款方式的布局
        ll_pay_time.setVisibility(View.GONE);//付款时间的布局
        ll_deliver_time.setVisibility(View.GONE);//发货时间的布局
        tv_delete_order.setVisibility(View.GONE);

    }


    /**
     * type is passed to the dialog and also chosen for the request; the dialog itself is shown at
     * once and acts only when its listener fires.
     */
    private void getIsCloseOrderDialogUI(final int type) {
        CloseOrderDialog closeOrderDialog = new CloseOrderDialog(mContext, type);
        closeOrderDialog.setLisenter(new CloseOrderDialog.SureOnlickLisenter() {

            @Override
            public void isGiveUp() {
                // Type 1 closes the order with set_type "1", and any other type deletes it with
                // "2". Both go through getDeleteOrder, which finishes the screen on success.
                if (type == 1) {

                    getDeleteOrder("1");
                } else {

                    getDeleteOrder("2");
                }
            }
        });
        closeOrderDialog.show();
    }

}
