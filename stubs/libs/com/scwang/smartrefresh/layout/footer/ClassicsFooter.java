// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * Footer showing a line of text: REFRESH_FOOTER_LOADING while loading, REFRESH_FOOTER_FINISH when done.
 * The texts are read when shown, so changes to them apply to every footer.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = SmartUtil.dp2px(16);
        setPadding(0, padding, 0, padding);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout) {
        setText(REFRESH_FOOTER_LOADING);
    }

    @Override
    public void onFinish(RefreshLayout layout) {
        setText(REFRESH_FOOTER_FINISH);
    }
}
