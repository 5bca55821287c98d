/*
 * Shows one post by its newsring_id from the launching intent, with either a video player or an
 * image banner, its author, and a two-level comment list, and lets the user comment, reply, copy,
 * report and complain. setcontent starts the detail and comment-list requests independently, so
 * either callback can run first. The detail result is kept in bean, which the complaint and report
 * actions read later. Posting goes through the bottom EditText: reply buttons set its hint and
 * parent_comment_id, the editor listener reads both on the Done action, and a touch outside the
 * field resets them. A successful post reloads and rebuilds the whole comment list.
 */
package com.alvifen.union.ui.information;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stx.xhb.xbanner.XBanner;
import com.alvifen.union.R;
import com.alvifen.union.adapter.MultiTypeAdapter;
import com.alvifen.union.adapter.info.WorkCommentListFirstAdapter;
import com.alvifen.union.adapter.info.WorkCommentListSecondAdapter;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.databinding.ItemWorkCommentListFirstBinding;
import com.alvifen.union.databinding.ItemWorkCommentListSecondBinding;
import com.alvifen.union.mvp.model.info.ImageBaseBannerInfo;
import com.alvifen.union.mvp.model.info.WorkCommentListBean;
import com.alvifen.union.mvp.model.info.WorkDetailBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.CircleImageView;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.ToolUtil;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.SpannableFoldTextView;
import com.alvifen.union.widget.WorkCommentAllListDialog;
import com.alvifen.union.widget.WorkCommnetPlayDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail screen for a single post. Views are bound by ButterKnife from the layout returned by
 * setLayoutInflateID, and the base class calls initView and setcontent.
 */
public class WorkDetailActivity extends BaseNewActivity implements View.OnClickListener {

