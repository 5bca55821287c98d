package com.alvifen.union.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video view sized by ratio: it takes the width it is given and a 16:9 height from it, so the
 * player area has its size before the video is loaded.
 */
public class RatioVideoView extends VideoView {
    private static final int RATIO_WIDTH = 16;
    private static final int RATIO_HEIGHT = 9;

    public RatioVideoView(Context context) {
        super(context);
    }

    public RatioVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = width * RATIO_HEIGHT / RATIO_WIDTH;
        setMeasuredDimension(width, height);
    }
}
