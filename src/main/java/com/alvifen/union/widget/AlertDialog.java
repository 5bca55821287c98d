/*
 * Chainable wrapper around a platform Dialog with a title, a message, an optional text input and
 * cancel/confirm buttons. The constructor only captures the default display. builder() inflates
 * the layout, binds every view field, creates the Dialog and sizes it. It must therefore run
 * before any setter or show(), which would otherwise hit null fields. Each setter returns this, so
 * a typical chain is new AlertDialog(ctx).builder().setTitle(..).setConfirm(..).show().
 */
package com.alvifen.union.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvifen.union.R;

public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private Display display;
    TextView tv_title;
    TextView tv_content;
    EditText ed_msg;
    TextView tv_cancel;
    TextView tv_confirm;
    LinearLayout ll_content;
    View v_line;

    public AlertDialog(Context context) {
        this.context = context;
        // The display is kept only so builder() can size the dialog relative to the screen width.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_alert_build, null);
        ll_content = view.findViewById(R.id.ll_content);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        ed_msg = view.findViewById(R.id.ed_msg);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        v_line = view.findViewById(R.id.v_line);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.dialog) {
            @Override
            public void dismiss() {
                // dismiss passes through only when ed_msg was found in the inflated layout;
                // otherwise every dismiss call, including those from the buttons, does nothing.
                if (ed_msg != null) {
                    super.dismiss();
                }
            }
        };

        dialog.setContentView(view);
        // 设置Dialog宽度为屏幕宽度的80%
        ll_content.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public AlertDialog setTitle(String title) {
        tv_title.setVisibility(View.VISIBLE);
        if ("".equals(title)) {
            tv_title.setText("");
        } else {
            tv_title.setText(title);
        }
        return this;
    }

    /**
     * Gravity is applied before delegating, so the text is aligned when it is set and the content
     * view is made visible.
     */
    public AlertDialog setContentMsg(String msg, int gravity) {
        tv_content.setGravity(gravity);
        setContentMsg(msg);
        return this;
    }

    public AlertDialog setContentMsg(String msg) {
        tv_content.setVisibility(View.VISIBLE);
        if ("".equals(msg)) {
            tv_content.setText("");
        } else {
            tv_content.setText(msg);
        }
        return this;
    }

    /**
     * Shows and focuses the input field and asks for the soft keyboard. The window's soft input
     * mode is forced visible. showSoftInput is posted to the field's message queue, so it runs
     * after the current setup rather than immediately.
     */
    public AlertDialog setEdtext() {
        ed_msg.setVisibility(View.VISIBLE);
        ed_msg.setFocusable(true);
        ed_msg.setFocusableInTouchMode(true);
        ed_msg.requestFocus();
        //打开虚拟键盘
        InputMethodManager inputManager =
                (InputMethodManager) ed_msg.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ed_msg.post(() -> inputManager.showSoftInput(ed_msg, InputMethodManager.SHOW_IMPLICIT));
        return this;
    }

    /**
     * Delegates with an empty text, so any text already in the field is cleared; the field is made
     * visible but not focused.
     */
    public AlertDialog setEdtext(String hint, int gravity) {
        ed_msg.setGravity(gravity);
        setEdtext(hint, "");
        return this;
    }

    public AlertDialog setEdtext(String hint, String text) {
        ed_msg.setHint(hint);
        ed_msg.setText(text);
        ed_msg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setEdtextInputType(int inputType) {
        ed_msg.setInputType(inputType);
        return this;
    }

    public EditText getEdText() {
        return ed_msg;
    }

    /**
     * Aligns the title, message and input together; builder() must have run first.
     */
    public AlertDialog setGravity(int gravity) {
        tv_title.setGravity(gravity);
        tv_content.setGravity(gravity);
        ed_msg.setGravity(gravity);
        return this;
    }

    /**
     * v_line is shared with setConfirmGone, so the last of the two calls decides the divider:
     * setCancelGone(true) followed by setConfirmGone(false) leaves it visible.
     */
    public AlertDialog setCancelGone(boolean isCancelGone) {
        if (isCancelGone) {
            tv_cancel.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置点击方法和监听事件
     *
     * @param text
     * @return
     */
    public AlertDialog setCancel(String text, final View.OnClickListener listener) {
        tv_cancel.setText(text);
        tv_cancel.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
            dialog.dismiss();
        });
        return this;
    }

    /**
     * 设置点击方法和监听事件
     *
     * @param text
     * @return
     */
    public AlertDialog setConfirm(String text, final View.OnClickListener listener) {
        tv_confirm.setText(text);
        tv_confirm.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
            dialog.dismiss();
        });
        return this;
    }

    public AlertDialog setConfirmGone(boolean isConfirmGone) {
        if (isConfirmGone) {
            tv_confirm.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
        } else {
            tv_confirm.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }
}
