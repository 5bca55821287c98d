/*
 * Runs the refund-request screen for one order. setcontent starts getData, whose POST result goes
 * through mHandler to updateUI; updateUI fills the amount, the item list and the reason choices. A
 * reason arrives as a TransmitEvent over EventBus and sets refund_type_id, and onClick runs submit
 * only when that id is nonzero and no photo upload is pending. Picked photos come back in
 * onActivityResult and are shown in the grid. Each is then uploaded through getOSS, which puts its
 * remote URL into imageUrls and raises uploadsDone once the count of finished uploads reaches the
 * selection size. submit posts the fields with imageUrls and, on success, opens
 * RefundDetailsMainActivity and closes this screen.
 */
package com.alvifen.union.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.adapter.order.NineAdapter;
import com.alvifen.union.adapter.order.RefundBeanAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.info.StringDateBean;
import com.alvifen.union.mvp.model.order.OrderList;
import com.alvifen.union.mvp.model.order.RefundBean;
import com.alvifen.union.mvp.model.order.RefundTypeList;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.GlideEngine;
import com.alvifen.union.util.KeyboardUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.OssService;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.TransmitEvent;
import com.alvifen.union.widget.order.OrderInformationModifyDialog;
import com.alvifen.union.widget.order.RefundReasonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 申请售后
 */
