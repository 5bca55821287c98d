/*
 * Runs the checkout screen for one order: it loads the payment methods, member info and order
 * details, picks a default method, then places the order and starts the chosen payment. Network
 * callbacks only store the parsed result in a field and post a numbered message to mHandler.
 * handleMessage does the follow-up step, so the order details lead to the balance request, which
 * leads to choosing the default method. Submitting goes through a trade-password check for
 * platform 3, then through getPlaceOrder, then either straight to the success screen or through
 * getCPPay to a WeChat pay request. The selected method is shared state, read from
 * adapter.mPosition at every step, and a one-minute CountDownTimer shows the time left to pay.
 */
package com.alvifen.union.ui.order;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alvifen.union.APP;
import com.alvifen.union.R;
import com.alvifen.union.adapter.MultiTypeAdapter;
import com.alvifen.union.adapter.meitem.PlayListItem;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.databinding.ItemPayListBinding;
import com.alvifen.union.mvp.model.callbackbean.VIPInfoBean;
import com.alvifen.union.mvp.model.info.StringDateBean;
import com.alvifen.union.mvp.model.order.MyshopOrderDetailsBean;
import com.alvifen.union.mvp.model.order.MyshopOrderWXPayBean;
import com.alvifen.union.mvp.model.order.MyshopPlaceOrderBean;
import com.alvifen.union.mvp.model.order.PayListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PayResult;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.util.permission.Const;
import com.alvifen.union.widget.HostTalkUserEvent;
import com.alvifen.union.widget.IsPayDialog;
import com.alvifen.union.widget.payTransaction.PasswordErrorDialog;
import com.alvifen.union.widget.payTransaction.PayFragmentDialog;
import com.alvifen.union.widget.payTransaction.PayPwdView;
import com.alvifen.union.widget.payTransaction.SetTransactionPasswordDialog;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：收银台，选择支付方式并发起支付
 */
public class NewYXShopPayActivity extends BaseActivity implements PayPwdView.InputCallBack, View.OnClickListener {

    /**
     * Bound by ButterKnife in onCreate, so it is null before that call.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Created only in showPaylist after the pay-list response; its mPosition is the index of the
     * selected method that every pay step reads.
     */
    MultiTypeAdapter adapter;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    /**
     * Raw pay-method list from the server, the same beans the adapter items wrap, so setIs_check
     * changes show up here too.
     */
    private List<PayListBean> payListBeans;

    private Context mContext;
    private MyshopOrderWXPayBean myshopOrderWXPayBean;//微信支付返回的订单号
    private MyshopPlaceOrderBean myshopPlaceOrderBean;//下单成功返回的订单号
    private MyshopOrderDetailsBean orderDetailsBean;//物品清单
    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy.
     */
    public static NewYXShopPayActivity instance = null;
    /**
     * Built in the constructor, so it is tied to the looper of the thread that creates the
     * activity; network callbacks post to it rather than doing the follow-up steps themselves.
     */
    private Handler mHandler;

