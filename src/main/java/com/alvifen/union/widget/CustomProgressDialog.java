/*
 * Loading dialog whose content is built in the constructor, so setMessage works right after
 * construction.
 */
package com.alvifen.union.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvifen.union.R;

public class CustomProgressDialog extends Dialog {

    private TextView tv_msg;

    public CustomProgressDialog(Context context) {
        super(context, R.style.loading_dialog);
        createLoadingDialog(context);
    }


    /**
     * 得到自定义的progress  dialog
     */
    public void createLoadingDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_progress, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_view);// 加载布局
        tv_msg = v.findViewById(R.id.message);// 提示文字
        setCanceledOnTouchOutside(false);//点击loading以外不取消loading

        // Touching outside does not cancel, but a cancel by other means, such as the back key,
        // still reaches this listener and shows a toast.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Toast.makeText(context, "加载取消", Toast.LENGTH_SHORT).show();
            }
        });

        // 设置加载布局
        setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));

    }

    /**
     * Changes the text of the message view in place; it may be called while the dialog is showing.
     */
    public void setMessage(String msg) {
        tv_msg.setText(msg);
    }
}
