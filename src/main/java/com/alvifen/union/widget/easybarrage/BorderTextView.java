/*
 * Provides a TextView that draws four 5 px lines along its edges in the color given at
 * construction, then draws its text over them.
 */
package com.alvifen.union.widget.easybarrage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描述：有边框的TextView。
 */

public class BorderTextView extends AppCompatTextView {
    private int border_color;

    public BorderTextView(Context context, int border_color) {
        this(context, null, border_color);
    }

    public BorderTextView(Context context, AttributeSet attrs, int border_color) {
        super(context, attrs);
        this.border_color = border_color;
    }

    /**
     * 绘制边框
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // A new Paint is allocated on every draw. The lines lie exactly on the view's edges with
        // the stroke centered on them.
        Paint paint = new Paint();
        paint.setColor(border_color);
        paint.setStrokeWidth(5.0f);
        canvas.drawLine(0, 0, getWidth(), 0, paint);
        canvas.drawLine(0, 0, 0, getHeight(), paint);
        canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), paint);
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);
        // The super call runs after the border so the text is painted on top of the lines.
        super.onDraw(canvas);
    }
}
