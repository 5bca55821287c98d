/*
 * Shows the password sheet. onCreateView inflates the boxes and the number pad, links the pad to
 * the boxes and passes on the callback stored by setPaySuccessCallBack. onStart then pins the
 * window to the bottom edge at full width. setPaySuccessCallBack has to come before the view is
 * created, because onCreateView reads the field only then. The close button only dismisses, so no
 * callback runs on that path.
 */
package com.alvifen.union.widget.payTransaction;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alvifen.union.R;

/**
 * Bottom sheet asking for the six-digit transaction password before a balance payment. The
 * password goes to the callback set with setPaySuccessCallBack; the caller dismisses the sheet
 * once the password has been checked.
 */
public class PayFragmentDialog extends DialogFragment {

    private PayPwdView.InputCallBack inputCallBack;

    public void setPaySuccessCallBack(PayPwdView.InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_pay_fragment, container, false);
        PayPwdView payPwdView = view.findViewById(R.id.payPwdView);
        PwdInputMethodView inputMethodView = view.findViewById(R.id.inputMethodView);
        // Link the pad before any key can be pressed. setInputMethodView makes the boxes the pad's
        // receiver, and the pad's onClick calls that receiver without a null check.
        payPwdView.setInputMethodView(inputMethodView);
        // If this is null when the sixth digit arrives, PayPwdView's receive fails on the call.
        payPwdView.setInputCallBack(inputCallBack);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart, which shows the dialog, so these attributes act on the
        // live window.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // BOTTOM gravity with MATCH_PARENT width makes a full-width sheet. WRAP_CONTENT lets
            // the boxes and the pad set its height.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
