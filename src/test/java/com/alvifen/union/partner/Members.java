package com.alvifen.union.partner;

import com.alvifen.union.Backend;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;

/** Members for these tests: an inviter and its fans, registered through the app's own request path (Backend). */
final class Members {

    private Members() {
    }

    /** A new member with the given number of fans, who registered with its code one after another. */
    static LoginBean inviter(int fans) {
        LoginBean inviter = Backend.newMember("");
        for (int k = 0; k < fans; k++) {
            Backend.newMember(inviter.getInvitation_code());
        }
        return inviter;
    }
}
