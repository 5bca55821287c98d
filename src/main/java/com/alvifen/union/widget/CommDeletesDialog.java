/*
 * Generic yes/no dialog. The public constructor uses the standard layout, and the protected one
 * lets a subclass such as IsInvitationCodeDialog supply its own; both share initView and onClick.
 * The listener must be set before confirm is tapped, since onClick calls it without a null check.
 */
package com.alvifen.union.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.alvifen.union.R;

/**
 * Confirmation before a delete, with the caller's question as its text. Confirming calls
 * isGiveUp; cancelling only closes.
 */
public class CommDeletesDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String msg;
    private SureOnlickLisenter lisenter;

    public CommDeletesDialog(@NonNull Context context, String msg) {
        this(context, msg, R.layout.dialog_comm_deletes);
    }

    /** The same dialog on another layout with tv_content, tv_cancel and tv_confirm. */
    protected CommDeletesDialog(@NonNull Context context, String msg, @LayoutRes int layout) {
        super(context, R.style.dialog);
        this.context = context;
        this.msg = msg;
        initView(layout);
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * The given layout must contain tv_content, tv_cancel and tv_confirm; for a missing id
     * findViewById returns null and the following call fails.
     */
    private void initView(int layout) {
        View view = LayoutInflater.from(context).inflate(layout, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(view);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(msg);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the listener runs after the dialog is closed; cancel stops here.
        dismiss();
        if (v.getId() == R.id.tv_confirm) {
            lisenter.isGiveUp();
        }
    }

    public interface SureOnlickLisenter {
        void isGiveUp();
    }
}
