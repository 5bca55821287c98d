/*
 * Shows a bottom-anchored dialog listing the comments of one item, identified by newsring_id, with
 * nested replies, and lets the user post a comment or reply from a single input field. The
 * constructor binds the views and calls getWorkCommentList, whose response feeds
 * showWorkCommentList. Each top-level row can page in more replies through getMoreWorkCommentList,
 * and a long press opens the action menu from commentPlayDialog. The parent_comment_id field and
 * the input's hint together decide whether submitting posts a new comment or a reply. addComment
 * reloads the whole list after a successful post, and a touch outside the focused input hides the
 * keyboard and leaves reply mode.
 */
package com.alvifen.union.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.adapter.MultiTypeAdapter;
import com.alvifen.union.adapter.info.WorkCommentListFirstAdapter;
import com.alvifen.union.adapter.info.WorkCommentListSecondAdapter;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.databinding.ItemWorkCommentListFirstBinding;
import com.alvifen.union.databinding.ItemWorkCommentListSecondBinding;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.info.AreaComplaintTypeListBean;
import com.alvifen.union.mvp.model.info.WorkCommentListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.information.ReportActivity;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.ToolUtil;
import com.alvifen.union.util.Utils;

import java.util.HashMap;
import java.util.List;

public class WorkCommentAllListDialog extends Dialog {

    Activity mActivity;
    Context mContext;
    ImageView iv_cancel;
    RecyclerView recy_comment;
    TextView tv_comment_count;
    EditText ed_comment_msg_bottom;
    LoginBean loginBean;
    /**
     * Sent with every request, so the list, the paging and the posts all address the same item.
     */
    int newsring_id;
    /**
     * The comment being replied to. The reply buttons set it, a touch outside the input sets it to
     * -1, and it starts at the Java default of 0.
     */
    int parent_comment_id;
    /**
     * The last list loaded by getWorkCommentList. getMoreWorkCommentList advances page counters on
     * these same bean objects, and the row binders read those counters at tap time.
     */
    List<WorkCommentListBean> commentListBeans;
    /**
     * Complaint categories, passed on to the report screen as JSON.
     */
    List<AreaComplaintTypeListBean> areaComplaintTypeListBeans;

    public WorkCommentAllListDialog(@NonNull Context context, Activity activity, int newsring_id, List<AreaComplaintTypeListBean> areaComplaintTypeListBeans) {
        super(context, R.style.FullDialog);
        mContext = context;
        mActivity = activity;
        this.newsring_id = newsring_id;
        this.areaComplaintTypeListBeans = areaComplaintTypeListBeans;

        setContentView(R.layout.dialog_work_comment_all_list);

        // Full width and bottom gravity make the dialog sit as a sheet along the lower edge of the
        // screen. The transparent background lets the layout's own shape show.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setCanceledOnTouchOutside(true);
        loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        iv_cancel = findViewById(R.id.iv_cancel);
        recy_comment = findViewById(R.id.recy_comment);
        tv_comment_count = findViewById(R.id.tv_comment_count);
        ed_comment_msg_bottom = findViewById(R.id.ed_comment_msg_bottom);

        iv_cancel.setOnClickListener(v -> {
            dismiss();
        });
        // Single line plus the done action make the enter key raise IME_ACTION_DONE instead of
        // inserting a newline, and that action is the only path that sends a comment.
        ed_comment_msg_bottom.setImeOptions(EditorInfo.IME_ACTION_DONE);
        ed_comment_msg_bottom.setSingleLine(true);
        ed_comment_msg_bottom.setOnEditorActionListener(editorActionListener(ed_comment_msg_bottom));
        // Started last because the callback writes into recy_comment, which must already be bound.
        getWorkCommentList();
    }