    /**
     * Message codes: 1 place-order done, 2 balance loaded, 3 third-party pay params loaded, 4
     * Alipay result in msg.obj, 5 order details loaded, 6 member info loaded.
     */
    public NewYXShopPayActivity() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1://下单成功
                        //根据不同渠道，查询支付结果
                        updateUI(myshopPlaceOrderBean);
                        break;
                    case 2://会员余额
                        getMoneyUI(total_balance);
                        break;
                    case 3://统一支付&微信支付
                        getWXUI(myshopOrderWXPayBean);
                        break;
                    case 4://支付宝支付
                        getAlipayUI(msg.obj);
                        break;
                    case 5://查询部分订单详情
                        getOrderDetails();
                        break;
                    case 6:
                        if (vipInfoBean != null) {
                            // A value of 0 makes onClick show the set-password dialog instead of
                            // the password input.
                            is_trans_password = vipInfoBean.getArea_header().getIs_trans_password();
                        }
                        break;
                }
                // Returning false lets Handler's own handleMessage run as well; a plain Handler
                // does nothing there.
                return false;
            }
        });
    }

    /**
     * Stays empty until the balance response; getMoneyUI treats empty as "no balance" and the bean
     * row label shows it as is.
     */
    private String total_balance = "";
    /**
     * Both come from the launching Intent and are sent as-is in the detail and pay-list requests.
     */
    private String order_id = "";
    private String order_type = "";
    /**
     * Set to the order total in getOrderDetails and getMoneyUI; sent by getPlaceOrder only for
     * methods other than bmethod 3.
     */
    private String real_pay;
    /**
     * Countdown state shared by MyCountDownTimer and the leave-page dialog; zero until the order
     * details give an end_time.
     */
    private int minutes = 0;
    private int hours = 0;
    private int isbalanc = 1;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Defaults to 0 until member info arrives, so a platform-3 submit before then opens the
     * set-password dialog.
     */
    private int is_trans_password;
    private VIPInfoBean vipInfoBean;

    private void getAlipayUI(Object obj) {
        // msg.obj must be a Map of result fields, or the cast fails.
        PayResult payResult = new PayResult((Map<String, String>) obj);
        /**
         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
         */
        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastShowUtils.showShortToast("支付成功");
            // Success opens the success screen and closes this one.
            isGoGroup();
        } else {
            ToastShowUtils.showShortToast("支付失败");
        }
    }

    /**
     * The argument is not read; selectedPay uses the field of the same name, already set by
     * getCPPay.
     */
    private void getWXUI(MyshopOrderWXPayBean myshopOrderWXPayBean) {
        selectedPay();
    }

    //根据会员资金账户余额，调整默认选中的支付方式
    private void getMoneyUI(String total_balance) {
        // adapter is created only in showPaylist, so it may still be null here.
        if (StringUtil.isEmpty(total_balance)) {
            // The adapter null check is part of the loop condition, so the loop is skipped when
            // the list has not loaded yet.
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                //余额为空时，排除掉爱心豆，选中第一个其他支付方式
                if (((PayListBean) adapter.getModel(i)).getBmethod() != 3) {
                    ((PayListBean) adapter.getModel(adapter.mPosition)).setIs_check(false);
                    adapter.mPosition = i;
                    ((PayListBean) adapter.getModel(adapter.mPosition)).setIs_check(true);
                    break;
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        //如果余额大于0
        if (Double.valueOf(total_balance) > 0) {
            //余额不足与足额时，实付金额都取订单实付总额
            if (Double.valueOf(total_balance) < (Double.valueOf(orderDetailsBean.getToal_actual_pay()))) {
                real_pay = orderDetailsBean.getToal_actual_pay();
                tv_money_order.setText(real_pay);
            } else {
                real_pay = orderDetailsBean.getToal_actual_pay();
                tv_money_order.setText(orderDetailsBean.getToal_actual_pay());
            }
        } else {
            real_pay = orderDetailsBean.getToal_actual_pay();
        }

        if (adapter != null) {
            // Example: methods with bmethod 2, 3, 1 and balance "5.00" select index 1; with
            // balance "0" they select index 0. The old item is unchecked before mPosition moves,
            // so only one item stays checked.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (Double.valueOf(total_balance) > 0) {
                    //如果余额大于0，默认选中爱心豆支付方式
                    if (((PayListBean) adapter.getModel(i)).getBmethod() == 3) {
                        ((PayListBean) adapter.getModel(adapter.mPosition)).setIs_check(false);
                        adapter.mPosition = i;
                        ((PayListBean) adapter.getModel(adapter.mPosition)).setIs_check(true);
                        break;
                    }
                    //否则默认选中第一个非爱心豆的支付方式
                } else if (((PayListBean) adapter.getModel(i)).getBmethod() != 3) {
                    ((PayListBean) adapter.getModel(adapter.mPosition)).setIs_check(false);
                    adapter.mPosition = i;
                    ((PayListBean) adapter.getModel(adapter.mPosition)).setIs_check(true);
                    break;
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches on the selected item's pay_platform: 1 and 2 need third-party pay parameters, and
     * 3 was already charged from the account by the place-order call.
     */
    private void updateUI(MyshopPlaceOrderBean myshopPlaceOrderBean) {
        if (myshopPlaceOrderBean != null) {
            switch (((PayListBean) adapter.getModel(adapter.mPosition)).getPay_platform()) {
                case 1:
                case 2:
                    getCPPay();
                    break;
                case 3://平台账户支付
                    isGoGroup();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on message 5. It sets the default real_pay, starts the balance request that leads to
     * message 2, shows the total and sets up the countdown from end_time.
     */
    private void getOrderDetails() {
        if (orderDetailsBean != null) {
            real_pay = orderDetailsBean.getToal_actual_pay();
            //查询会员账户余额后确定支付方式
            getToTalBalance();
            tv_money_order.setText(orderDetailsBean.getToal_actual_pay());

            // end_time must be an integer string or parseInt throws. It is read as minutes and
            // split into an hour count (hours) and a minute count (minutes) for the
            // countdown.
            if (!StringUtil.isEmpty(orderDetailsBean.getEnd_time()) && Integer.parseInt(orderDetailsBean.getEnd_time()) > 0) {
                if (Integer.parseInt(orderDetailsBean.getEnd_time()) >= 60) {
                    // One minute is taken off first for the minute that the seconds field
                    // counts down. Example: end_time "90" gives hours 1 and minutes 29, shown as
                    // 01:29:59 on the first tick.
                    hours = (Integer.parseInt(orderDetailsBean.getEnd_time()) - 1) / 60;
                    minutes = (Integer.parseInt(orderDetailsBean.getEnd_time()) - 1) % 60;
                } else {
                    hours = 0;
                    minutes = Integer.parseInt(orderDetailsBean.getEnd_time());
                }
            }
        }
        // With no end_time both values stay at 0, which also fixes what the leave-page dialog
        // shows.
        System.out.println("时间" + hours + "+" + minutes);
        // Each run of the timer is one minute. onFinish takes a minute off minutes and restarts
        // it. With no hours and minutes at 0 or less the timer is created but never started.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        if (minutes > 0 || hours > 0) {
            myCountDownTimer.start();//开始计时
        }
    }

    /**
     * Starts three independent requests whose replies can come in any order. If the balance reply
     * beats the pay list, getMoneyUI finds no adapter and showPaylist keeps its own first-item
     * default.
     */
    @Override
    protected void initView() {
        mContext = this;
        // EventBus throws if the same subscriber registers twice, so this checks first.
        instance = this;
        //显示数据
        recycler.setVisibility(View.VISIBLE);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getStringExtra("order_type");
        //获取支付方式列表
        getPaylist();
        doRequestVIPInfo();
        //根据号码查询订单详情
        getOrderNo();
    }

    /**
     * Sets the fixed cashier title.
     */
    @Override
    protected void setcontent() {
        titleTextview.setText("收银台");
    }

    //根据号码查询订单详情
    private void getOrderNo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "订单详情");
                        try {
                            Gson gson = new Gson();
                            BaseResponse<MyshopOrderDetailsBean> myshopOrderDetailsBean = gson.fromJson(body, new TypeToken<BaseResponse<MyshopOrderDetailsBean>>() {
                            }.getType());
                            if (Utils.checkData(myshopOrderDetailsBean)) {
                                orderDetailsBean = myshopOrderDetailsBean.getData();
                                Message message = new Message();
                                message.what = 5;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
                        }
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
     * Runs from initView and again on every onResume, so a trade password set on another screen is
     * seen when the user comes back.
     */
    public void doRequestVIPInfo() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VIPINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "会员信息");
                        try {
                            Gson gson = new Gson();
                            BaseResponse<VIPInfoBean> infoBeanBaseResponse = gson.fromJson(body, new TypeToken<BaseResponse<VIPInfoBean>>() {
                            }.getType());
                            // Checks the code for 200 directly instead of going through
                            // Utils.checkData like the other requests.
                            if (infoBeanBaseResponse.getCode() == 200) {
                                vipInfoBean = infoBeanBaseResponse.getData();
                                Message message = new Message();
                                message.what = 6;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {

                        }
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

    //获取会员资金账户余额
    private void getToTalBalance() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_no", orderDetailsBean.getOrder_no());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXTOTALMONEY, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "会员资金账户余额");
                        try {
                            Gson gson = new Gson();
                            BaseResponse<StringDateBean> balanceResponse = gson.fromJson(body, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());
                            if (Utils.checkData(balanceResponse)) {
                                total_balance = balanceResponse.getData().getTotal_balance();
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
                        }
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

    //服务订单下单统一接口
    private void getPlaceOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_no", orderDetailsBean.getOrder_no());
        map.put("order_price", orderDetailsBean.getToal_actual_pay());
        map.put("bmethod", ((PayListBean) adapter.getModel(adapter.mPosition)).getBmethod() + "");
        //如果不是爱心豆支付，支付方式为微信或支付宝
        if (((PayListBean) adapter.getModel(adapter.mPosition)).getBmethod() != 3) {
            map.put("real_pay", real_pay);
            map.put("is_use_balance", "0");
        } else {
            //如果是爱心豆支付，使用余额，实付为0
            map.put("is_use_balance", "1");
            map.put("real_pay", "0");
        }
        map.put("pay_type_id", ((PayListBean) adapter.getModel(adapter.mPosition)).getPay_type_id() + "");
        map.put("bgenre", "2");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXPLACEORDER, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "统一下单");
                        try {
                            Gson gson = new Gson();
                            BaseResponse<MyshopPlaceOrderBean> myshopPlaceOrderBean = gson.fromJson(body, new TypeToken<BaseResponse<MyshopPlaceOrderBean>>() {
                            }.getType());
                            if (Utils.checkData(myshopPlaceOrderBean)) {
                                NewYXShopPayActivity.this.myshopPlaceOrderBean = myshopPlaceOrderBean.getData();
                                Message msg = new Message();
                                msg.what = 1;
                                mHandler.sendMessage(msg);
                            } else {
                                ToastShowUtils.showShortToast(myshopPlaceOrderBean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
                        }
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

    //统一支付，获取第三方支付参数
    private void getCPPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("trade_no", myshopPlaceOrderBean.getTrade_no());
        map.put("pay_type_id", ((PayListBean) adapter.getModel(adapter.mPosition)).getPay_type_id() + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.CPPay, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "统一支付");
                        try {
                            Gson gson = new Gson();
                            BaseResponse<MyshopOrderWXPayBean> myshopOrderWXPayBean = gson.fromJson(body, new TypeToken<BaseResponse<MyshopOrderWXPayBean>>() {
                            }.getType());
                            if (Utils.checkData(myshopOrderWXPayBean)) {
                                NewYXShopPayActivity.this.myshopOrderWXPayBean = myshopOrderWXPayBean.getData();
                                Message msg = new Message();
                                msg.what = 3;
                                mHandler.sendMessage(msg);
                            } else {
                                ToastShowUtils.showShortToast(myshopOrderWXPayBean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
                        }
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

    final int REQ_CODE = 100;

    /**
     * Asks for the methods of the order-payment page for this order_type and hands a good reply to
     * showPaylist. No try block wraps the parse here, unlike the other requests.
     */
    private void getPaylist() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pay_pages", "order_pay");
        map.put("order_type", order_type);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PAYLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "支付列表");
                        Gson gson = new Gson();
                        BaseResponse<List<PayListBean>> payPayListbeans = gson.fromJson(body, new TypeToken<BaseResponse<List<PayListBean>>>() {
                        }.getType());
                        if (Utils.checkData(payPayListbeans)) {
                            payListBeans = payPayListbeans.getData();
                            showPaylist(payListBeans);
                        } else {
                            ToastShowUtils.showShortToast("支付列表为空");
                        }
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

    @BindView(R.id.tv_money_order)
    TextView tv_money_order;
    @BindView(R.id.tv_remaining_time)
    TextView tv_remaining_time;

    @BindView(R.id.tv_pay_text)
    TextView tv_pay_text;
    /**
     * Replaces the adapter with one whose rows handle their own clicks, then fills it with every
     * bean, checking only the first. Only the first PlayListItem is given true for its
     * first-create flag.
     */
    private void showPaylist(List<PayListBean> paylist) {

        boolean isItemFirstCreate = true;
        boolean isIsCheck = true;
        adapter = new MultiTypeAdapter() {
            @Override
            public void onBindViewHolder(ItemViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                if (holder.getbinding() instanceof ItemPayListBinding) {
                    // Reads the model through the adapter field, which is set by the time rows
                    // bind because setAdapter follows the assignment.
                    final PayListBean bean = (PayListBean) adapter.getModel(position);
                    // 爱心豆
                    if (bean.getBmethod() == 3) {
                        ((ItemPayListBinding) holder.getbinding()).tvNameHintRight.setText("(爱心豆余额" + total_balance + ")");
                    }
                    GlideUtils.showImg(mContext, bean.getPay_icon(), ((ItemPayListBinding) holder.getbinding()).ivImage);
                    GlideUtils.showImgNotDefault(mContext, bean.getDiscount_icon(), ((ItemPayListBinding) holder.getbinding()).ivDiscountIcon);
                    ((ItemPayListBinding) holder.getbinding()).rlItem.setOnClickListener(v -> {
                        if (position != adapter.mPosition) {
                            ((PayListBean) adapter.getModel(adapter.mPosition)).setIs_check(false);
                            adapter.mPosition = position;
                            ((PayListBean) adapter.getModel(adapter.mPosition)).setIs_check(true);
                            tv_pay_text.setText(bean.getPay_type_title());
                        }
                        adapter.notifyDataSetChanged();
                    });
                }
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
        recycler.setAdapter(adapter);
        adapter.clearItems();
        for (PayListBean bean : paylist) {
            if (isIsCheck) {
                //默认选中第一个
                bean.setIs_check(true);
                isIsCheck = false;
            }
            adapter.addItem(new PlayListItem(bean, isItemFirstCreate));
            isItemFirstCreate = false;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the FLAG_DEBUGGABLE bit of the app's ApplicationInfo; any exception leaves the result
     * false.
     */
    public boolean isApkInDebug(Context context) {
        boolean debug = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            debug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return debug;
    }

    /**
     * Submit does nothing until both the pay list and the order details have loaded. Platform 3
     * goes through the trade-password dialog, whose input comes back through onInputFinish, and
     * other platforms place the order at once.
     */
    @Override
    @OnClick({R.id.title_left_back, R.id.tv_submint_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back://返回
                getIsPayUI();
                break;
            case R.id.tv_submint_order://提交订单
                if (adapter == null || orderDetailsBean == null) {
                    break;
                }
                if (((PayListBean) adapter.getModel(adapter.mPosition)).getPay_platform() == 3) { //平台账户支付
                    if (is_trans_password == 0) {
                        //未设置交易密码
                        SetTransactionPasswordDialog.newInstance("str").show(getSupportFragmentManager(), "str");
                    } else {
                        Bundle bundle = new Bundle();
                        fragment = new PayFragmentDialog();
                        fragment.setArguments(bundle);
                        fragment.setPaySuccessCallBack(this);
                        fragment.show(getSupportFragmentManager(), "Pay");
                    }
                } else {
                    getPlaceOrder();
                }
                break;
            default:
        }
    }

    /**
     * Finishing here takes the cashier off the back stack once payment succeeds.
     */
    public void isGoGroup() {
        startActivity(new Intent(APP.getContext(), YShopPaySuccessActivity.class)
                .putExtra("isPay", 1)
        );
        finish();
    }

    /**
     * Only platform 2 with bmethod 2 starts a payment here: it checks that WeChat is installed,
     * then fills a PayReq from the getCPPay reply and sends it. Other platform and method pairs
     * fall through with no action.
     */
    private void selectedPay() {
        switch (((PayListBean) adapter.getModel(adapter.mPosition)).getPay_platform()) {
            case 2:
                if (((PayListBean) adapter.getModel(adapter.mPosition)).getBmethod() == 1) {//支付宝

                } else if (((PayListBean) adapter.getModel(adapter.mPosition)).getBmethod() == 2) {
                    //检测微信客户端
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, APP.WEIXIN_APP_ID);
                    if (!msgApi.isWXAppInstalled()) {
                        ToastShowUtils.showShortToast("请先安装微信");
                        return;
                    }
                    PayReq request = new PayReq();
                    request.appId = myshopOrderWXPayBean.getAppid();
                    request.partnerId = myshopOrderWXPayBean.getPartnerid();
                    request.prepayId = myshopOrderWXPayBean.getPrepayid();
                    request.nonceStr = myshopOrderWXPayBean.getNoncestr();
                    request.timeStamp = myshopOrderWXPayBean.getTimestamp();
                    request.packageValue = myshopOrderWXPayBean.getPackageX();
                    request.sign = myshopOrderWXPayBean.getSign();
                    // Static flag set to 2 just before the request is handed to WeChat.
                    Const.isMyShopCallback = 2;
                    msgApi.sendReq(request);
                }

                break;
        }
    }

    private void aLiPay(String orderInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The back key is consumed so the screen never closes directly; getIsPayUI's dialog decides.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getIsPayUI();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The dialog gets the hours and minutes at the moment it opens. Giving up opens the order
     * details page if they loaded, and the cashier closes either way.
     */
    private void getIsPayUI() {
        IsPayDialog submitDialog = new IsPayDialog(mContext, hours, minutes);
        submitDialog.setLisenter(new IsPayDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                if (orderDetailsBean != null) {
                    startActivity(new Intent(mContext, YShopOrderDetailsActivity.class)
                            .putExtra("order_id", orderDetailsBean.getOrder_id())
                    );
                }
                finish();
            }

        });
        submitDialog.show();
    }

    /**
     * Drops queued handler messages, stops receiving events and cancels the countdown, so none of
     * them touch views after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        cancle();
    }

    /**
     * Also nulls the timer so a repeated call does nothing.
     */
    public void cancle() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    /**
     * Each run lasts one minute and ticks every second; onFinish restarts it while minutes or
     * hours remain.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            //millisInFuture:   总的计时时间ms　　countDownInterval：每次减少时间的间隔时间 ms
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick shows the hours and minutes fields with the seconds left in the current
            // run.
            tv_remaining_time.setClickable(false);
            // Text is "0" + hour carry + ":" + minutes + ":" + seconds left in the current minute,
            // so it only formats well for hours below 10.
            tv_remaining_time.setText("支付剩余时间0" + hours + ":" + minutes + ":" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // When the minutes reach 0 with an hour still carried, they roll over to 00:59. After
            // that the timer stops once minutes reaches 0 again.
            minutes--;
            // Example: hours 0, minutes 2: the first finish gives 1 and restarts, the second gives
            // 0 and stops, so the countdown ran two minutes.
            if (minutes > 0) {
                myCountDownTimer.start();//开始计时
            } else if (hours > 0) {
                hours--;
                minutes = 59;
                myCountDownTimer.start();//开始计时
            }
        }
    }

    private void clearSelected() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.order_activity_yx_pay_new;
    }

    /**
     * Example: 3.5 gives "3.50" and 2 gives "2.00".
     */
    public static String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);
    }

    /**
     * Delivered on the main thread; only the string "right" reopens the password input, and
     * anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getErrorSelect(HostTalkUserEvent error) {
        if (error.getStr().equals("right")) {
            Bundle bundle = new Bundle();
            fragment = new PayFragmentDialog();
            fragment.setArguments(bundle);
            fragment.setPaySuccessCallBack(this);
            fragment.show(getSupportFragmentManager(), "Pay");
        }
    }

    /**
     * PayFragmentDialog calls this through InputCallBack once the password is entered.
     */
    @Override
    public void onInputFinish(String password) {
        //验证交易密码
        VerifyTransactionPassword(password);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private PayFragmentDialog fragment;

    //验证交易密码
    public void VerifyTransactionPassword(String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("trans_password", password);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYTRPASSWORD, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "验证交易密码");
                        Gson gson = new Gson();
                        BaseResponse<StringDateBean> result = gson.fromJson(body, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        if (Utils.checkData(result)) {
                            if (orderDetailsBean != null) {
                                //获取各个平台下单支付数据
                                getPlaceOrder();
                            }
                        } else {
                            PasswordErrorDialog dialog = PasswordErrorDialog.newInstance("str");
                            dialog.show(getSupportFragmentManager(), "str");
                        }
                        // fragment was set in onClick or getErrorSelect before the dialog could
                        // call back.
                        fragment.dismiss();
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
     * Refreshes member info every time the screen comes back, updating is_trans_password through
     * message 6.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doRequestVIPInfo();
    }
}
