/*
 * Collects the digits typed on a linked PwdInputMethodView and draws them. receive appends or
 * removes one character and then redraws. onMeasure makes the view one sixth as tall as it is
 * wide. onDraw outlines six cells and fills one dot per stored digit. setInputMethodView must be
 * called before the view is tapped, since its click listener reads the pad. setInputCallBack must
 * be called before the sixth digit, which calls the callback directly.
 */
package com.alvifen.union.widget.payTransaction;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Six boxes for a six-digit password, filled from a PwdInputMethodView: each digit shows as a
 * dot. The sixth digit hands the password to the InputCallBack; tapping the boxes shows the pad
 * again after the caller has hidden it.
 */
public class PayPwdView extends View implements PwdInputMethodView.InputReceiver {

    private static final int PWD_LENGTH = 6;

    /**
     * Holds the digits typed so far and never grows past PWD_LENGTH. It is not cleared after
     * onInputFinish, so once six are in, further digits are dropped until a delete arrives.
     */
    private final StringBuilder password = new StringBuilder();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PwdInputMethodView inputMethodView;
    private InputCallBack inputCallBack;

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodView.setVisibility(VISIBLE);
            }
        });
    }

    public void setInputMethodView(PwdInputMethodView inputMethodView) {
        this.inputMethodView = inputMethodView;
        inputMethodView.setInputReceiver(this);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    @Override
    public void receive(String key) {
        // A delete on an empty buffer does nothing. A digit counts only while fewer than six are
        // in, so onInputFinish fires each time the buffer goes from five to six characters.
        if (PwdInputMethodView.KEY_DELETE.equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < PWD_LENGTH) {
            password.append(key);
            if (password.length() == PWD_LENGTH) {
                inputCallBack.onInputFinish(password.toString());
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width offered by the parent is used. For example, 600 px wide measures 600 x
        // 100, whatever height the parent allows.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Square boxes: the height follows from the width.
        setMeasuredDimension(width, width / PWD_LENGTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = borderPaint.getStrokeWidth();
        // The cells share the width less one stroke, so the frame, drawn half a stroke inside each
        // edge, meets the dividers. With width 600 and stroke 3, each cell is 99.5 px and the
        // first divider sits at 1.5 + 99.5 = 101.
        float cell = (getWidth() - stroke) / PWD_LENGTH;
        float height = getHeight() - stroke;
        canvas.drawRect(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2, borderPaint);
        for (int i = 1; i < PWD_LENGTH; i++) {
            canvas.drawLine(stroke / 2 + cell * i, 0, stroke / 2 + cell * i, getHeight(), borderPaint);
        }
        // The dot radius is an eighth of the cell's smaller side. With cells of 99.5 x 97 this
        // gives 12.125 px. Dot i is centred in cell i.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < password.length(); i++) {
            canvas.drawCircle(stroke / 2 + cell * i + cell / 2, getHeight() / 2f, radius, dotPaint);
        }
    }

    /**
     * Gets the whole password once all six digits are in.
     */
    public interface InputCallBack {
        void onInputFinish(String password);
    }
}
