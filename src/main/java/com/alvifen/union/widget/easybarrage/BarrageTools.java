package com.alvifen.union.widget.easybarrage;

import android.content.Context;

/**
 * Screen helpers for the barrage animation.
 */
public class BarrageTools {

    /**
     * @return 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
