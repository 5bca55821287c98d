/*
 * Shows a centred dialog with a single login button; tapping it calls the registered listener's
 * isSetPassWord and then closes the dialog.
 */
package com.alvifen.union.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvifen.union.R;

public class GoLoginDialog extends Dialog implements View.OnClickListener {

    private Context context;
    public interface SureOnlickLisenter{
        void isSetPassWord();//是否设置密码
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    private SureOnlickLisenter lisenter;

    private TextView tv_gologin;


    /**
     * initView must run before bindViews, because findViewById only finds the button once
     * setContentView has installed the inflated layout.
     */
    public GoLoginDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context=context;
        initView();
        bindViews();

    }

    private void initView() {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_gologin, null);

        // The window can be null, so centre gravity is applied only when one exists.
        Window dialogWindow = getWindow(); // 得到对话框
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER); // 设置对话框位置
        }
        setContentView(view);

    }

    private void bindViews() {
        tv_gologin= findViewById(R.id.tv_gologin);
        tv_gologin.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_gologin:
                // The listener field starts null, so setLisenter has to be called before the user
                // can tap the button; the callback runs before the dialog is dismissed.
                lisenter.isSetPassWord();
                dismiss();
                break;
        }
    }
}
