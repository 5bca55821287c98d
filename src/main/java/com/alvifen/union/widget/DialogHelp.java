/*
 * Static factories for dialogs. The two platform builder methods return an unshown Builder that
 * the caller finishes and shows. The QMUI methods build, show and return the dialog. The three
 * QMUI variants differ only in layout, and each layout must hold tv_message, tv_logout_cancel and
 * tv_logout_confirm for the lookups to succeed.
 */
package com.alvifen.union.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.alvifen.union.R;

public class DialogHelp {


    public static android.app.AlertDialog.Builder getDialog(Context context) {
        return new android.app.AlertDialog.Builder(context);
    }

    /**
     * Adds the message and one positive button labelled 确定, and the listener receives that
     * button's callback; call create() or show() on the result.
     */
    public static android.app.AlertDialog.Builder getMessageDialog(Context context, String messaage,
                                                       DialogInterface.OnClickListener listener) {
        android.app.AlertDialog.Builder dialog = getDialog(context);
        dialog.setMessage(messaage);
        dialog.setPositiveButton("确定", listener);
        return dialog;
    }

    public static QMUIDialog createRoundCornerDialog(Context context, String messaage,
                                                      View.OnClickListener onClickListener) {
        QMUIDialog qMUIDialog = new QMUIDialog(context, R.style.BaseDialog);
        qMUIDialog.setContentView(R.layout.dialog_with_title);
        TextView mTvMessage = qMUIDialog.findViewById(R.id.tv_message);
        mTvMessage.setText(messaage);
        // Cancel only dismisses. The confirm view runs only the caller's listener, so that
        // listener must dismiss the returned dialog itself if it should close.
        qMUIDialog.findViewById(R.id.tv_logout_cancel).setOnClickListener(view -> qMUIDialog.dismiss());

        qMUIDialog.findViewById(R.id.tv_logout_confirm).setOnClickListener(onClickListener);
        qMUIDialog.show();
        return qMUIDialog;
    }


    public static QMUIDialog createRoundDialog(Context context, String messaage,
                                               View.OnClickListener onClickListener) {
        QMUIDialog qMUIDialog = new QMUIDialog(context, R.style.BaseDialog);
        qMUIDialog.setContentView(R.layout.dialog_tips);
        TextView mTvMessage = qMUIDialog.findViewById(R.id.tv_message);
        mTvMessage.setText(messaage);
        // Same wiring as createRoundCornerDialog, with the tips layout.
        qMUIDialog.findViewById(R.id.tv_logout_cancel).setOnClickListener(view -> qMUIDialog.dismiss());

        qMUIDialog.findViewById(R.id.tv_logout_confirm).setOnClickListener(onClickListener);
        qMUIDialog.show();
        return qMUIDialog;
    }


    public static QMUIDialog createTravelDialog(Context context, String messaage,
                                                View.OnClickListener onClickListener) {
        QMUIDialog qMUIDialog = new QMUIDialog(context, R.style.BaseDialog);
        qMUIDialog.setContentView(R.layout.dialog_green_btn);
        TextView mTvMessage = qMUIDialog.findViewById(R.id.tv_message);
        mTvMessage.setText(messaage);
        // Same wiring again, with the green-button layout.
        qMUIDialog.findViewById(R.id.tv_logout_cancel).setOnClickListener(view -> qMUIDialog.dismiss());

        qMUIDialog.findViewById(R.id.tv_logout_confirm).setOnClickListener(onClickListener);
        qMUIDialog.show();
        return qMUIDialog;
    }

    /**
     * Shows a spinner with the message at once; the caller keeps the returned dialog to dismiss it
     * when loading ends.
     */
    public static QMUITipDialog createLoading(Context context, String messaage) {
        QMUITipDialog dialogLoading = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(messaage)
                .create();
        dialogLoading.show();
        return dialogLoading;
    }

}
