/*
 * Builds a horizontal translate animation whose duration scales with the distance travelled
 * relative to screen width.
 */
package com.alvifen.union.widget.easybarrage;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * description ：Animation generating helper.
 */
public class AnimationHelper {

    /**
     * 匀变速动画translateAnim
     *
     * @param startVal x开始位置
     * @param endVal   x结束位置
     */
    public static Animation createTranslateAnim(Context context, int startVal, int endVal) {

        TranslateAnimation translateAnim = new TranslateAnimation(startVal, endVal, 0, 0);
        // A full screen width takes 3000 ms. For a screen of 1080 moving from 1080 to -200,
        // 1280/1080*3000 truncates to 3555 ms.
        long time = (long) ((Math.abs(endVal - startVal) * 1.0f / BarrageTools.getScreenWidth(context)) * 3000);
        translateAnim.setDuration(time);

        translateAnim.setInterpolator(new DecelerateAccelerateInterpolator());
        // The view stays at the end position after the animation finishes.
        translateAnim.setFillAfter(true);
        return translateAnim;
    }


}
