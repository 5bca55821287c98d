/*
 * Two-button confirmation dialog whose texts come from one static Builder shared by all instances.
 * Callers set texts through newBuilder(), then build(context) constructs the dialog and shows it
 * at once. The constructor inflates the layout, and bindViews copies the Builder's texts into the
 * views. A tap on either button calls the matching SureOnlickLisenter method and then dismisses.
 */
package com.alvifen.union.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvifen.union.R;

public class CommSureDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tv_back;
    private TextView tv_continue;
    private TextView tv_title;
    private TextView tv_content;
    /**
     * Created lazily by newBuilder() and never reset, so texts set for one dialog carry over to
     * the next unless overwritten. It must exist before the constructor runs, since bindViews
     * reads it.
     */
    private static Builder mBuilder;
    private SureOnlickLisenter lisenter;

    public static Builder newBuilder() {
        if (mBuilder == null) {
            mBuilder = new Builder();
        }
        return mBuilder;
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public CommSureDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;

        initView();
    }

    private void initView() {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_comm_suer, null);
        final Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        // Not cancelable, so the back key does not close it; only the two buttons dismiss it.
        setCancelable(false);

        setContentView(view);
        bindViews();
    }

    private void bindViews() {
        tv_back = findViewById(R.id.tv_back);
        tv_continue = findViewById(R.id.tv_continue);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_back.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
        tv_back.setText(mBuilder.backMsg);
        tv_title.setText(mBuilder.title);
        tv_continue.setText(mBuilder.continueMsg);
        tv_content.setText(mBuilder.contentMsg);
    }

    @Override
    public void onClick(View view) {
        // lisenter is called without a null check, so it must be set with setLisenter before a
        // tap. build() returns an already showing dialog, so set it right after build().
        switch (view.getId()) {
            case R.id.tv_back:
                lisenter.close();
                break;
            case R.id.tv_continue:
                lisenter.sure();
                break;
        }
        dismiss();
    }

    public interface SureOnlickLisenter {
        void sure();
        void close();
    }

    public static class Builder implements DialogInterface.OnDismissListener {
        /**
         * Texts default to empty, so any text left unset shows blank.
         */
        private String title = "";
        private String backMsg = "";
        private String continueMsg = "";
        private String contentMsg = "";

        public CommSureDialog build(final Context context) {
            CommSureDialog dialog = new CommSureDialog(context);
            dialog.show();
            return dialog;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBackMsg(String backMsg) {
            this.backMsg = backMsg;
            return this;
        }

        public Builder setContentMsg(String contentMsg) {
            this.contentMsg = contentMsg;
            return this;
        }

        public Builder setContinueMsg(String continueMsg) {
            this.continueMsg = continueMsg;
            return this;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    }
}
