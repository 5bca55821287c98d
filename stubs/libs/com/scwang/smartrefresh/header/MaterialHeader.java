// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * Header showing a spinning circular progress indicator while its layout refreshes.
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        int size = SmartUtil.dp2px(40);
        LayoutParams lp = new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL);
        lp.topMargin = SmartUtil.dp2px(10);
        lp.bottomMargin = SmartUtil.dp2px(10);
        addView(progress, lp);
    }

    @Override
    public View getView() {
        return this;
    }
}
