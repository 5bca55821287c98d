package com.alvifen.union.util;

import android.content.Context;

/**
 * Size conversions and the status bar height.
 */
public class DensityUtils {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        return ToolUtil.dp2px(context, dpValue);
    }

    /**
     * useage:获取状态栏高度（px）
     */
    public static int getStatusPar(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
