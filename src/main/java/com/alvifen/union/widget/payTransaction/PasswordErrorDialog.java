package com.alvifen.union.widget.payTransaction;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;

import com.alvifen.union.R;
import com.alvifen.union.ui.mine.setting.TransactionPasswordMainActivity;
import com.alvifen.union.widget.HostTalkUserEvent;

/**
 * Shown when the transaction password was wrong. "重新输入" posts HostTalkUserEvent("right"), on
 * which the cashier opens the password sheet again; "忘记密码" opens the transaction password
 * screen on its forgotten-password panel (extra forget_password 1), where a new one is set.
 */
public class PasswordErrorDialog extends DialogFragment implements View.OnClickListener {

    /** The caller's text is not shown: the dialog's own words say what happened. */
    public static PasswordErrorDialog newInstance(String str) {
        return new PasswordErrorDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_password_error, container, false);
        view.findViewById(R.id.tv_forget).setOnClickListener(this);
        view.findViewById(R.id.tv_retry).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_retry) {
            EventBus.getDefault().post(new HostTalkUserEvent("right"));
        } else if (v.getId() == R.id.tv_forget) {
            startActivity(new Intent(getContext(), TransactionPasswordMainActivity.class).putExtra("forget_password", 1));
        }
        dismiss();
    }
}
