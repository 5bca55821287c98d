package com.alvifen.union.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alvifen.union.R;

/**
 * Asks whether the chosen exclusive invitation code should be used, with the caller's question as
 * its text. Confirming closes the dialog and calls isGiveUp; cancelling only closes.
 */
public class IsInvitationCodeDialog extends CommDeletesDialog {

    public IsInvitationCodeDialog(@NonNull Context context, String msg) {
        super(context, msg, R.layout.dialog_is_invitation_code);
    }
}
