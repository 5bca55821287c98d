/*
 * Lets the user publish either one video (type 1) or up to nine images (type 2), with a caption of
 * up to 1000 characters and at least one topic. initView reads the mode from the "type" extra and
 * builds the media grid, whose footer tile opens the gallery. setcontent wires up the caption
 * counter and loads a first page of topics. Picked files are uploaded one by one through
 * OssService, and each finished upload adds a remote-URL LocalMedia to ossSelectList; that list
 * enables the submit button and supplies the URLs in submit. Topics are kept in topicListBeans,
 * whose ischeck flags are set by the tags and by the topic picker result, and submit reads those
 * flags.
 */
package com.alvifen.union.ui.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.adapter.info.PublishWorkImageAdapter;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.info.TopicListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.Cons;
import com.alvifen.union.util.GlideEngine;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.OssService;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.AlertDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//发布作品
public class PublishWorkActivity extends BaseNewActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recy_image)
    RecyclerView recy_image;
    @BindView(R.id.tag_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.ed_msg)
    EditText ed_msg;
    @BindView(R.id.tv_text_count)
    TextView tv_text_count;//输入文字个数
    @BindView(R.id.rl_more_topic)
    RelativeLayout rl_more_topic;//更多话题添加
    @BindView(R.id.tv_submit)
    TextView tv_submit;//发表

    //话题列表
    List<TopicListBean> topicListBeans = new ArrayList<>();
    /**
     * Read from the launching Intent in initView. It decides the grid columns, the gallery mime
     * filter, the selection limit, the upload method and which request field carries the URLs.
     */
    int type = 1;//1：添加视频；2：添加图片
    /**
     * Remote-URL copies of the uploaded files, filled by the getOSS callbacks. Its size gates the
     * submit button, and its paths become the comma-joined media string in submit.
     */
    List<LocalMedia> ossSelectList = new ArrayList<>();
    PublishWorkImageAdapter adapter;
    /**
     * Local files returned by the picker. onActivityResult replaces it wholesale, it is passed
     * back to the picker as the preselection, and the grid shows it.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    Context mContext;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.info_activity_publish_work;
    }

    @Override
    protected void initView() {
        mContext = this;
        tv_title.setText("发布作品");
        type = getIntent().getIntExtra("type", type);
        switch (type) {
            case 1:
                // Videos are laid out two per row and images three per row. Apart from that, both
                // branches build the same adapter with the add tile as its footer.
                GridLayoutManager manager1 = new GridLayoutManager(recy_image.getContext(), 2);
                recy_image.setLayoutManager(manager1);
                adapter = new PublishWorkImageAdapter(selectList, type, mContext);
                recy_image.setAdapter(adapter);
                adapter.addData(selectList);
                adapter.setFooterViewAsFlow(true);
                View videoAddTile = LayoutInflater.from(this).inflate(R.layout.layout_image_add_deault, null, false);
                adapter.setFooterView(videoAddTile);
                break;
            case 2:
                GridLayoutManager manager2 = new GridLayoutManager(recy_image.getContext(), 3);
                recy_image.setLayoutManager(manager2);
                adapter = new PublishWorkImageAdapter(selectList, type, mContext);
                recy_image.setAdapter(adapter);
                adapter.addData(selectList);
                adapter.setFooterViewAsFlow(true);
                View imageAddTile = LayoutInflater.from(this).inflate(R.layout.layout_image_add_deault, null, false);
                adapter.setFooterView(imageAddTile);
                break;
            default:
                break;
        }
        // The footer tile opens the gallery only after the permission check passes. Request code
        // 10 is the one onActivityResult handles as a media result.
        adapter.getFooterLayout().setOnClickListener(view -> {
            if (checkPermissionBoolean("需要相机和存储权限"))
                toSelPic(selectList, 10);
        });
    }

    @Override
    protected void setcontent() {
        ed_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Input longer than 1000 trimmed characters is cut back to its first 1000. Calling
                // setText here runs this watcher again, and on that second pass the length is
                // within range, so it stops.
                if (!StringUtil.isEmpty(ed_msg.getText().toString()) && ed_msg.getText().toString().trim().length() > 1000) {
                    ed_msg.setText(ed_msg.getText().toString().trim().substring(0, 1000));
                }
                // The counter shows the trimmed length, for example "12/1000". The submit button
                // state is recomputed on every edit.
                tv_text_count.setText(ed_msg.getText().toString().trim().length() + "/1000");
                submitTextBgChange();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Topics are fetched once, here; the response replaces topicListBeans.
        gettopicList();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_more_topic, R.id.tv_submit, R.id.tv_save_draft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://退出编辑弹窗
                BackHintDialog();
                break;
            case R.id.tv_more_topic://更多话题
                // The topic picker returns one TopicListBean under "bean"; it is handled in
                // onActivityResult.
                startActivityForResult(new Intent(mContext, SelectTopicListActivity.class), Cons.CODE_SELECT_TOPIC);
                break;
            case R.id.tv_submit://提交
                submit();
                break;
        }
    }

    //展示话题
    void showTopicList() {
        // The TagAdapter wraps the current topicListBeans reference, so it has to be rebuilt
        // whenever gettopicList replaces that list. Additions to the same list only need
        // notifyDataChanged.
        TagAdapter adapter = new TagAdapter<TopicListBean>(topicListBeans) {
            @Override
            public View getView(FlowLayout parent, int position, TopicListBean s) {
                System.out.println("----pos=" + position);
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_topic_tag, null);

                TextView item_type_name = v.findViewById(R.id.tv_text);
                item_type_name.setText(s.getNewsring_topic_name());
                // Selection is restored from ischeck, so a redraw keeps the user's choices.
                item_type_name.setSelected(s.isIscheck());

                // A tap flips the tag and writes the new state back to the bean at this position,
                // which is what submit later reads.
                item_type_name.setOnClickListener(view -> {
                    item_type_name.setSelected(!item_type_name.isSelected());
                    topicListBeans.get(position).setIscheck(item_type_name.isSelected());
                });

                return v;
            }
        };
        tagFlowLayout.setAdapter(adapter);
    }

    void submitTextBgChange() {
        // The button is enabled only when the caption has non-blank text and at least one upload
        // has finished. A file that is still uploading does not count.
        if (StringUtil.isEmpty(ed_msg.getText().toString()) || ed_msg.getText().toString().trim().length() <= 0 || ossSelectList.size() <= 0) {
            tv_submit.setAlpha(0.5f);
            tv_submit.setEnabled(false);
        } else {
            tv_submit.setAlpha(1f);
            tv_submit.setEnabled(true);
        }
    }

    //选择话题列表
    private void gettopicList() {
        HashMap<String, Object> map = new HashMap<>();
        // Page 1 with limit 3 asks for at most three topics; further topics come through the topic
        // picker.
        map.put("topic_type_id", -1);//话题分类id
        map.put("page", 1);//分页
        map.put("limit", 3);//条数
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringtopiclist, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().toString();
                    LogUtils.printJson("->", body, "话题列表");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<List<TopicListBean>> respBase = gson.fromJson(body, new TypeToken<BaseResponse<List<TopicListBean>>>() {
                        }.getType());
                        // On a valid response the fetched list replaces topicListBeans and the
                        // tags are rebuilt; otherwise the server message is shown. A parsing
                        // failure shows the generic network error.
                        if (Utils.checkData(respBase)) {
                            topicListBeans = respBase.getData();
                            showTopicList();
                        } else {
                            showToast(respBase.getMsg());
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }
        });
    }

    //提交内容
    void submit() {
        System.out.println("----ossselect.size=" + ossSelectList.size());
        // Paths are joined with commas in ossSelectList order, so two uploads give "urlA,urlB".
        // For images that order is the order in which the uploads finished.
        String mediaUrls = "";
        for (int i = 0; i < ossSelectList.size(); i++) {
            if (i > 0) {
                mediaUrls = mediaUrls + "," + ossSelectList.get(i).getPath();
            } else {
                mediaUrls = ossSelectList.get(i).getPath();
            }
        }
        System.out.println("------imageurl=" + mediaUrls);

        // Checked topic ids are joined the same way, so checked ids 3 and 7 give "3,7".
        String topics = "";
        for (int i = 0; i < topicListBeans.size(); i++) {
            if (topicListBeans.get(i).isIscheck()) {
                if (!StringUtil.isEmpty(topics)) {
                    topics = topics + "," + topicListBeans.get(i).getNewsring_topic_id();
                } else {
                    topics = topics + topicListBeans.get(i).getNewsring_topic_id();
                }
            }
        }

        // A joined string shorter than 10 characters counts as no media. The same message is shown
        // for videos.
        if (StringUtil.isEmpty(mediaUrls) || mediaUrls.length() < 10) {
            ToastShowUtils.showShortToast("请选择图片");
            return;
        }

        if (StringUtil.isEmpty(topics) || topics.length() < 1) {
            ToastShowUtils.showShortToast("请选择话题");
            return;
        }


        HashMap<String, Object> map = new HashMap<>();
        // type is also sent as the content kind. Video URLs go under the video field, and image
        // URLs go under the cover field.
        map.put("add_newsring_id", type);//内容类型（1：视频；2：图片）
        if (type == 1) {
            map.put("newsring_video_url", mediaUrls);//视频
        } else {
            map.put("newsring_cover_img", mediaUrls);//封面
        }

        map.put("newsring_topic_ids", topics);//话题ids
        // The caption is sent untrimmed, unlike the length shown in the counter.
        map.put("newsring_title", ed_msg.getText().toString());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringadd, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().toString();
                    LogUtils.printJson("->", body, "添加内容");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<Object> respBase = gson.fromJson(body, new TypeToken<BaseResponse<Object>>() {
                        }.getType());
                        // Only a checked response with code 200 opens the finish screen and closes
                        // this one.
                        if (Utils.checkData(respBase)) {
                            if (200 == respBase.getCode()) {
                                ToastShowUtils.showShortToast("添加成功");
                                startActivity(new Intent(mContext, PublishWorkFinishActivity.class));
                                finish();
                            }
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }
        });
    }

    //选择图像
    private void toSelPic(List<LocalMedia> oldList, int resultcode) {
        // Videos are limited to one pick and images to nine. Passing oldList preselects the
        // current local picks, so reopening the gallery edits the previous selection rather than
        // adding to it.
        PictureSelector.create(this)
                .openGallery(type == 1 ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .maxSelectNum(type == 1 ? 1 : 9)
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
                .selectionMedia(oldList)
                .forResult(resultcode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10: //图片
                    // Each new pick drops the earlier uploads and re-uploads the whole returned
                    // selection. Each upload gets its index so that a video result can be placed
                    // by position.
                    ossSelectList.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        if (type == 1) {
                            // Videos upload from the Android Q compatible path. Images upload from
                            // the compressed file when compression produced one, and otherwise
                            // from the original path.
                            getOSS(selectList.get(i).getAndroidQToPath(), i);
                        } else {
                            if (selectList.get(i).isCompressed()) {
                                getOSS(selectList.get(i).getCompressPath(), i);
                            } else {
                                getOSS(selectList.get(i).getPath(), i);
                            }
                        }
                    }
                    break;
                case Cons.CODE_SELECT_TOPIC: //话题
                    // The picked topic is matched by id against the loaded list. An existing entry
                    // is only checked, while a new one is checked and appended, so picking the
                    // same topic twice adds it once.
                    TopicListBean bean = (TopicListBean) data.getSerializableExtra("bean");
                    boolean isadd = true;
                    for (int i = 0; i < topicListBeans.size(); i++) {
                        if (topicListBeans.get(i).getNewsring_topic_id() == bean.getNewsring_topic_id()) {
                            isadd = false;
                            topicListBeans.get(i).setIscheck(true);
                            break;
                        }
                    }
                    if (isadd) {
                        bean.setIscheck(true);
                        topicListBeans.add(bean);
                    }

                    // If the topic request has not filled the tags yet, the adapter is built now;
                    // otherwise the existing adapter, which wraps this same list, is refreshed.
                    if (null == tagFlowLayout.getAdapter()) {
                        showTopicList();
                    } else {
                        tagFlowLayout.getAdapter().notifyDataChanged();
                    }
                    break;
            }
        }
    }

    //上传到oss
    void getOSS(String path, int position) {
        // Each call creates its own OssService and starts the upload immediately. Only a progress
        // value of 100 or more counts as completion, and it triggers the list update.
        showLoading(getResources().getString(R.string.uploading));
        OssService ossService = new OssService(mContext);
        ossService.initOSSClient();
        // type 2 uploads as an image and any other type as mp4. The returned key is later turned
        // into a URL with getUrl.
        String fileurl = type == 2 ? ossService.beginupload(mContext, path) : ossService.beginuploadMp4(mContext, path);
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                System.out.println("上传进度：" + progress);
                if (progress >= 100) {
                    String url = ossService.getUrl(fileurl);
                    System.out.println("-----url=" + url);
                    // The lists and the adapter are only changed on the UI thread, whatever thread
                    // delivers the progress callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            switch (type) {
                                case 1:
                                    LocalMedia video = new LocalMedia();
                                    video.setCutPath(url);
                                    video.setPath(url);
                                    video.setCompressPath(url);

                                    // A video result replaces the slot at its index when that slot
                                    // exists and is appended otherwise; with one video allowed,
                                    // this is slot 0.
                                    if (position < ossSelectList.size()) {
                                        ossSelectList.set(position, video);
                                    } else {
                                        ossSelectList.add(video);
                                    }
                                    // The grid keeps showing the local selectList; the uploaded
                                    // copies are only used for submitting.
                                    adapter.setNewData(selectList);
                                    break;
                                case 2:
                                    LocalMedia image = new LocalMedia();
                                    image.setCutPath(url);
                                    image.setPath(url);
                                    image.setCompressPath(url);

                                    ossSelectList.add(image);
                                    adapter.setNewData(selectList);
                                    break;
                            }
                            // The loading dialog is hidden once every picked item has finished
                            // uploading.
                            if (ossSelectList.size() >= selectList.size()) {
                                hideLoading();
                            }
                            //限制
                            if (type == 2 && adapter.getItemCount() >= 9 ||
                                    type == 1 && adapter.getItemCount() >= 1) {
                                // Removing the add tile stops further picks once nine images or
                                // one video are shown, and nothing in this class adds the tile
                                // back.
                                adapter.setFooterViewAsFlow(false);
                                adapter.removeAllFooterView();
                            }
                            adapter.notifyDataSetChanged();
                            // Each finished upload rechecks the submit button, because
                            // ossSelectList has grown.
                            submitTextBgChange();
                        }
                    });
                }
            }
        });
    }

    //保存数据
    void BackHintDialog() {
        // "Save" simulates a tap on the submit button, so saving means publishing. "Cancel" closes
        // the screen without sending anything.
        new AlertDialog(mContext).builder()
                .setContentMsg("是否保存此作品？")
                .setConfirm("保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_submit.performClick();
                    }
                })
                .setCancel("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back shows the same confirm dialog as the back icon instead of closing immediately.
        BackHintDialog();
    }
}
