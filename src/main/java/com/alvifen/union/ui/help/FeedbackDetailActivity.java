/*
 * Shows one feedback entry passed in through the launching Intent under the key "bean". setcontent
 * reads the entry and, when it is present, showData fills in the status, the HTML-rendered content
 * and a row of thumbnails. A reply section with its own text and thumbnails is hidden or shown
 * depending on the status text. The view fields are assigned by the companion binding class, and
 * the back button is routed to onClick.
 */
package com.alvifen.union.ui.help;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvifen.union.R;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.mvp.model.help.FeedbackListBean;
import com.alvifen.union.util.GlideUtils;

public class FeedbackDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this activity in initView; showData relies on it being set to create ImageViews and
     * read dimension resources.
     */
    Context mContext;

    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.ll_reply_box)
    LinearLayout ll_reply_box;
    @BindView(R.id.tv_reply_content)
    TextView tv_reply_content;
    @BindView(R.id.ll_image_reply)
    LinearLayout ll_image_reply;

    /**
     * Holds the deserialized Intent extra; it stays null when the extra is absent, and then no
     * content view is filled.
     */
    FeedbackListBean bean;

    @Override
    @OnClick({R.id.title_left_back})
    public void onClick(View view) {
        if (view.getId() == R.id.title_left_back) {
            finish();
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.help_center_activity_feedback_detail;
    }

    @Override
    protected void initView() {
        mContext = this;
        title_textview.setText("反馈详情");
    }

    @Override
    protected void setcontent() {
        bean = (FeedbackListBean) getIntent().getSerializableExtra("bean");
        if (bean != null) showData();
    }

    void showData() {
        tv_status.setText(bean.getFeedback_status_info());
        // The status badge gets the same red rounded background whatever the status value is.
        tv_status.setBackgroundResource(R.drawable.bg_round_3dp_red);
        tv_content.setText(Html.fromHtml(bean.getFeedback_content()));
        // Thumbnails are rebuilt only when there is at least one URL, so a null or empty list
        // leaves ll_image as it was. removeAllViews runs first so a second call does not duplicate
        // the views.
        if (bean.getFeedback_imgs() != null && bean.getFeedback_imgs().size() > 0) {
            ll_image.removeAllViews();
            for (int i = 0; i < bean.getFeedback_imgs().size(); i++) {
                // Each URL gets a new square ImageView, w190 on each side with a w20 left margin,
                // handed to GlideUtils for loading; for example, three URLs yield three views in
                // list order.
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mContext.getResources()
                        .getDimensionPixelOffset(R.dimen.w190), mContext.getResources().getDimensionPixelOffset(R.dimen.w190));
                params.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.w20), 0, 0, 0);
                GlideUtils.showImg(mContext, bean.getFeedback_imgs().get(i), imageView);
                imageView.setLayoutParams(params);
                ll_image.addView(imageView);
            }
        }
        // Only an exact match with this fixed status string hides the reply box. Any other status
        // text shows the box and fills the reply text and images the same way as the feedback
        // itself.
        if (bean.getFeedback_status_info().equals("未处理")) {
            ll_reply_box.setVisibility(View.GONE);
        } else {
            ll_reply_box.setVisibility(View.VISIBLE);
            tv_reply_content.setText(Html.fromHtml(bean.getReply_content()));
            // Reply thumbnails follow the same rule: they are cleared and rebuilt only for a
            // non-empty list.
            if (bean.getReply_imgs() != null && bean.getReply_imgs().size() > 0) {
                ll_image_reply.removeAllViews();
                for (int i = 0; i < bean.getReply_imgs().size(); i++) {
                    ImageView imageView = new ImageView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mContext.getResources()
                            .getDimensionPixelOffset(R.dimen.w190), mContext.getResources().getDimensionPixelOffset(R.dimen.w190));
                    params.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.w20), 0, 0, 0);
                    GlideUtils.showImg(mContext, bean.getReply_imgs().get(i), imageView);
                    imageView.setLayoutParams(params);
                    ll_image_reply.addView(imageView);
                }
            }
        }
    }
}
