/*
 * Builds a four-row keypad in code from KEYS. Each row is a horizontal LinearLayout of
 * equal-weight TextViews, 52 dp tall with 1 dp gaps. Each non-blank key sends its own text to the
 * receiver when clicked, so digits and KEY_DELETE arrive as strings. setInputReceiver must be
 * called before any key is pressed, because onClick calls the receiver without a check.
 */
package com.alvifen.union.widget.payTransaction;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number pad for the password boxes: digits 1-9, 0 and a delete key. Each key press is handed
 * to the receiver set by PayPwdView.setInputMethodView.
 */
public class PwdInputMethodView extends LinearLayout implements View.OnClickListener {

    /**
     * Text of the delete key; handed to the receiver as is, so the receiver can tell it from a
     * digit.
     */
    public static final String KEY_DELETE = "删除";

    /**
     * Rows run top to bottom. The empty string marks a filler cell left of 0. It gets the pad's
     * grey and no click listener, so it never reaches the receiver.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"", "0", KEY_DELETE}
    };

    private InputReceiver inputReceiver;

    public PwdInputMethodView(Context context) {
        this(context, null);
    }

    public PwdInputMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#E5E5E5"));
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (String key : row) {
                TextView tv = new TextView(context);
                tv.setText(key);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#333333"));
                // The delete key's two-character label gets a smaller size than the digits. The
                // blank cell takes the pad colour, so only the white keys stand out.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, KEY_DELETE.equals(key) ? 16 : 22);
                tv.setBackgroundColor(key.isEmpty() ? Color.parseColor("#E5E5E5") : Color.WHITE);
                if (!key.isEmpty()) {
                    tv.setOnClickListener(this);
                }
                // Width 0 with weight 1 splits each row into three equal keys. The top and side
                // margins let the grey background show as thin lines between keys.
                LayoutParams params = new LayoutParams(0, height, 1);
                params.setMargins(gap, gap, gap, 0);
                line.addView(tv, params);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setInputReceiver(InputReceiver receiver) {
        this.inputReceiver = receiver;
    }

    @Override
    public void onClick(View v) {
        // The key's shown text is the value sent. The delete key's label must therefore stay equal
        // to KEY_DELETE for receivers to recognise it.
        inputReceiver.receive(((TextView) v).getText().toString());
    }

    /**
     * Gets each key: a digit, or KEY_DELETE.
     */
    public interface InputReceiver {
        void receive(String key);
    }
}