public class ApplyForRefundMainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.total_refund_amount)
    TextView total_refund_amount;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.ll_et_other)
    LinearLayout ll_et_other;
    @BindView(R.id.et_other)
    EditText et_other;
    @BindView(R.id.et_supplement)
    EditText et_supplement;
    @BindView(R.id.text_number )
    TextView text_number ;
    private Context mContext;

    /**
     * Read from the "order_id" intent extra in initView, which replaces this default. The same
     * value goes to OrderInformationModifyDialog and to the details screen opened after a
     * successful submit.
     */
    private String order_id = "";
    private RefundBeanAdapter adapter;
    /**
     * The same list object RefundBeanAdapter was built with; updateUI refills it in place and
     * hands it back through setmList.
     */
    private List<OrderList> mdata = new ArrayList<>();
    /**
     * Passed to the picker as its preselection and replaced by the picker's result; its size is
     * the number of finished uploads getOSS waits for.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private NineAdapter nineAdapter;
    private RefundBean refundBean;
    /**
     * Reason choices filled by updateUI and handed to RefundReasonDialog; the dialog gets an empty
     * list if it is opened before getData's response arrives.
     */
    private List<RefundTypeList> refundTypeLists = new ArrayList<>();
    /**
     * Stays 0 until a TransmitEvent sets it, and onClick refuses to submit while it is 0.
     */
    private int refund_type_id;
    /**
     * Holds et_other's whole text after every change and is sent as refund_type_info.
     */
    private String refund_type_info = "";//退款说明
    private String tx_supplement = "";//补充描述
    /**
     * One entry per picked image, at the same index as in selectList: first its local path, then
     * the remote URL getOSS sets in its place.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<String> imagePaths = new ArrayList<>();
    private String url = "";
    /**
     * Comma-joined URLs of finished uploads, reset for each new selection; getOSS counts its
     * pieces to decide when every upload is done.
     */
    private String imgList = "";
    /**
     * Starts true so an application without photos can be submitted at once.
     */
    private boolean uploadsDone = true;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.order_activity_apply_for_refund_main;
    }

    @Override
    protected void initView() {
        mContext = this;
        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // when it is missing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        order_id = getIntent().getStringExtra("order_id");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        adapter = new RefundBeanAdapter(mContext, mdata);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new RefundBeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        // Four-column photo grid; the adapter displays imagePaths and is given imageUrls through
        // attachImageUrls.
        rv_photo.setLayoutManager(new GridLayoutManager(ApplyForRefundMainActivity.this, 4));
        nineAdapter = new NineAdapter(ApplyForRefundMainActivity.this, imagePaths);
        nineAdapter.attachImageUrls(imageUrls);
        // Tapping any cell empties both lists before the picker opens, so each pick replaces the
        // earlier photos instead of adding to them. The previous picks still show as preselected
        // because selectList is passed in.
        nineAdapter.setOnItemClickListener(new NineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                imagePaths.clear();
                imageUrls.clear();
                nineAdapter.notifyDataSetChanged();
                // The picker opens only if checkPermissionBoolean returns true.
                if (checkPermissionBoolean("需要相机和存储权限")) {
                    toSelPic(selectList, PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
        rv_photo.setAdapter(nineAdapter);
    }

    @Override
    protected void setcontent() {
        et_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Reads the field's full current text rather than the changed range s.
                refund_type_info = et_other.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_supplement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                tx_supplement = et_supplement.getText().toString();
                // Updates the counter, e.g. 15 characters show as "15/200".
                text_number.setText(tx_supplement.length()+"/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Runs after both watchers are attached, so nothing the response fills in comes before
        // them.
        getData();
    }

    //退款申请数据获取
    private void getData() {
        // Posts only order_id. A failed or empty response shows nothing, a failed parse shows the
        // network-error toast, and data that fails Utils.checkData is ignored.
        HashMap map = new HashMap<>();
        map.put("order_id", order_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.TOBESHIPPEDINFOLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String responseString = response.body().toString();
                    LogUtils.printJson("->", responseString, "待发货订单退款获取信息 ");
                    try {
                        BaseResponse<RefundBean> baseEntity = new Gson().fromJson(responseString, new TypeToken<BaseResponse<RefundBean>>() {
                        }.getType());
                        if (Utils.checkData(baseEntity)) {
                            refundBean = baseEntity.getData();
                            // The Handler was created on the main thread, so handing the result to
                            // it makes updateUI run on the UI thread.
                            Message message = new Message();
                            message.what = 1;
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
                ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
            }
        });
    }

    private void submit() {
        HashMap map = new HashMap<>();
        // Takes the order id from refundBean, so getData must have filled it before a submit.
        map.put("order_id", refundBean.getOrder_id() + "");
        map.put("refund_type_info", refund_type_info);
        map.put("refund_type_id", refund_type_id + "");
        // Sends whatever amount updateUI put in the view, as a string.
        map.put("total_refund_amount",total_refund_amount.getText().toString());
        // Two uploaded images give "url1,url2"; no images give an empty string.
        map.put("refund_imgs", TextUtils.join(",", imageUrls));
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SUBMITTOBESHIPPEDINFOLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String responseString = response.body().toString();
                    LogUtils.printJson("->", responseString, "待发货订单退款提交(未发货退款) ");
                    try {
                        BaseResponse<StringDateBean> baseEntity = new Gson().fromJson(responseString,
                                new TypeToken<BaseResponse<StringDateBean>>() {
                                }.getType());
                        // On success the same order_id opens the details screen and this one
                        // finishes; on rejection the server's message is shown and the form stays
                        // open.
                        if (Utils.checkData(baseEntity)) {
                            ToastShowUtils.showShortToast(baseEntity.getMsg());
                            Intent intent = new Intent(mContext, RefundDetailsMainActivity.class);
                            intent.putExtra("order_id",order_id);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastShowUtils.showShortToast(baseEntity.getMsg());
                        }
                    } catch (Exception e) {
                        ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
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

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                updateUI(refundBean);
            }
            // Returning false lets the Handler's own handleMessage also run after this callback.
            return false;
        }
    });

    /**
     * Each list is replaced only when the response has a non-empty one; otherwise the previous
     * content stays.
     */
    private void updateUI(RefundBean refundBean) {
        if (refundBean != null) {
            total_refund_amount.setText(refundBean.getTotal_refund_amount());
            // The amount shown is the server value as sent; the shipping part of the hint is fixed
            // text.
            tips.setText("不可修改，最多￥" + refundBean.getTotal_refund_amount()+"，含发货邮费￥0.00");
            if (refundBean.getOrder_list() != null && refundBean.getOrder_list().size() > 0) {
                mdata.clear();
                mdata.addAll(refundBean.getOrder_list());
                adapter.setmList(mdata);
            }
            if (refundBean.getRefund_type_list() != null && refundBean.getRefund_type_list().size() > 0) {
                refundTypeLists.clear();
                refundTypeLists.addAll(refundBean.getRefund_type_list());
            }
        }
    }


    /**
     * Delivered on the main thread. An empty event text restores the "请选择" prompt, and id 3 also
     * opens OrderInformationModifyDialog for this order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(TransmitEvent event) {
        refund_type_id = event.getId();
        if (!TextUtils.isEmpty(event.getText())) {
            tv_text.setText(event.getText());
        } else {
            tv_text.setText("请选择");
        }
        if (refund_type_id == 3) {
            OrderInformationModifyDialog.newInstance(order_id).show(getSupportFragmentManager(), "str");
        }
    }


    @Override
    @OnClick({R.id.title_left_back, R.id.ll_refund_reason, R.id.tv_submint_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                // Leaves the same way as the hardware back key in onKeyDown.
                getIsPayUI();
                break;
            case R.id.ll_refund_reason:
                // Passes the reasons loaded so far; the chosen one comes back as a TransmitEvent
                // to getUserInfo.
                RefundReasonDialog.newInstance(refundTypeLists).show(getSupportFragmentManager(), "str");
                break;
            case R.id.tv_submint_order:
                if (refund_type_id == 0) {
                    ToastShowUtils.showShortToast("请选择退款原因");
                    return;
                }
                // uploadsDone is false while images are uploading, so the request waits for imgList to
                // be filled.
                if (uploadsDone) {
                    submit();
                } else {
                    ToastShowUtils.showShortToast("上传图片中...");
                }
                break;
        }
    }

    /**
     * Opens the gallery for up to three images, cropped 1:1 and compressed. The result arrives in
     * onActivityResult under request code type.
     */
    private void toSelPic(List<LocalMedia> list, int type) {
        PictureSelector
                .create(ApplyForRefundMainActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true) // 是否裁剪 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .scaleEnabled(true)// 是否可缩放裁剪框 true or false
                .cropCompressQuality(90)// 裁剪压缩质量 默认100 int
                .rotateEnabled(false)
                .compress(true)// 是否压缩 true or false
                .previewEggs(true)// 预览时底部列表控件是否显示贴边效果，默认开启，只有开启压缩才有作用
                .glideOverride(160, 160)// override() 的 宽 高 值
                .withAspectRatio(1, 1)// 裁剪比例 示例：1:1/3:4/3:2
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩 100
                .circleDimmedLayer(false)// 是否开启圆形裁剪
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false) // 是否开启点击声音 true or false
                .selectionMedia(list) // 是否传入已选图片 List<LocalMedia> list
                .forResult(type); //结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so the lists stay as the grid tap left them.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The request code toSelPic is called with.
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // A non-empty selection blocks submit until its uploads finish. An empty
                        // selection leaves uploadsDone unchanged.
                        uploadsDone = false;
                    }
                    // Index i here matches index i in selectList, which getOSS relies on when it
                    // swaps in the URL at that position.
                    for (int i = 0; i < selectList.size(); i++) {
                        nineAdapter.insertItem(selectList.get(i).getAndroidQToPath());
                        imageUrls.add(selectList.get(i).getAndroidQToPath());
                    }
                    // Cleared so the count of finished uploads starts from zero for this
                    // selection.
                    imgList = "";
                    for (int i = 0; i < selectList.size(); i++) {
                        String finalPath;
                        // Uploads the compressed file when the picker made one, otherwise the path
                        // it returned.
                        if (selectList.get(i).isCompressed()) {
                            finalPath = selectList.get(i).getCompressPath();
                        } else {
                            finalPath = selectList.get(i).getAndroidQToPath();
                        }
                        int finalI = i;
                        // onActivityResult already runs on the UI thread, so each getOSS call runs
                        // straight away, one per image.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getOSS(finalPath, finalI);
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * 阿里云api
     */
    private void getOSS(String path, int position) {
        showLoading(getResources().getString(R.string.uploading));
        OssService ossService = new OssService(mContext);
        ossService.initOSSClient();
        // beginupload returns the file name, and getUrl derives the remote URL from it at once.
        // That URL replaces the local path at position before the upload has finished.
        String filename = ossService.beginupload(ApplyForRefundMainActivity.this, path);
        imageUrls.set(position, ossService.getUrl(filename));
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double p) {
                System.out.println("上传进度：" + p);
                // Uploads report from their own threads: one at a time adds its URL.
                synchronized (ApplyForRefundMainActivity.this) {
                // A reported progress of 100 or more counts as one finished upload.
                if (p >= 100) {
                    url = ossService.getUrl(filename);
                    if (TextUtils.isEmpty(imgList)) {
                        imgList = url;
                    } else {
                        imgList = imgList + "," + url;
                    }
                    // uploadsDone goes back to true once as many files as selectList holds have reached
                    // 100 (a photo deleted after its upload finished still counts here).
                    // Submitting stays blocked until then.
                    if (imgList.split(",").length >= selectList.size()) {
                        hideLoading();
                        uploadsDone = true;
                        System.out.println("阿里云图片地址：" + imgList);
                    }
                }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        hideLoading();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through getIsPayUI instead of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getIsPayUI();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getIsPayUI() {
        // Hides the soft keyboard before finishing the screen.
        KeyboardUtils.hideKeyboard(ApplyForRefundMainActivity.this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending updateUI message so it cannot run against a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        // Unregisters from EventBus, which initView registered.
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
