/*
 * Placeholder view for empty states, with a message, an image and a button inflated into this
 * RelativeLayout. Every constructor chains to the three-argument one, so init runs once whichever
 * constructor code or the layout inflater uses.
 */
package com.alvifen.union.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvifen.union.APP;
import com.alvifen.union.R;
import com.alvifen.union.util.GlideUtils;

public class EmptyView extends RelativeLayout {

    ImageView iv_no_data;
    TextView tv_msg;
    Button button;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout, so the returned view is this and the
        // lookups find its children.
        View view = View.inflate(context, R.layout.layout_view_empty, this);
        iv_no_data = view.findViewById(R.id.iv_no_data);
        tv_msg = view.findViewById(R.id.tv_msg);
        button = view.findViewById(R.id.button);
    }

    public void setMsg(String msg) {
        tv_msg.setText(msg);
    }

    /**
     * Loads the image from the URL through GlideUtils using the application context rather than
     * this view's context.
     */
    public void setImage(String url) {
        GlideUtils.showImg(APP.getContext(), url, iv_no_data);
    }

    public void setImage(int resId) {
        iv_no_data.setImageResource(resId);
    }
}
