/*
 * Builds a report screen from a JSON list of complaint types passed in the intent and posts the
 * chosen type for a comment. setcontent decodes the list and adds one tappable row per type, an
 * optional grey hint under it and a divider. A tap calls toComplaint with that type's id plus the
 * comment and ring ids read from the same intent. A reply with code 200 shows a toast and closes
 * the screen.
 */
package com.alvifen.union.ui.information;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.mvp.model.info.AreaComplaintTypeListBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.ToastShowUtils;

import java.util.HashMap;
import java.util.List;

public class ReportActivity extends BaseNewActivity implements View.OnClickListener {
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    Context mContext;
    List<AreaComplaintTypeListBean> beans;
    /**
     * Ids taken from the intent extras, 0 when absent, and sent unchanged with every complaint.
     */
    int comment_id;
    int newsring_id;

    /**
     * Bound by ButterKnife to the back button; any other view id is ignored.
     */
    @Override
    @OnClick(R.id.title_left_back)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_left_back) {
            finish();
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_information_report;
    }

    @Override
    protected void initView() {
        mContext = this;
        title_textview.setText("举报");
    }

    @Override
    protected void setcontent() {
        Intent intent = getIntent();
        comment_id = intent.getIntExtra("comment_id", 0);
        newsring_id = getIntent().getIntExtra("newsring_id", 0);
        // Gson returns null for a null string, so without a bean extra beans stays null and the
        // container is left as laid out.
        String bean = getIntent().getStringExtra("bean");
        beans = new Gson().fromJson(bean, new TypeToken<List<AreaComplaintTypeListBean>>() {
        }.getType());
        if (beans != null) {
            // Existing children are removed first, so a repeated call does not duplicate rows.
            ll_item.removeAllViews();
            for (int i = 0; i < beans.size(); i++) {
                TextView tv = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelOffset(R.dimen.w110));
                tv.setText(beans.get(i).getComplaint_title());
                tv.setTextSize(16f);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextColor(mContext.getResources().getColor(R.color.black));
                tv.setLayoutParams(layoutParams);
                View view=new View(mContext);
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,2);
                view.setLayoutParams(params);
                view.setBackgroundColor(mContext.getResources().getColor(R.color.color_EBEBEB));
                // Copy of i that the lambda can capture; the row looks up its type in beans when
                // it is clicked.
                int finalI = i;
                tv.setOnClickListener(v -> {
                    toComplaint(beans.get(finalI).getComplaint_id(), newsring_id, comment_id);
                });
                ll_item.addView(tv);
                // The hint line is added only when complaint_tips is not empty, so each type
                // yields two or three children in order: title, optional hint, divider.
                if(!StringUtil.isEmpty(beans.get(i).getComplaint_tips())){
                    TextView tv_content = new TextView(mContext);
                    tv_content.setTextColor(getResources().getColor(R.color.color_999999));
                    tv_content.setTextSize(11f);
                    tv_content.setText(beans.get(i).getComplaint_tips());
                    ll_item.addView(tv_content);
                }

                ll_item.addView(view);
            }
        }
    }


    /**
     * Sends the ids as integers with complaint_type fixed at 3. Only a successful response with
     * code 200 toasts and finishes; any other outcome leaves the screen open with no message.
     */
    void toComplaint(int complaint_id, int newsring_id, int comment_id) {
        HashMap map = new HashMap<>();
        map.put("complaint_id", complaint_id);
        map.put("newsring_id", newsring_id);
        map.put("complaint_type", 3);
        map.put("comment_id", comment_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opnewsringcomplaint, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.printJson("->", response.body(), "投诉/举报");
                    if (response.code() == 200) {
                        ToastShowUtils.showShortToast("操作成功");
                        finish();
                    }
                }
            }
        });

    }
}
