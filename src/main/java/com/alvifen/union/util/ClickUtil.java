/*
 * Reports whether a tap follows the previous one within one second, using a single static
 * timestamp shared by all callers.
 */
package com.alvifen.union.util;

/**
 * 防止恶意点击以及快速点击
 */

public class ClickUtil {

    private static long mLastClickTime = -1; //上一次的点击时间
    private static final int MIN_CLICK_DELAY_TIME = 1000; //最小连续点击间隔时间
    //防止恶意点击以及快速点击
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - mLastClickTime <= MIN_CLICK_DELAY_TIME){
            flag = true;
        }
        // The time is stored even for rejected taps, so with taps at 0, 800 and 1600 ms the second
        // and third are both blocked; the initial -1 makes the very first call return false.
        mLastClickTime = curClickTime;
        return flag;
    }
}