    /**
     * Sends the text when the keyboard's done action fires. Reply mode is detected from the hint:
     * the reply buttons set it to the reply prefix plus a nickname, so a hint containing that
     * prefix sends parent_comment_id. For example, tapping reply on comment 42 and then pressing
     * done posts with parent 42, while the default hint posts with -1, which addComment leaves out
     * of the request.
     */
    TextView.OnEditorActionListener editorActionListener(EditText edit) {
        return new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    System.out.println("------哈哈");
                    // Whitespace-only input counts as empty and only shows a prompt toast.
                    if (!StringUtil.isEmpty(edit.getText().toString().trim())) {
                        if (edit.getId() == ed_comment_msg_bottom.getId() && ed_comment_msg_bottom.getHint().toString().contains("回复")) {
                            addComment(parent_comment_id, edit);
                        } else {
                            addComment(-1, edit);
                        }
                    } else {
                        ToastShowUtils.showShortToast("说点什么吧 ～");
                    }
                }
                // Returning false leaves the event to the default handling as well.
                return false;
            }
        };
    }


    /**
     * Rebuilds the whole list from bean. Each call makes a new top adapter and a new childAdapters
     * map, so after a reload, for instance after posting, reply pages already loaded are dropped
     * and each row starts again with only its author comment. Row positions map one to one onto
     * bean because the loop at the end adds one row per bean, in order.
     */
    void showWorkCommentList(List<WorkCommentListBean> bean) {
        recy_comment.setLayoutManager(new LinearLayoutManager(recy_comment.getContext()));
        // Child adapters keyed by comment id, so a row rebound after scrolling gets back the
        // replies it already loaded instead of a fresh list.
        HashMap<Integer, MultiTypeAdapter> childAdapters = new HashMap<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter() {
            @Override
            public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (holder.getbinding() instanceof ItemWorkCommentListFirstBinding) {
                    // The position indexes bean directly, which holds only while the adapter's
                    // rows come from bean in the same order.
                    WorkCommentListBean item = bean.get(position);
                    GlideUtils.showImg(mContext,item.getUser_info().getHeader_img_url(),((ItemWorkCommentListFirstBinding) holder.getbinding()).ivNiv);
                    GlideUtils.showImg(mContext,item.getUser_info().getTag_img(),0,((ItemWorkCommentListFirstBinding) holder.getbinding()).ivTagImg);
                    ((ItemWorkCommentListFirstBinding) holder.getbinding()).tvDateIp.setText(item.getCreate_date() + " · " + item.getIp_info());
                    ((ItemWorkCommentListFirstBinding) holder.getbinding()).tvCommentContent.setText(item.getComment_content());
                    ((ItemWorkCommentListFirstBinding) holder.getbinding()).tvReply.setOnClickListener(view -> {
                        // Switches the input into reply mode: the hint carries the reply prefix
                        // that the editor listener checks, and parent_comment_id names this
                        // comment.
                        ed_comment_msg_bottom.setHint("回复" + item.getUser_info().getNick_name());
                        ToolUtil.showSoftInputFromWindow(mActivity, ed_comment_msg_bottom);
                        parent_comment_id = item.getComment_id();
                    });
                    ((ItemWorkCommentListFirstBinding) holder.getbinding()).llCommentBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            commentPlayDialog(item.getComment_content(), item.getComment_id(), item.getNewsring_id());
                            // Returning true consumes the long press so no click follows it.
                            return true;
                        }
                    });
                    // The more link shows only when the server reports replies for this comment.
                    if (item.getComment_num() > 0) {
                        ((ItemWorkCommentListFirstBinding) holder.getbinding()).llMoreComment.setVisibility(View.VISIBLE);
                    } else {
                        ((ItemWorkCommentListFirstBinding) holder.getbinding()).llMoreComment.setVisibility(View.GONE);
                    }
                    ((ItemWorkCommentListFirstBinding) holder.getbinding()).llMoreComment.setOnClickListener(v -> {
                        // Passes the child adapter attached to this row so that fetched pages land
                        // under this comment. The bean's page is read at tap time, after any
                        // earlier successful fetch has advanced it.
                        getMoreWorkCommentList(item.getPage(), item.getComment_id(), (MultiTypeAdapter) ((ItemWorkCommentListFirstBinding) holder.getbinding()).recyChild.getAdapter(), holder);
                        // The bean's page moves forward only when the request succeeds, so a
                        // failed page is asked for again on the next tap.
                    });
                    RecyclerView recyChild = ((ItemWorkCommentListFirstBinding) holder.getbinding()).recyChild;
                    recyChild.setLayoutManager(new LinearLayoutManager(recyChild.getContext()));
                    // A comment bound again reuses its cached adapter. Only a miss builds a new
                    // adapter and seeds it.
                    MultiTypeAdapter cachedChild = childAdapters.get(item.getComment_id());
                    if (cachedChild != null) {
                        recyChild.setAdapter(cachedChild);
                    } else {
                        MultiTypeAdapter childAdapter = new MultiTypeAdapter() {
                            @Override
                            public void onBindViewHolder(@NonNull ItemViewHolder childHolder, int position) {
                                super.onBindViewHolder(childHolder, position);
                                if (childHolder.getbinding() instanceof ItemWorkCommentListSecondBinding) {
                                    // Child rows hold AuthorCommentInfoBean models, both the
                                    // seeded author comment and the fetched pages, so the cast
                                    // covers every row added here.
                                    WorkCommentListBean.AuthorCommentInfoBean item_child = (WorkCommentListBean.AuthorCommentInfoBean) getModel(position);
                                    // User info can be missing on a reply. In that case the avatar
                                    // and tag views keep whatever the recycled view last showed,
                                    // while the date and text are still set.
                                    if (item_child.getUser_info() != null) {
                                        GlideUtils.showImg(mContext,item_child.getUser_info().getHeader_img_url(),((ItemWorkCommentListSecondBinding) childHolder.getbinding()).ivNiv);
                                        GlideUtils.showImg(mContext,item_child.getUser_info().getTag_img(),0,((ItemWorkCommentListSecondBinding) childHolder.getbinding()).ivTagImg);

                                    }
                                    ((ItemWorkCommentListSecondBinding) childHolder.getbinding()).tvDateIp.setText(item_child.getCreate_date() + " · " + item_child.getIp_info());
                                    ((ItemWorkCommentListSecondBinding) childHolder.getbinding()).tvCommentContent.setText(item_child.getComment_content());
                                    ((ItemWorkCommentListSecondBinding) childHolder.getbinding()).rlCommentBox.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            commentPlayDialog(item_child.getComment_content(), item_child.getComment_id(), item_child.getNewsring_id());
                                            return true;
                                        }
                                    });
                                    ((ItemWorkCommentListSecondBinding) childHolder.getbinding()).tvReply.setOnClickListener(view -> {
                                        // Without user info the hint is left as it was. If it is
                                        // still the default, the editor listener then sends a new
                                        // comment even though parent_comment_id has been set.
                                        if (item_child.getUser_info() != null) {
                                            ed_comment_msg_bottom.setHint("回复" + item_child.getUser_info().getNick_name());
                                        }
                                        ToolUtil.showSoftInputFromWindow(mActivity, ed_comment_msg_bottom);
                                        parent_comment_id = item_child.getComment_id();
                                    });
                                }
                            }
                        };
                        recyChild.setAdapter(childAdapter);
                        // Cached right after creation, so later binds of this comment skip seeding
                        // and the author row is not added twice.
                        childAdapters.put(item.getComment_id(), childAdapter);

                        // When there is an author comment, the child list starts with it as its
                        // only row. Pages from the more link are appended after it.
                        if (item.getAuthor_comment_info() != null && item.getAuthor_comment_info().getUser_info() != null) {
                            childAdapter.addItem(new WorkCommentListSecondAdapter(item.getAuthor_comment_info()));
                        }
                        childAdapter.notifyDataSetChanged();

                    }
                }

            }
        };
        // The adapter is attached before its items are added; the notifyDataSetChanged below then
        // draws them all.
        recy_comment.setAdapter(adapter);
        adapter.clearItems();
        for (int i = 0; i < bean.size(); i++) {
            adapter.addItem(new WorkCommentListFirstAdapter(bean.get(i)));
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Opens the long-press action menu for one comment, with rows for copy, delete and report.
     * Every row closes the menu after running its own listener.
     */
    void commentPlayDialog(String content, int comment_id, int newsring_id) {
        new WorkCommnetPlayDialog(mContext)
                .addItem(R.mipmap.ic_comment_copy, "复制该评论内容", mContext.getResources().getColor(R.color.black), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Only the comment text goes to the clipboard, with no label.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, content));
                        ToastShowUtils.showShortToast("已经复制");
                    }
                })
                .addItem(R.mipmap.ic_comment_del, "删除", mContext.getResources().getColor(R.color.black), null)
                .addItem(R.mipmap.ic_comment_report, "举报", mContext.getResources().getColor(R.color.color_FF3636), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ReportActivity.class);
                        intent.putExtra("newsring_id", newsring_id);
                        intent.putExtra("comment_id", comment_id);
                        // The complaint types travel as one JSON string extra. This comment dialog
                        // is then closed too.
                        intent.putExtra("bean", new Gson().toJson(areaComplaintTypeListBeans));
                        mContext.startActivity(intent);
                        dismiss();
                    }
                })
                .show();
    }


    /**
     * Loads the top-level comments for newsring_id and hands them to showWorkCommentList. The
     * screen stays unchanged when the body is missing, the check fails, the data is null or
     * parsing throws; the exception is only printed.
     */
    void getWorkCommentList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("newsring_id", newsring_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringcommentlist, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Gson gson = new Gson();
                    String s = response.body().toString();
                    LogUtils.printJson("->", s, "评论列表");
                    try {
                        BaseResponse<List<WorkCommentListBean>> baseResponse = gson.fromJson(s, new TypeToken<BaseResponse<List<WorkCommentListBean>>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            if (baseResponse.getData() != null) {
                                // Stored before display because getMoreWorkCommentList later looks
                                // up beans here to advance their page.
                                commentListBeans = baseResponse.getData();
                                showWorkCommentList(commentListBeans);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Fetches one page of up to 20 replies to comment_id and appends them to adapter, the child
     * adapter of the tapped row. On success the matching bean's page becomes page + 1, so the next
     * tap asks for the following page. A full page of 20 keeps the more link visible; fewer, for
     * example 7, hides it, and so do an empty page and a parsing failure.
     */
    void getMoreWorkCommentList(int page, int comment_id, MultiTypeAdapter adapter, MultiTypeAdapter.ItemViewHolder holder) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("newsring_id", newsring_id);
        // This page size must match the 20 checked below, which decides whether more pages may
        // exist.
        params.put("limit", 20);
        params.put("page", page);
        params.put("comment_id", comment_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringcommentmorelist, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Gson gson = new Gson();
                    String s = response.body().toString();
                    LogUtils.printJson("->", s, "更多评论");
                    try {
                        BaseResponse<List<WorkCommentListBean.AuthorCommentInfoBean>> baseResponse = gson.fromJson(s, new TypeToken<BaseResponse<List<WorkCommentListBean.AuthorCommentInfoBean>>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            if (baseResponse.getData() != null) {
                                if (commentListBeans != null) {
                                    // Beans are matched by comment id rather than by position, and
                                    // every bean with that id is advanced.
                                    for (WorkCommentListBean b : commentListBeans) {
                                        if (b.getComment_id() == comment_id) {
                                            b.setPage(page + 1);
                                        }
                                    }
                                }
                                if (baseResponse.getData().size() > 0) {
                                    for (int i = 0; i < baseResponse.getData().size(); i++) {
                                        adapter.addItem(new WorkCommentListSecondAdapter(baseResponse.getData().get(i)));
                                    }
                                    adapter.notifyDataSetChanged();
                                    // A short page means the server has no further replies for
                                    // this comment.
                                    if (baseResponse.getData().size() < 20) {
                                        ((ItemWorkCommentListFirstBinding) holder.getbinding()).llMoreComment.setVisibility(View.GONE);
                                    }
                                } else {
                                    ((ItemWorkCommentListFirstBinding) holder.getbinding()).llMoreComment.setVisibility(View.GONE);
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ItemWorkCommentListFirstBinding) holder.getbinding()).llMoreComment.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Posts comment_content for newsring_id. A parent_comment_id of 0 or more turns it into a
     * reply, and a negative one leaves the key out so the post is top-level. The text is sent as
     * typed, not trimmed. Success needs both the check and code 200; it then clears the input,
     * restores the default hint and reloads the whole list.
     */
    void addComment(int parent_comment_id, EditText editText) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("newsring_id", newsring_id);
        params.put("comment_content", editText.getText().toString());
        if (parent_comment_id >= 0)
            params.put("parent_comment_id", parent_comment_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringcommentadd, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Gson gson = new Gson();
                    String s = response.body().toString();
                    LogUtils.printJson("->", s, "添加评论/回复评论");
                    try {
                        BaseResponse<Object> baseResponse = gson.fromJson(s, new TypeToken<BaseResponse<Object>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            if (baseResponse.getCode() == 200) {
                                ToastShowUtils.showShortToast("评论成功");
                                editText.setText("");
                                ed_comment_msg_bottom.setHint("说点什么吧 ～");
                                getWorkCommentList();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    /**
     * On a finger down, a touch outside the focused input hides the keyboard, clears focus,
     * restores the default hint and sets parent_comment_id to -1, which leaves reply mode. The
     * event is still dispatched normally, so the tapped view receives it. Other actions go to the
     * window first and fall back to onTouchEvent when the window does not consume them.
     */
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // imm serves only as a presence check; the hiding itself goes through ToolUtil.
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    ToolUtil.hideSoftInputFromWindow(mActivity, ed_comment_msg_bottom);
                    if (ed_comment_msg_bottom != null) {
                        ed_comment_msg_bottom.clearFocus();
                        ed_comment_msg_bottom.setHint("说点什么吧 ～");
                        parent_comment_id = -1;
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        return getWindow().superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);

    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * bounds. The touch point and getLocationInWindow are compared as coordinates in this dialog's
     * window. The checks are strict, so a touch exactly on an edge counts as outside: with left 0
     * and width 1080, an x of 0 or of 1080 hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent ev) {
        if ((v != null) && (v instanceof EditText)) {
            ed_comment_msg_bottom = (EditText) v;
            int[] leftTop = {0, 0};

            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();

            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
