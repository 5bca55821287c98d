package com.alvifen.union.widget.easybarrage;

import android.view.animation.Interpolator;

/**
 * 先减速后加速: fast at the start, slowest in the middle, fast again at the end (the barrage
 * lingers while it crosses the centre).
 */
public class DecelerateAccelerateInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        if (input < 0.5f) {
            float t = 1f - 2f * input;
            return 0.5f * (1f - t * t);
        }
        float t = 2f * input - 1f;
        return 0.5f + 0.5f * t * t;
    }
}
