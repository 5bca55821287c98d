package com.alvifen.union.widget.easybarrage;

import android.content.Context;

import com.alvifen.union.util.ToolUtil;

/**
 * Screen helpers for the barrage animation.
 */
public class BarrageTools {

    /**
     * @return 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return ToolUtil.getScreenWidth(context);
    }
}
