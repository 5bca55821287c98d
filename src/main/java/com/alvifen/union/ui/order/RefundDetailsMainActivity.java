/*
 * Shows the refund details of one order. initView reads the order id from the launching intent and
 * builds the list adapter. setcontent calls getData, which posts that id to the refund-info
 * endpoint and parses the JSON into a RefundBean. The parsed bean is stored in a field and a
 * message is posted to mHandler, whose callback calls updateUI to fill the views. The refund
 * status picks which banner shows, and the proof images open SeePhotosActivity at the tapped
 * index. Both the title back button and the hardware back key open MyAllOrdersActivity and close
 * this screen.
 */
package com.alvifen.union.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.adapter.order.RefundDetailsAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.order.OrderList;
import com.alvifen.union.mvp.model.order.RefundBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.HtmlFormat;
import com.alvifen.union.util.KeyboardUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RefundDetailsMainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_refund_reason)
    TextView tv_refund_reason;
    @BindView(R.id.tv_refund_amount)
    TextView tv_refund_amount;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_reason_describe)
    TextView tv_reason_describe;
    @BindView(R.id.create_time_success)
    TextView create_time_success;
    @BindView(R.id.create_time_fail)
    TextView create_time_fail;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.total_refund_amount)
    TextView total_refund_amount;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_success)
    TextView tv_success;
    @BindView(R.id.tv_fail)
    TextView tv_fail;
    @BindView(R.id.web_html)
    WebView web_html;
    @BindView(R.id.text_type)
    TextView text_type;
    @BindView(R.id.img_one)
    ImageView img_one;
    @BindView(R.id.img_two)
    ImageView img_two;
    @BindView(R.id.img_three)
    ImageView img_three;
    @BindView(R.id.ll_reason_describe)
    LinearLayout ll_reason_describe;
    @BindView(R.id.ll_top_fail)
    ConstraintLayout ll_top_fail;
    @BindView(R.id.ll_top_success)
    ConstraintLayout ll_top_success;
    @BindView(R.id.ll_details_price)
    LinearLayout ll_details_price;
    @BindView(R.id.ll_text)
    LinearLayout ll_text;

    /**
     * Backing list shared with the adapter by reference; updateUI clears and refills this same
     * instance, then passes it to setmList.
     */
    private List<OrderList> mdata = new ArrayList<>();//退款商品集合
    private RefundDetailsAdapter adapter;//适配器
    private Context mContext;//上下文
    private ClipboardManager cm;
    private ClipData mClipData;
    /**
     * Null until a response passes Utils.checkData in getData; select, the handler and updateUI
     * all read it.
     */
    private RefundBean refundBean;//退款相关信息实体类
    /**
     * Replaced in initView by the intent extra, so it becomes null if the launcher did not supply
     * "order_id"; that null is then put into the request map.
     */
    private String order_id = "";

    @Override
    protected void initView() {
        mContext = this;
        order_id = getIntent().getStringExtra("order_id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter starts with the empty mdata; rows appear only after updateUI refills the
        // list.
        adapter = new RefundDetailsAdapter(mContext, mdata);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new RefundDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    @Override
    protected void setcontent() {
        // Loading starts here; the request needs order_id, which initView sets.
        getData();
    }

    /**
     * One handler serves five views; the binding class registers a listener for each and forwards
     * every click to this method.
     */
    @OnClick({R.id.title_left_back, R.id.img_one, R.id.img_two, R.id.img_three,R.id.tv_copy_number})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy_number:
                isCopy();
                break;
            case R.id.img_one:
                // The image index matches the tapped slot: img_one opens position 0, img_two
                // position 1 and img_three position 2.
                select(0);
                break;
            case R.id.img_two:
                select(1);
                break;
            case R.id.img_three:
                select(2);
                break;
            case R.id.title_left_back:
                getIsPayUI();
                break;
        }
    }


    /**
     * Opens the photo viewer only when the bean has at least one proof image; before data arrives,
     * or with no images, the tap does nothing.
     */
    private void select(int po) {
        if (refundBean != null && refundBean.getRefund_imgs() != null && refundBean.getRefund_imgs().size() > 0) {
            // The list is cast to ArrayList because putStringArrayListExtra accepts only that
            // type; the cast fails if the bean holds another List implementation.
            startActivity(new Intent(mContext, SeePhotosActivity.class)
                    .putStringArrayListExtra("imsges", (ArrayList<String>) refundBean.getRefund_imgs())
                    .putExtra("position", po)
                    .putExtra("material_id", 0));
        }
    }

    /**
     * Copies whatever tv_order_number currently shows, so before updateUI runs it copies that
     * view's initial text.
     */
    private void isCopy() {
        cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        mClipData = ClipData.newPlainText("Label", tv_order_number.getText().toString());
        cm.setPrimaryClip(mClipData);
        ToastShowUtils.showShortToast("复制成功");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish is skipped and the order
        // list opens instead; other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getIsPayUI();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Hides the keyboard, starts the order list, then finishes so this screen is not left on the
     * back stack.
     */
    private void getIsPayUI() {
        KeyboardUtils.hideKeyboard(this);
        startActivity(new Intent(mContext, MyAllOrdersActivity.class));
        finish();
    }


    /**
     * 获取相关数据
     */
    private void getData() {
        HashMap maps = new HashMap<>();
        maps.put("order_id", order_id);
        // The order id is the only parameter sent; the result arrives in one of the two callbacks
        // below.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.TOBESHIPPEDINFOLIST, maps, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response that failed or has no body is ignored silently, with no toast.
                if (response.isSuccessful() && response.body() != null) {
                    String object = response.body().toString();
                    LogUtils.printJson("->", object, "待发货订单退款获取信息 ");
                    try {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic
                        // BaseResponse<RefundBean> type, which Gson needs to build the nested data
                        // object.
                        BaseResponse<RefundBean> refundResponse = gson.fromJson(object, new TypeToken<BaseResponse<RefundBean>>() {
                        }.getType());
                        // Only a response that Utils.checkData accepts updates the bean and
                        // schedules a redraw; otherwise the screen keeps its earlier state.
                        if (Utils.checkData(refundResponse)) {
                            refundBean = refundResponse.getData();
                            // what = 1 is the only code the handler acts on; the message carries
                            // no data, because the handler reads the refundBean field.
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        // Any exception thrown while parsing or checking shows the same
                        // network-error toast as a failed request.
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
     * Created during field initialisation on the thread that builds the activity, so handleMessage
     * runs on that thread's looper, where the views can be touched.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                updateUI(refundBean);
            }
            // Returning false lets Handler also call its own handleMessage, which does nothing by
            // default.
            return false;
        }
    });

    /**
     * 赋值
     *
     * @param refundBean
     */
    private void updateUI(RefundBean refundBean) {
        if (refundBean != null) {
            // The list is replaced only when the new one is non-empty; an empty or null list
            // leaves the current rows in place.
            if (refundBean.getOrder_list() != null && refundBean.getOrder_list().size() > 0) {
                mdata.clear();
                mdata.addAll(refundBean.getOrder_list());
                adapter.setmList(mdata);
            }
            if (refundBean.getRefund_follow_list() != null) {
                // Status 1 shows the success banner and the price details, and status 2 shows the
                // failure banner and the price details. Any other value shows ll_text and hides
                // both banners and the price details.
                if ((refundBean.getRefund_follow_list().getOrder_refund_status() == 1)) {//退款成功
                    ll_top_success.setVisibility(View.VISIBLE);
                    ll_details_price.setVisibility(View.VISIBLE);
                    ll_top_fail.setVisibility(View.GONE);
                    ll_text.setVisibility(View.GONE);

                } else if ((refundBean.getRefund_follow_list().getOrder_refund_status() == 2)){//退款失败

                    ll_top_fail.setVisibility(View.VISIBLE);
                    ll_details_price.setVisibility(View.VISIBLE);
                    ll_top_success.setVisibility(View.GONE);
                    ll_text.setVisibility(View.GONE);

                }else {
                    ll_text.setVisibility(View.VISIBLE);
                    ll_top_success.setVisibility(View.GONE);
                    ll_details_price.setVisibility(View.GONE);
                    ll_top_fail.setVisibility(View.GONE);
                }

                // The same refund info text goes into all three labels, whichever banner is
                // visible.
                tv_top.setText(refundBean.getRefund_follow_list().getRefund_info());
                tv_fail.setText(refundBean.getRefund_follow_list().getRefund_info());
                tv_success.setText(refundBean.getRefund_follow_list().getRefund_info());//退款信息
                // The HTML comes from HtmlFormat.getNewContent and is loaded with a null base URL,
                // so relative links in it have no base to resolve against.
                web_html.loadDataWithBaseURL(null,
                        HtmlFormat.getNewContent(refundBean.getRefund_follow_list().getRefund_desc_info()),
                        "text/html", "utf-8", null);
                // Set after the load call and applied to the page, shrinking text to 80 percent of
                // the default size.
                web_html.getSettings().setTextZoom(80);
                text_type.setText(refundBean.getRefund_follow_list().getRefund_amount_info());//退款金额
                create_time_fail.setText(refundBean.getRefund_follow_list().getRefund_date());
                create_time_success.setText(refundBean.getRefund_follow_list().getRefund_date());
                // The total refund amount is written into three separate views.
                tv_total_amount.setText(refundBean.getRefund_follow_list().getTotal_refund_amount());
                total_refund_amount.setText(refundBean.getRefund_follow_list().getTotal_refund_amount());
                tv_refund_amount.setText(refundBean.getRefund_follow_list().getTotal_refund_amount());

            }
            //退款凭证
            if (refundBean.getRefund_imgs() != null && refundBean.getRefund_imgs().size() > 0) {
                img_one.setEnabled(true);
                if (refundBean.getRefund_imgs().size() == 1) {
                    GlideUtils.showImg(mContext, refundBean.getRefund_imgs().get(0), img_one);
                } else if (refundBean.getRefund_imgs().size() == 2) {
                    img_two.setVisibility(View.VISIBLE);
                    GlideUtils.showImg(mContext, refundBean.getRefund_imgs().get(0), img_one);
                    GlideUtils.showImg(mContext, refundBean.getRefund_imgs().get(1), img_two);
                } else if (refundBean.getRefund_imgs().size() == 3) {
                    img_two.setVisibility(View.VISIBLE);
                    img_three.setVisibility(View.VISIBLE);
                    GlideUtils.showImg(mContext, refundBean.getRefund_imgs().get(0), img_one);
                    GlideUtils.showImg(mContext, refundBean.getRefund_imgs().get(1), img_two);
                    GlideUtils.showImg(mContext, refundBean.getRefund_imgs().get(2), img_three);
                }
            } else {
                // A disabled view ignores taps, so img_one cannot open the viewer when there are
                // no images.
                img_one.setEnabled(false);
            }
            //补充描述
            if (TextUtils.isEmpty(refundBean.getRefund_type_info())) {
                ll_reason_describe.setVisibility(View.GONE);
            } else {
                tv_reason_describe.setText(refundBean.getRefund_type_info());
                ll_reason_describe.setVisibility(View.VISIBLE);
            }
            tv_order_number.setText(refundBean.getOrder_no());
            tv_refund_reason.setText(refundBean.getRefund_type_title());
            tv_create_time.setText(refundBean.getRefund_create_data());
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.order_activity_refund_details_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued handler messages so a pending update is not delivered to this destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
