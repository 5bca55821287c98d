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

import com.alvifen.union.R;
import com.alvifen.union.ui.mine.setting.SettingPasswordMainActivity;

/**
 * Shown when a balance payment is chosen and the member has no transaction password yet:
 * "去设置" opens the screen that sets it, "取消" closes.
 */
public class SetTransactionPasswordDialog extends DialogFragment implements View.OnClickListener {

    /** The caller's text is not shown: the dialog's own words say what happened. */
    public static SetTransactionPasswordDialog newInstance(String str) {
        return new SetTransactionPasswordDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_set_transaction_password, container, false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            startActivity(new Intent(getContext(), SettingPasswordMainActivity.class));
        }
        dismiss();
    }
}
