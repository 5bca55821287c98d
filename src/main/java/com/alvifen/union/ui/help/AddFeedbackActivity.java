/*
 * Help-center feedback form that collects a feedback type, up to 500 characters of text and up to
 * three images, then posts them to the server. setcontent loads the types with getTypeData, which
 * fills beans and builds a three-column single-choice grid in showTypeData. The add-image footer
 * opens PictureSelector with request code 10. onActivityResult uploads each pick through getOSS,
 * and each finished upload adds a LocalMedia holding the remote URL to ossSelectList.
 * submitTextChange enables the submit button only when a type is chosen, the text is not blank and
 * at least one upload has finished. submit then sends the type, the text and the comma-joined
 * URLs.
 */
package com.alvifen.union.ui.help;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.adapter.help.FeebackAddImageAdapter;
import com.alvifen.union.adapter.help.FeedbackTypeAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.help.FeedbackTypeBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.GlideEngine;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.OssService;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//用户端-帮助中心-问题反馈
public class AddFeedbackActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_textview)
    TextView title_textview;

    @BindView(R.id.recycler_type)
    RecyclerView recycler_type;
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.recycler_image)
    RecyclerView recycler_image;
    @BindView(R.id.tv_add)
    TextView tv_add;
    FeedbackTypeAdapter adapter;
    FeebackAddImageAdapter addImageAdapter;
    /**
     * Feedback types from the server; positions in this list match the grid positions and
     * selectTypeI.
     */
    List<FeedbackTypeBean> beans = new ArrayList<>();
    /**
     * Holds one entry per finished upload, with every path set to the remote URL; submit reads
     * only this list.
     */
    List<LocalMedia> ossSelectList = new ArrayList<>();
    /**
     * Local picks from the gallery. onActivityResult replaces this list object, so the adapter has
     * to be handed the new list again.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * -1 means no type has been chosen yet, which keeps the submit button disabled.
     */
    int selectTypeI = -1;
    Context mContext;

    @OnClick({R.id.title_left_back, R.id.tv_add})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_left_back) {
            finish();
        } else if (id == R.id.tv_add) {
            submit();
        }
    }

    @Override
    protected void initView() {
        mContext = this;
        title_textview.setText("问题反馈");

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recycler_image.setLayoutManager(layoutManager);
        addImageAdapter = new FeebackAddImageAdapter(selectList);
        recycler_image.setAdapter(addImageAdapter);
        addImageAdapter.addData(selectList);
        // As a flow footer, the add tile takes a grid cell after the images instead of a full row.
        addImageAdapter.setFooterViewAsFlow(true);
        View footView = LayoutInflater.from(this).inflate(R.layout.help_center_image_add_deault, null, false);
        addImageAdapter.setFooterView(footView);
        // The picker opens with the current picks preselected and request code 10, the only code
        // onActivityResult handles.
        addImageAdapter.getFooterLayout().setOnClickListener(v -> {
            if (checkPermissionBoolean("需要相机和存储权限")) {
                toSelPic(selectList, 10);
            }
        });
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText fires this watcher again, but the second pass sees exactly 500
                // characters and stops; pasting 520 characters keeps the first 500.
                if (!StringUtil.isEmpty(ed_content.getText().toString()) && ed_content.getText().toString().length() > 500) {
                    ed_content.setText(ed_content.getText().toString().substring(0, 500));
                }
                submitTextChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    protected void setcontent() {

        getTypeData();

    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.help_center_activity_add_feedback;
    }

    void showTypeData() {
        recycler_type.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new FeedbackTypeAdapter(beans);
        recycler_type.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // At most one type is checked at a time, so clearing the first checked item other
                // than position is enough. Example: with item 0 checked, a tap on 2 unchecks 0,
                // checks 2 and sets selectTypeI to 2; tapping the checked item again leaves it
                // checked.
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).isIscheck()) {
                        if (i != position) {
                            beans.get(i).setIscheck(false);
                            adapter.notifyItemChanged(i);
                            break;

                        }
                    }
                }
                beans.get(position).setIscheck(true);
                adapter.notifyItemChanged(position);
                selectTypeI = position;
                submitTextChange();
            }
        });
    }

    void submitTextChange() {
        // Whitespace-only text fails the trimmed check, so "   " keeps the button disabled at 0.6
        // alpha.
        if (ossSelectList.size() > 0 && !StringUtil.isEmpty(ed_content.getText().toString()) && !StringUtil.isEmpty(ed_content.getText().toString().trim()) && selectTypeI != -1) {
            tv_add.setAlpha(1f);
            tv_add.setEnabled(true);
        } else {
            tv_add.setAlpha(0.6f);
            tv_add.setEnabled(false);
        }
    }

    /**
     * Reached only through the enabled button, so selectTypeI is a valid index and at least one
     * uploaded URL exists.
     */
    void submit() {
        HashMap map = new HashMap<>();
        map.put("feedback_type", beans.get(selectTypeI).getFeedback_type());
        map.put("feedback_content", ed_content.getText().toString());
        String upload_img_url = "";
        // Joins the uploaded URLs with commas and no trailing separator: a, b, c becomes "a,b,c".
        for (int i = 0; i < ossSelectList.size(); i++) {
            if (i > 0) {
                upload_img_url = upload_img_url + "," + ossSelectList.get(i).getPath();
            } else {
                upload_img_url = ossSelectList.get(i).getPath();
            }

        }
        map.put("feedback_imgs", upload_img_url);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opservicecenterfeedbackadd, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String callback = response.body().toString();
                        LogUtils.printJson("->", callback, "问题反馈");
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(callback, new TypeToken<BaseResponse<List<String>>>() {
                            }.getType());
                            boolean check = Utils.checkData(baseResponse);
                            // The server message is toasted in both cases, but the screen closes
                            // only when checkData passes and the code is 200.
                            if (check && baseResponse.getCode() == 200) {
                                showToast(baseResponse.getMsg());
                                finish();
                            } else {

                                showToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Sends an empty parameter map. Types are appended to beans without clearing, and the grid is
     * built only for a non-empty list, so an empty reply leaves no type to select.
     */
    void getTypeData() {
        HashMap map = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opservicecenterproblemtype, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String callback = response.body().toString();
                        LogUtils.printJson("->", callback, "问题类型");
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(callback, new TypeToken<BaseResponse<List<FeedbackTypeBean>>>() {
                            }.getType());
                            boolean check = Utils.checkData(baseResponse);
                            if (check) {
                                if (baseResponse.getData() != null && ((List) baseResponse.getData()).size() > 0) {
                                    beans.addAll((List<FeedbackTypeBean>) baseResponse.getData());
                                    showTypeData();
                                }
                            } else {
                                showToast(baseResponse.getMsg());

                            }
                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Opens the gallery for one to three compressed images, with the camera allowed and no
     * cropping. selectList is passed in so earlier picks start out selected, and the result
     * arrives in onActivityResult under presult.
     */
    private void toSelPic(List<LocalMedia> selectList, int presult) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(4)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .scaleEnabled(true)
                .cropCompressQuality(90)
                .rotateEnabled(false)
                .compress(true)
                .previewEggs(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .minimumCompressSize(100)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .forResult(presult);
    }

    /**
     * Uploads one local file and reports it through the progress callback. A new OssService is
     * built for every image, and beginupload returns the object path that is later used to build
     * the URL.
     */
    void getOSS(String path, int position) {
        showLoading(getResources().getString(R.string.uploading));
        OssService ossService = new OssService(mContext, "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET",
                "oss-cn-chengdu.aliyuncs.com", "yoomiunion");
        ossService.initOSSClient();
        String setpath = ossService.beginupload(mContext, path);
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                System.out.println("上传进度：" + progress);
                // Only the 100 percent callback does anything; earlier progress values are just
                // printed.
                if (progress >= 100.00) {
                    String url = ossService.getUrl(setpath);
                    System.out.println("-----url=" + url);
                    // The callback is not assumed to run on the UI thread, so list and adapter
                    // changes are posted to it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LocalMedia localMedia = new LocalMedia();
                            // All three paths hold the remote URL, so getPath in submit yields the
                            // uploaded address.
                            localMedia.setCutPath(url);
                            localMedia.setPath(url);
                            localMedia.setCompressPath(url);
                            ossSelectList.add(localMedia);
                            // Uploads can finish in any order, so ossSelectList follows completion
                            // order, not pick order. The adapter is pointed at the current
                            // selectList, which onActivityResult replaced.
                            addImageAdapter.setNewData(selectList);
                            // Loading is hidden once every picked image has finished
                            // uploading.
                            if (ossSelectList.size() >= selectList.size()) {
                                // Example: with two picks, the first finished upload gives 1 < 2
                                // and the dialog stays; the second gives 2 >= 2 and hides it.
                                hideLoading();
                            }
                            // Once 3 images are picked, the add footer is removed so no more
                            // images can be picked.
                            if (addImageAdapter.getData().size() >= 3) {
                                addImageAdapter.setFooterViewAsFlow(false);
                                addImageAdapter.removeAllFooterView();
                            }
                            addImageAdapter.notifyDataSetChanged();
                            // Each finished upload can complete the form, so the button state is
                            // checked again.
                            submitTextChange();
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves both lists as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // Every pick result starts over. Earlier uploads are dropped, and each image,
                    // preselected ones included, is uploaded again, using the compressed file when
                    // one was made.
                    ossSelectList.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int index = 0; index < selectList.size(); index++) {
                        if (selectList.get(index).isCompressed()) {
                            getOSS(selectList.get(index).getCompressPath(), index);
                        } else {
                            getOSS(selectList.get(index).getPath(), index);
                        }
                    }

                    break;

            }
        }
    }
}
