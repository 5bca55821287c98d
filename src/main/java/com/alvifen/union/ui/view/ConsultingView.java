/*
 * Shows one consulting entry as an icon, title and description from an AreaQuestionBean, and opens
 * a mini program when the entry is tapped. Both constructors inflate the same layout. Only the
 * two-argument one supplies the bean, so with the one-argument constructor the fields stay as laid
 * out and a tap only logs.
 */
package com.alvifen.union.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.alvifen.union.APP;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.energy.AreaQuestionBean;
import com.alvifen.union.util.GlideUtils;

public class ConsultingView extends RelativeLayout {
    Context mContext;
    AreaQuestionBean bean;
    LinearLayout ll_content;
    ImageView iv_image;
    TextView tv_title;
    TextView tv_question_info;

    public ConsultingView(Context context) {
        super(context);
        mContext = context;
        setupLayoutResource(R.layout.layout_consulting_view);
    }

    public ConsultingView(Context context, AreaQuestionBean bean) {
        super(context);
        mContext = context;
        this.bean = bean;
        setupLayoutResource(R.layout.layout_consulting_view);
    }

    void setupLayoutResource(int resId) {
        View root = LayoutInflater.from(getContext()).inflate(resId, this);
        root.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Measuring unspecified in both directions and laying out at the measured size gives the
        // view its natural size as soon as it is constructed.
        root.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(),
                root.getMeasuredHeight());

        ll_content = findViewById(R.id.ll_content);
        iv_image = findViewById(R.id.iv_image);
        tv_title = findViewById(R.id.tv_title);
        tv_question_info = findViewById(R.id.tv_question_info);

        // The views are bound only here, at construction.
        if (bean != null) {
            GlideUtils.showImg(mContext, bean.getQuestion_icon(), iv_image);
            tv_title.setText(bean.getTitle());
            tv_question_info.setText(bean.getQuestion_info());
        }

        ll_content.setOnClickListener(v -> {
            System.out.println("-----consulting_llcontent");
            if (bean != null) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "gh_placeholder";
                // The target account name is fixed in code, while the page path inside it comes
                // from the bean's weixin_url; the API object from APP sends the launch request to
                // WeChat.
                req.path = bean.getWeixin_url();
                /*正式版*/
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                APP.getApi().sendReq(req);
            }
        });
    }
}
