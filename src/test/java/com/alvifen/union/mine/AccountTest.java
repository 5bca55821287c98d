/*
 * Tests leaving the app: logging out from settings and cancelling the account. Each test logs in a
 * fresh member, then taps through settings or account security; a first attempt is cancelled to
 * show that nothing changes, and a second attempt is confirmed. After confirming, the test waits
 * for the toast, checks that the screen finishes and that HomeActivity restarts logged out, and
 * then asks the server directly to prove that the session or account is gone. next() takes intents
 * off the started list in order, so each one is read right after the tap that started it.
 */
package com.alvifen.union.mine;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.requestbean.LoginDto;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.ui.mine.setting.*;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.widget.UnsubscribeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static com.alvifen.union.Backend.*;
import static com.alvifen.union.mine.Member.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Leaving: log out from settings, and cancel the account from the account-security screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    /**
     * Reads the stored login from preferences under "LoginParamDto"; null means nobody is logged
     * in.
     */
    private static LoginBean stored() {
        return PreferencesUtils.getLoginData(RuntimeEnvironment.getApplication(), "LoginParamDto");
    }

    /**
     * Checks the restarted home intent and its type extra, that the login was cleared, and that a
     * mine tab started with that same intent shows the logged-out header.
     */
    private static void homeReopenedLoggedOut(Intent home, int type) {
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(type, home.getIntExtra("type", 0));
        assertNull(stored());
        assertEquals("点击登录/注册", text(mineTab(home), R.id.tv_loginregister));
    }

    @Test
    public void logOutEndsTheSessionOnTheServerAndReopensHomeLoggedOut() {
        logInAsNew();
        click(memberTab(), R.id.iv_setting);
        SettingActivity settings = open(SettingActivity.class).get();
        click(settings, R.id.btn_logout);
        // Closing the popup instead of confirming leaves the login stored.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView(), R.id.tv_close);
        assertFalse(popup.isShowing());
        assertNotNull(stored());

        // Keeps the session so the server can be asked about it after logout.
        LoginBean session = stored();
        click(settings, R.id.btn_logout);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_login_out);
        Backend.await(() -> "已退出登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(settings.isFinishing());
        Intent home = next();
        // Logout restarts home with type 5; cancelling the account uses type 1.
        homeReopenedLoggedOut(home, 5);

        // Puts the old login back before the request; the 401 shows that the server no longer
        // accepts that session.
        PreferencesUtils.saveLoginData(RuntimeEnvironment.getApplication(), session);
        assertEquals(401, code(post(UrlControl.VIPINFO, new HashMap<String, Object>())));
    }

    @Test
    public void cancellingTheAccountAfterConfirmingMakesTheServerForgetTheMember() {
        String phone = logInAsNew();
        click(Robolectric.buildActivity(CountSafeActivity.class).setup().get(), R.id.ll_cancellation);
        CancellationAccountActivity cancel = open(CancellationAccountActivity.class).get();
        click(cancel, R.id.tv_cancel_account);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof UnsubscribeDialog);
        // Cancelling the confirm dialog closes it and keeps the login.
        click(confirm.findViewById(R.id.tv_cancel));
        assertFalse(confirm.isShowing());
        assertNotNull(stored());

        click(cancel, R.id.tv_cancel_account);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Backend.await(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cancel.isFinishing());
        homeReopenedLoggedOut(next(), 1);
        // Logging in again is answered with the not-registered message, so the server dropped the
        // member.
        String login = post(UrlControl.LOGIN, new LoginDto(phone, "pass123"));
        assertTrue(login, login.contains("该手机号未注册"));
    }
}