    /**
     * Set to this activity in initView and used as the context for requests, dialogs and image
     * loading.
     */
    Context mContext;
    Activity mActivity;
    /**
     * Empty until showData finds a video URL; the full-screen button reads it when clicked.
     */
    String video_url = "";
    /**
     * Null until the detail request succeeds. The complaint button, the all-comments dialog and
     * the report action each check for null before reading it.
     */
    WorkDetailBean bean;
    /**
     * Holds the last comment list received; showWorkCommentList is given this same list and
     * indexes into it by adapter position.
     */
    List<WorkCommentListBean> commentListBeans;
    /**
     * parent_comment_id is set by the reply buttons and reset to -1 on a touch outside the input.
     * It is used only when the input hint contains 回复.
     */
    int newsring_id, parent_comment_id;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.iv_header_img_url)
    CircleImageView iv_header_img_url;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_top_focus_on)
    TextView tv_top_focus_on;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer video_player;
    @BindView(R.id.tv_newsring_title)
    SpannableFoldTextView tv_newsring_title;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.recy_comment)
    RecyclerView recy_comment;
    @BindView(R.id.ll_all_comment)
    LinearLayout ll_all_comment;
    @BindView(R.id.ed_comment_msg_bottom)
    EditText ed_comment_msg_bottom;
    @BindView(R.id.v_line)
    View v_line;

    /**
     * Handles the back arrow, the complaint icon and the all-comments row, all bound through
     * ButterKnife.
     */
    @OnClick({R.id.iv_back, R.id.iv_del, R.id.ll_all_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // In landscape the first back press releases the forced orientation instead of
                // closing, so the screen returns to the sensor's choice and a second press
                // finishes.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                } else {
                    finish();
                }
                break;
            case R.id.iv_del:
                // The complaint dialog is built only when the detail has loaded with at least one
                // complaint type; otherwise the tap does nothing.
                if (bean != null && bean.getArea_complaint_type_list() != null && bean.getArea_complaint_type_list().size() > 0) {
                    List<View.OnClickListener> listonclick = new ArrayList<>();
                    List<String> listIcon = new ArrayList<>();
                    List<String> listTitle = new ArrayList<>();
                    for (int i = 0; i < bean.getArea_complaint_type_list().size(); i++) {
                        // The loop index is copied to a final local because the anonymous listener
                        // cannot capture the changing i.
                        final int finalI = i;
                        listonclick.add(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends the chosen complaint type for this post; toComplaint
                                // closes the screen when the server answers with HTTP 200.
                                toComplaint(bean.getArea_complaint_type_list().get(finalI).getComplaint_id(), bean.getArea_newsring_info().getNewsring_id());
                            }
                        });
                        listIcon.add(bean.getArea_complaint_type_list().get(i).getComplaint_iocn());
                        listTitle.add(bean.getArea_complaint_type_list().get(i).getComplaint_title());
                    }
                    // The three lists are filled in the same loop, so index k of icons, titles and
                    // listeners all describe the same complaint type.
                    new WorkCommnetPlayDialog(mContext).additems(listIcon, listTitle, listonclick).show();
                }
                break;
            case R.id.ll_all_comment:
                // Uses bean from the detail request, which runs independently of the comment list
                // that makes this row visible, so no complaint types are passed until it has loaded.
                new WorkCommentAllListDialog(mContext,mActivity, newsring_id, bean != null ? bean.getArea_complaint_type_list() : null).show();
                break;
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_work_detail;
    }


    /**
     * Runs before setcontent, so the listeners are attached before any data arrives.
     */
    @Override
    protected void initView() {
        mContext = this;
        mActivity = this;
        // ADJUST_PAN shifts the window when the keyboard opens instead of resizing the layout, and
        // ALWAYS_HIDDEN keeps the keyboard closed when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ed_comment_msg_bottom.setOnEditorActionListener(editorActionListener(ed_comment_msg_bottom));

        // The focus listener is empty, so focus changes have no effect of their own here.
        ed_comment_msg_bottom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Builds the Done-key handler for an input field. Blank text (after trimming) gives a prompt
     * toast. A hint containing 回复 makes the post a reply to parent_comment_id; any other hint
     * posts a top-level comment with -1. For example, after tapping reply on comment 57 the hint
     * reads 回复 plus a nickname, so addComment(57, ...) sends parent_comment_id=57.
     */
    TextView.OnEditorActionListener editorActionListener(final EditText editText) {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions, and Enter key events that arrive with a different action id,
                // fall through without posting.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!StringUtil.isEmpty(editText.getText().toString().trim())) {
                        // The hint is the signal for reply mode, so anything that changes the hint
                        // changes where the next post goes.
                        if (editText.getId() == ed_comment_msg_bottom.getId() && ed_comment_msg_bottom.getHint().toString().contains("回复")) {
                            addComment(parent_comment_id, editText);
                        } else {
                            addComment(-1, editText);
                        }
                    } else {
                        ToastShowUtils.showShortToast("说点什么吧 ～");
                    }
                }
                // Returning false leaves the event unconsumed, so the default handling of the
                // action still runs after the post is started.
                return false;
            }
        };
    }

    @Override
    protected void setcontent() {
        // A missing extra gives 0, which is sent as the post id in all requests.
        newsring_id = getIntent().getIntExtra("newsring_id", 0);
        // The two requests are not chained. The comment list can appear before the detail, and the
        // all-comments row can be tapped while bean is still null.
        getData();
        getWorkCommentList();
    }

    /**
     * Fills the header and chooses between the video layout and the banner. Each section is
     * skipped when its part of the response is null.
     */
    void showData(WorkDetailBean bean) {
        if (bean.getArea_user_info() != null) {
            GlideUtils.showImg(mContext, bean.getArea_user_info().getHeader_img_url(), iv_header_img_url);
            tv_nick_name.setText(bean.getArea_user_info().getNick_name());
            // The label is shown only when is_follow is exactly 1; any other value hides it.
            if (bean.getArea_user_info().getIs_follow() == 1) {
                tv_top_focus_on.setVisibility(View.VISIBLE);
            } else {
                tv_top_focus_on.setVisibility(View.GONE);
            }
        }
        if (bean.getArea_newsring_info() != null) {
            tv_date.setText(bean.getArea_newsring_info().getUpdate_date());
            tv_newsring_title.setText(bean.getArea_newsring_info().getNewsring_title());
            // With comment_num 12 this reads 共12条评论.
            tv_comment_count.setText("共" + bean.getArea_newsring_info().getComment_num() + "条评论");

            // The video layout needs both a cover list and a non-empty video URL. It takes the
            // first cover, when there is one, as the thumbnail.
            if (bean.getArea_newsring_info().getNewsring_cover_img() != null && !StringUtil.isEmpty(bean.getArea_newsring_info().getNewsring_video_url())) {
                // The video layout hides the banner entirely, so a post with a video never shows
                // its cover images as a banner.
                banner.setVisibility(View.GONE);
                video_player.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(bean.getArea_newsring_info().getNewsring_video_url())) {
                    video_url = bean.getArea_newsring_info().getNewsring_video_url();
                    // The GSY player is given the URL with no title; the title view is hidden just
                    // below.
                    video_player.setUp(video_url, true, "");
                    // A fresh ImageView is built as the thumbnail so the cover shows before
                    // playback starts; with an empty cover list it stays blank.
                    ImageView imageView = new ImageView(this);
                    if (!bean.getArea_newsring_info().getNewsring_cover_img().isEmpty()) {
                        GlideUtils.showImg(mContext, bean.getArea_newsring_info().getNewsring_cover_img().get(0), imageView);
                    }
                    video_player.setThumbImageView(imageView);
                    // The player's own title and back button are hidden, so the activity's back
                    // arrow is the visible way out.
                    video_player.getTitleTextView().setVisibility(View.GONE);
                    video_player.getBackButton().setVisibility(View.GONE);

                    // Full screen is handled by a separate activity that is given the URL and the
                    // first cover image, if any, not by the player's own full-screen mode.
                    video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(mContext, VidelFullActivity.class).
                                    putExtra("video_url", video_url).
                                    putExtra("image_url", bean.getArea_newsring_info().getNewsring_cover_img().isEmpty() ? "" : bean.getArea_newsring_info().getNewsring_cover_img().get(0)));
                        }
                    });

                    // The listener routes the player's back button to onBackPressed, which
                    // detaches player callbacks before the activity closes.
                    video_player.getBackButton().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });

                    // Playback starts as soon as the detail is shown, without a tap.
                    video_player.startPlayLogic();
                }
            } else {
                video_player.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                // Banner items get their list index as id, which matches the position used later
                // to read the cover URL.
                List<ImageBaseBannerInfo> datas = new ArrayList<>();
                // The null check is part of the loop condition, so a null cover list leaves the
                // banner with no items instead of throwing.
                for (int i = 0; bean.getArea_newsring_info().getNewsring_cover_img() != null && i < bean.getArea_newsring_info().getNewsring_cover_img().size(); i++) {
                    ImageBaseBannerInfo info = new ImageBaseBannerInfo();
                    info.setId(i);
                    info.setImage(bean.getArea_newsring_info().getNewsring_cover_img().get(i));
                    datas.add(info);

                    // Each cover is also loaded as a bitmap to fit the banner height. The banner
                    // shrinks to the bitmap's height when that is smaller than its current height.
                    // Because every image can shrink it further, the banner ends at the smallest
                    // such height: with a banner of 800 px and images of 700 and 600, it ends at
                    // 600 whichever arrives first.
                    Glide.with(this).asBitmap().load(info.getImage()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource.getHeight() < banner.getHeight()) {
                                ViewGroup.LayoutParams para = banner.getLayoutParams();
                                // Only the height is changed, so the banner keeps its width.
                                para.height = resource.getHeight();
                                banner.setLayoutParams(para);
                            }
                        }
                    });
                }

                //设置图片集合
                banner.setBannerData(R.layout.layout_work_detail_image_items, datas);
                //加载数据
                banner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        //数据绑定
                        ImageView images = view.findViewById(R.id.iv_images);
                        // The image is read from bean by position, not from the model, and
                        // ic_energy_defaut is the placeholder while it loads.
                        GlideUtils.showImg(mContext, bean.getArea_newsring_info().getNewsring_cover_img().get(position), com.alvifen.union.R.mipmap.ic_energy_defaut, images);
                    }
                });
                //设置XBanner点击事件监听
                banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                    }
                });
            }
        }

    }

    /**
     * Builds a new outer adapter on every call. addComment calls this again after a post, so every
     * row is rebound and any expanded replies are dropped.
     */
    void showWorkCommentList(List<WorkCommentListBean> comments) {
        // A new layout manager is also set each time, replacing the one from the previous call.
        recy_comment.setLayoutManager(new LinearLayoutManager(recy_comment.getContext()));
        MultiTypeAdapter adapter = new MultiTypeAdapter() {
            @Override
            public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                // Only first-level rows are handled here; the binding type is used to tell them
                // apart from other row types.
                if (holder.getbinding() instanceof ItemWorkCommentListFirstBinding) {

                    // position indexes comments directly, which holds because the adapter is
                    // filled from comments in the same order below.
                    WorkCommentListBean item = comments.get(position);

                    GlideUtils.showImg(mContext, item.getUser_info().getHeader_img_url(), ((ItemWorkCommentListFirstBinding) holder.getbinding()).ivNiv);
                    GlideUtils.showImg(mContext, item.getUser_info().getTag_img(), 0, ((ItemWorkCommentListFirstBinding) holder.getbinding()).ivTagImg);
                    ((ItemWorkCommentListFirstBinding) holder.getbinding()).tvDateIp.setText(item.getCreate_date() + " · " + item.getIp_info());
                    ((ItemWorkCommentListFirstBinding) holder.getbinding()).tvCommentContent.setText(item.getComment_content());

                    ((ItemWorkCommentListFirstBinding) holder.getbinding()).tvReply.setOnClickListener(view -> {
                        // The 回复 prefix switches the editor listener into reply mode for this
                        // comment.
                        ed_comment_msg_bottom.setHint("回复" + item.getUser_info().getNick_name());
                        ToolUtil.showSoftInputFromWindow(mActivity, ed_comment_msg_bottom);
                        // The id is stored after the keyboard is asked to open, but before the
                        // Done key can be pressed, so the next reply goes to this comment.
                        parent_comment_id = item.getComment_id();
                    });

                    ((ItemWorkCommentListFirstBinding) holder.getbinding()).llCommentBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // A long press opens the copy, delete and report sheet for this
                            // top-level comment.
                            commentPlayDialog(item.getComment_content(), item.getComment_id(), item.getNewsring_id());
                            return true;
                        }
                    });

                    // The more-replies row shows when the server reports at least one reply, which
                    // is also when recyChild gets its adapter below.
                    if (item.getComment_num() > 0) {
                        ((ItemWorkCommentListFirstBinding) holder.getbinding()).llMoreComment.setVisibility(View.VISIBLE);
                    } else {
                        ((ItemWorkCommentListFirstBinding) holder.getbinding()).llMoreComment.setVisibility(View.GONE);
                    }
                    ((ItemWorkCommentListFirstBinding) holder.getbinding()).llMoreComment.setOnClickListener(view -> {
                        // Fetches the next page of replies into this row's child adapter. The page
                        // is advanced right after the request starts, whatever the result, so
                        // repeated taps ask for successive pages. For example, a page of 1
                        // requests page 1 and leaves 2 for the next tap.
                        getMoreWorkCommentList(item.getPage(), item.getComment_id(), (MultiTypeAdapter) ((ItemWorkCommentListFirstBinding) holder.getbinding()).recyChild.getAdapter(), holder);
                        item.setPage(item.getPage() + 1);
                    });
                    // The child list is set up when there are replies or an author comment with
                    // user info, even though it starts with only the author comment; fetched pages
                    // are added later.
                    if (item.getComment_num() > 0 || (item.getAuthor_comment_info() != null && item.getAuthor_comment_info().getUser_info() != null)) {
                        RecyclerView recyclerView = ((ItemWorkCommentListFirstBinding) holder.getbinding()).recyChild;
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                        MultiTypeAdapter adapter = new MultiTypeAdapter() {
                            @Override
                            public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
                                super.onBindViewHolder(holder, position);
                                if (holder.getbinding() instanceof ItemWorkCommentListSecondBinding) {
                                    // Child rows hold AuthorCommentInfoBean models, both from the
                                    // author comment and from fetched pages, so the cast matches
                                    // what is added.
                                    WorkCommentListBean.AuthorCommentInfoBean item_child = (WorkCommentListBean.AuthorCommentInfoBean) getModel(position);
                                    // Without user info the avatar and tag image are left as they
                                    // were and the text is still filled.
                                    if (item_child.getUser_info() != null) {
                                        GlideUtils.showImg(mContext, item_child.getUser_info().getHeader_img_url(), ((ItemWorkCommentListSecondBinding) holder.getbinding()).ivNiv);
                                        GlideUtils.showImg(mContext, item_child.getUser_info().getTag_img(), 0, ((ItemWorkCommentListSecondBinding) holder.getbinding()).ivTagImg);
                                    }
                                    ((ItemWorkCommentListSecondBinding) holder.getbinding()).tvDateIp.setText(item_child.getCreate_date() + " · " + item_child.getIp_info());
                                    ((ItemWorkCommentListSecondBinding) holder.getbinding()).tvCommentContent.setText(item_child.getComment_content());

                                    ((ItemWorkCommentListSecondBinding) holder.getbinding()).rlCommentBox.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            commentPlayDialog(item_child.getComment_content(), item_child.getComment_id(), item_child.getNewsring_id());
                                            return true;
                                        }
                                    });

                                    ((ItemWorkCommentListSecondBinding) holder.getbinding()).tvReply.setOnClickListener(view -> {
                                        // The hint changes only when the reply belongs to another
                                        // user. For the user's own reply it is left as it is, so
                                        // the post becomes a reply only if the hint already
                                        // contains 回复.
                                        if (getLoginBean().getUid() != item_child.getUid()) {
                                            ed_comment_msg_bottom.setHint("回复" + item_child.getUser_info().getNick_name());
                                        }
                                        ToolUtil.showSoftInputFromWindow(mActivity, ed_comment_msg_bottom);
                                        // The parent is the enclosing top-level comment, not the
                                        // reply that was tapped, so replies to a reply are
                                        // attached to the first-level comment.
                                        parent_comment_id = item.getComment_id();
                                    });
                                }
                            }
                        };
                        recyclerView.setAdapter(adapter);
                        if (item.getAuthor_comment_info() != null && item.getAuthor_comment_info().getUser_info() != null) {
                            // The author comment is added first, so it sits above any replies
                            // fetched later.
                            adapter.addItem(new WorkCommentListSecondAdapter(item.getAuthor_comment_info()));
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };
        recy_comment.setAdapter(adapter);
        // The new adapter starts empty; the clear only guards against leftover items.
        adapter.clearItems();
        for (int i = 0; i < comments.size(); i++) {
            adapter.addItem(new WorkCommentListFirstAdapter(comments.get(i)));
        }
        adapter.notifyDataSetChanged();

        // The all-comments row appears whenever at least one top-level comment is listed.
        if (adapter.getItemCount() > 0) {
            ll_all_comment.setVisibility(View.VISIBLE);
        } else {
            ll_all_comment.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the three-item sheet for a comment. Copy puts the plain text on the clipboard, delete
     * has no listener, and report opens ReportActivity with the post id, comment id and the
     * complaint types as JSON.
     */
    void commentPlayDialog(String str, int comment_id, int newsring_id) {
        new WorkCommnetPlayDialog(mContext)
                .addItem(R.mipmap.ic_comment_copy, "复制该评论内容", mContext.getResources().getColor(R.color.black), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, str));
                        showToast("已经复制");
                    }
                })
                .addItem(R.mipmap.ic_comment_del, "删除", mContext.getResources().getColor(R.color.black), null)
                .addItem(R.mipmap.ic_comment_report, "举报", mContext.getResources().getColor(R.color.color_FF3636), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ReportActivity.class);
                        intent.putExtra("newsring_id", newsring_id);
                        intent.putExtra("comment_id", comment_id);
                        // When the detail has not loaded, Gson writes the JSON text null for the
                        // complaint list.
                        intent.putExtra("bean", new Gson().toJson(bean != null ? bean.getArea_complaint_type_list() : null));
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * Loads the post detail. Only onSuccess is overridden. A reply that parses and passes
     * Utils.checkData is stored in bean and shown, and a parse failure shows the network-error
     * toast.
     */
    void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("newsring_id", newsring_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringinfo, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String strInfo = response.body().toString();
                    LogUtils.printJson("->", strInfo, "内容详情");
                    try {
                        // The anonymous TypeToken keeps the generic type, which Gson needs to
                        // build WorkDetailBean inside BaseResponse.
                        BaseResponse<WorkDetailBean> baseResponse = new Gson().fromJson(strInfo, new TypeToken<BaseResponse<WorkDetailBean>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            if (baseResponse.getData() != null) {
                                // bean is assigned before showData, so the click handlers and
                                // report action see the same object that was displayed.
                                bean = baseResponse.getData();
                                showData(bean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }
        });
    }

    /**
     * Loads the top-level comments for the post, with no paging parameters. It is also called
     * after each successful post to refresh the list.
     */
    void getWorkCommentList() {
        Map<String, Object> params = new HashMap<>();
        params.put("newsring_id", newsring_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringcommentlist, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String strInfo = response.body().toString();
                    LogUtils.printJson("->", strInfo, "评论列表");
                    try {
                        BaseResponse<List<WorkCommentListBean>> baseResponse = new Gson().fromJson(strInfo, new TypeToken<BaseResponse<List<WorkCommentListBean>>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            if (baseResponse.getData() != null) {
                                // The field is replaced by the new list and that list is handed to
                                // showWorkCommentList.
                                commentListBeans = baseResponse.getData();
                                showWorkCommentList(commentListBeans);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }
        });
    }

    /**
     * Fetches one page of replies (limit 20) for a top-level comment and appends them to that
     * row's child adapter. holder is the first-level row whose more-replies row is hidden when the
     * page shows there is nothing left.
     */
    void getMoreWorkCommentList(int page, int comment_id, MultiTypeAdapter adapter, @NonNull MultiTypeAdapter.ItemViewHolder holder) {
        Map<String, Object> params = new HashMap<>();
        params.put("newsring_id", newsring_id);
        params.put("limit", 20);
        params.put("page", page);
        params.put("comment_id", comment_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringcommentmorelist, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String strInfo = response.body().toString();
                    LogUtils.printJson("->", strInfo, "更多评论");
                    try {
                        BaseResponse<List<WorkCommentListBean.AuthorCommentInfoBean>> baseResponse = new Gson().fromJson(strInfo, new TypeToken<BaseResponse<List<WorkCommentListBean.AuthorCommentInfoBean>>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            if (baseResponse.getData() != null) {
                                if (baseResponse.getData().size() > 0) {
                                    for (int i = 0; i < baseResponse.getData().size(); i++) {
                                        // Fetched replies are appended after anything already in
                                        // the child list, so pages stack in request order.
                                        adapter.addItem(new WorkCommentListSecondAdapter(baseResponse.getData().get(i)));
                                    }
                                    adapter.notifyDataSetChanged();
                                    // a page shorter than the requested limit means there is nothing more to load
                                    if (baseResponse.getData().size() < 20) {
                                        ((ItemWorkCommentListFirstBinding) holder.getbinding()).llMoreComment.setVisibility(View.GONE);
                                    }
                                } else {
                                    ((ItemWorkCommentListFirstBinding) holder.getbinding()).llMoreComment.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure hides the more-replies row as well, so a bad response
                        // ends paging for that comment.
                        e.printStackTrace();
                        showToast(getResources().getString(R.string.net_error));
                        ((ItemWorkCommentListFirstBinding) holder.getbinding()).llMoreComment.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Posts the text as a comment on the post, as a reply when parentCommentId is 0 or more; -1
     * leaves the parent out. The text is sent as typed, not trimmed, even though the emptiness
     * check trims it.
     */
    void addComment(int parentCommentId, EditText editText) {
        Map<String, Object> params = new HashMap<>();
        params.put("newsring_id", newsring_id);
        params.put("comment_content", editText.getText().toString());
        if (parentCommentId >= 0) {
            params.put("parent_comment_id", parentCommentId);
        }
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringcommentadd, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String strInfo = response.body().toString();
                    LogUtils.printJson("->", strInfo, "添加评论/回复评论");
                    try {
                        BaseResponse<Object> baseResponse = new Gson().fromJson(strInfo, new TypeToken<BaseResponse<Object>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            // The body code must be 200 as well as passing checkData. Only then is
                            // the input cleared, the hint reset (leaving reply mode) and the list
                            // reloaded.
                            if (baseResponse.getCode() == 200) {
                                ToastShowUtils.showShortToast("评论成功");
                                editText.setText("");
                                ed_comment_msg_bottom.setHint("说点什么吧 ～");
                                getWorkCommentList();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }
        });
    }

    /**
     * Files a complaint against the post with complaint_type 2. The body is logged but not parsed.
     */
    void toComplaint(int complaint_id, int newsring_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("complaint_id", complaint_id);
        params.put("newsring_id", newsring_id);
        params.put("complaint_type", 2);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringcomplaint, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String strInfo = response.body();
                    LogUtils.printJson("->", strInfo, "投诉/举报");
                    // This checks the HTTP status rather than a code in the body, and on 200 the
                    // screen closes.
                    if (response.code() == 200) {
                        ToastShowUtils.showShortToast("操作成功");
                        finish();
                    }
                }
            }
        });
    }

    /**
     * On ACTION_DOWN outside the focused EditText, closes the keyboard and ends reply mode before
     * the touch is dispatched normally. Other actions reach the window and then onTouchEvent, the
     * same path the base dispatch takes.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // imm is only checked for null; the hiding itself goes through ToolUtil.
                if (imm != null) {
                    ToolUtil.hideSoftInputFromWindow(mActivity, ed_comment_msg_bottom);

                    if (ed_comment_msg_bottom != null) {
                        ed_comment_msg_bottom.clearFocus();
                        ed_comment_msg_bottom.setHint("说点什么吧 ～");
                        // Resetting to -1, together with the plain hint, makes the next Done post
                        // a top-level comment.
                        parent_comment_id = -1;
                    }
                }
            }
            // The touch is still passed on after the keyboard closes, so it also reaches the view
            // that was tapped.
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true when the focused view is an EditText and the touch falls outside its bounds in
     * window coordinates. Edges count as outside because the comparisons are strict. For a field
     * at left 0, top 1800, 1080 wide and 120 high, a touch at y 1750 returns true, and one at y
     * 1850 returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // The field is replaced by whichever EditText has focus, so the later hint, focus and
            // reply reads act on that view.
            ed_comment_msg_bottom = (EditText) v;
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // A non-EditText focus, or no focus, never closes the keyboard.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video pauses whenever the screen leaves the foreground, including while
        // VidelFullActivity is on top.
        video_player.onVideoPause();
    }

    @Override
    public void onBackPressed() {
        // The player's callbacks are cleared first so none of them run while the activity is
        // closing.
        video_player.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base teardown, which frees playback resources when the
        // activity is destroyed.
        video_player.release();
        super.onDestroy();
    }
}
