// Stand-in for VerificationView (not served by any registry): only the members this app calls.
package me.leefeng.libverify;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row of one-digit boxes for a verification code. Typing moves on to the next box, delete on an
 * empty box goes back one, a pasted code fills the boxes from the one it lands in, and when every
 * box holds a digit the setFinish function gets the whole code. The number of boxes is the layout's
 * android:maxLength, 6 when absent.
 */
public class VerificationView extends LinearLayout {

    private static final int DEFAULT_COUNT = 6;

    private final List<EditText> boxes = new ArrayList<>();
    private Function1<String, Unit> finish;
    private boolean spreading;

    public VerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int count = DEFAULT_COUNT;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
            count = a.getInt(0, DEFAULT_COUNT);
            a.recycle();
        }
        for (int i = 0; i < count; i++) {
            addBox(context, i);
        }
    }

    private void addBox(Context context, int index) {
        EditText box = new EditText(context);
        box.setGravity(Gravity.CENTER);
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        box.setSingleLine(true);
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!spreading) {
                    onBoxChanged(index);
                }
            }
        });
        box.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && box.length() == 0 && index > 0) {
                EditText previous = boxes.get(index - 1);
                previous.setText("");
                previous.requestFocus();
                return true;
            }
            return false;
        });
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, 0, margin, 0);
        addView(box, lp);
        boxes.add(box);
    }

    public void setFinish(Function1<String, Unit> finish) {
        this.finish = finish;
    }

    private void onBoxChanged(int index) {
        EditText box = boxes.get(index);
        String text = box.getText().toString();
        int next = index + text.length();
        if (text.length() > 1) {
            // One digit stays in this box, the rest go on into the following ones.
            spreading = true;
            box.setText(text.substring(0, 1));
            for (int i = 1; i < text.length() && index + i < boxes.size(); i++) {
                boxes.get(index + i).setText(text.substring(i, i + 1));
            }
            spreading = false;
        }
        if (text.length() > 0) {
            boxes.get(Math.min(next, boxes.size() - 1)).requestFocus();
        }
        StringBuilder code = new StringBuilder();
        for (EditText b : boxes) {
            if (b.length() != 1) {
                return;
            }
            code.append(b.getText());
        }
        if (finish != null) {
            finish.invoke(code.toString());
        }
    }
}
