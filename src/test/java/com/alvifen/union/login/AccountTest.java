/*
 * Robolectric tests of the account screens: registering a new number, setting a password for a
 * number that has none, and resetting a forgotten one. Users are created through Backend.register,
 * and the screens are walked with the statically imported Steps helpers, each step following the
 * activity the last one started. The server sees the area code followed by the typed digits: 86 +
 * 13900080002 gives 8613900080002. Most flows end with a LOGIN post using the new password, which
 * must return 200 to show the server stored it. Each test uses its own numbers.
 */
package com.alvifen.union.login;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.callbackbean.NewLoginBean;
import com.alvifen.union.mvp.model.requestbean.LoginDto;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.login.ForgetPwdActivity;
import com.alvifen.union.ui.login.LoginCodeActivity;
import com.alvifen.union.ui.login.LoginInvitationActivity;
import com.alvifen.union.ui.login.LoginSetPwdnActivity;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.widget.GoLoginDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.alvifen.union.login.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Registering a new number, setting a password for a number without one, and resetting a forgotten one. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    private static LoginInvitationActivity invitationScreen(String digits) {
        // Tapping login with a number the server doesn't know leads to the invitation screen.
        LoginStartActivity a = phoneScreen(-1, digits);
        click(a, R.id.btn_login);
        return follow(a, LoginInvitationActivity.class);
    }

    private static LoginInvitationActivity invitationScreenSkipped(String digits) {
        // Closing the invitation screen skips the code, and the set-password screen follows.
        LoginInvitationActivity inv = invitationScreen(digits);
        click(inv, R.id.tv_close);
        return inv;
    }

    private static void passwords(LoginSetPwdnActivity s, String first, String again) {
        ((EditText) s.findViewById(R.id.et_setpwd)).setText(first);
        ((EditText) s.findViewById(R.id.et_setpwd_again)).setText(again);
    }

    @Test
    public void registerWithAnInvitationCodeAPasswordAndTheSmsCodeLogsTheNewUserIn() {
        // Registered with a password so it is a full user whose invitation code the new number can
        // use.
        LoginBean inviter = Backend.register("8613900080001", "secret1", "");
        LoginInvitationActivity inv = invitationScreen("13900080002");
        ((EditText) inv.findViewById(R.id.et_invite_code)).setText(inviter.getInvitation_code());
        // The code is checked with the server as it is typed, so the button is polled until it
        // enables.
        Backend.await(() -> enabled(inv, R.id.btn_login));
        click(inv, R.id.btn_login);
        LoginSetPwdnActivity s = follow(inv, LoginSetPwdnActivity.class);
        passwords(s, "secret2", "secret2");
        click(s, R.id.btn_commit);
        LoginCodeActivity c = follow(s, LoginCodeActivity.class);
        typeCode(c, sentCode("8613900080002"));
        LoginBean saved = loggedIn(c);
        assertEquals("13900080002", saved.getCellphone());
        // The new user's relation id is the inviter's uid as a string.
        assertEquals(String.valueOf(inviter.getUid()), saved.getRelation_id());
        assertEquals(200, post(UrlControl.LOGIN, new LoginDto("8613900080002", "secret2")).getCode());
    }

    @Test
    public void invitationCodeIsCheckedAsTypedOrSkipped() {
        LoginBean inviter = Backend.register("8613900080003", "secret1", "");
        LoginInvitationActivity inv = invitationScreen("13900080004");
        EditText code = inv.findViewById(R.id.et_invite_code);
        code.setText(inviter.getInvitation_code());
        Backend.await(() -> enabled(inv, R.id.btn_login));
        code.setText("ZZZZZZ");
        // An unknown code disables the button again.
        Backend.await(() -> !enabled(inv, R.id.btn_login));
        click(inv, R.id.tv_close);
        // After a skip the login bean carries no invitation code and has islogin set to 1.
        NewLoginBean bean = (NewLoginBean) follow(inv, LoginSetPwdnActivity.class).getIntent().getSerializableExtra("loginBean");
        assertNull(bean.getInvitation_code());
        assertEquals(1, bean.getIslogin());
    }

    @Test
    public void setPasswordScreenWantsBothFieldsAndRefusesTwoDifferentPasswords() {
        LoginSetPwdnActivity s = follow(invitationScreenSkipped("13900080005"), LoginSetPwdnActivity.class);
        passwords(s, "secret1", "");
        // An empty second field is enough to keep commit disabled.
        assertFalse(enabled(s, R.id.btn_commit));
        passwords(s, "secret1", "secret9");
        assertEquals("密码不一致", toast(() -> click(s, R.id.btn_commit)));
        // A mismatch only raises a toast; the screen stays open.
        assertFalse(s.isFinishing());
    }

    @Test
    public void numberWithoutPasswordSetsOneWithTheSmsCodeAndIsLoggedIn() {
        // A number registered with an empty password goes from the phone screen straight to
        // setting a password, with no invitation step.
        Backend.register("8613900080006", "", "");
        LoginStartActivity a = phoneScreen(-1, "13900080006");
        click(a, R.id.btn_login);
        LoginSetPwdnActivity s = follow(a, LoginSetPwdnActivity.class);
        passwords(s, "newpass1", "newpass1");
        click(s, R.id.btn_commit);
        LoginCodeActivity c = follow(s, LoginCodeActivity.class);
        // Reads the code the server sent to that number, so the test never depends on a fixed
        // code.
        String code = sentCode("8613900080006");
        assertEquals("密码设置成功", toast(() -> typeCode(c, code)));
        assertEquals("13900080006", loggedIn(c).getCellphone());
        assertEquals(200, post(UrlControl.LOGIN, new LoginDto("8613900080006", "newpass1")).getCode());
    }

    private static ForgetPwdActivity forgetScreen() {
        return start(ForgetPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeThenTheDialogLeadsToLogin() {
        Backend.register("8860912345678", "oldpass1", "");
        ForgetPwdActivity f = forgetScreen();
        // Picking area index 3 and typing 0912345678 makes the server number 8860912345678.
        pickArea(f, R.id.tv_onplace, 3);
        ((EditText) f.findViewById(R.id.et_phone)).setText("0912345678");
        assertEquals("验证码已发送", toast(() -> click(f, R.id.tv_gain)));
        ((EditText) f.findViewById(R.id.et_password)).setText("newpass1");
        ((EditText) f.findViewById(R.id.et_sure_password)).setText("newpass1");
        ((EditText) f.findViewById(R.id.et_vertifycode)).setText(Backend.server().lastCode("8860912345678"));
        assertTrue(enabled(f, R.id.btn_commit));
        assertEquals("密码已重置，请重新登录", toast(() -> click(f, R.id.btn_commit)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's button leads to the login screen, which follow checks.
        dialog.findViewById(R.id.tv_gologin).performClick();
        follow(f, LoginStartActivity.class);
        assertEquals(200, post(UrlControl.LOGIN, new LoginDto("8860912345678", "newpass1")).getCode());
    }

    @Test
    public void resetChecksBothPasswordsAsTypedAndTheServerRefusesAWrongCode() {
        Backend.register("8613900080007", "oldpass1", "");
        ForgetPwdActivity f = forgetScreen();
        // The warning line is updated as the fields change.
        TextView warning = f.findViewById(R.id.tv_issure);
        ((EditText) f.findViewById(R.id.et_phone)).setText("13900080007");
        ((EditText) f.findViewById(R.id.et_vertifycode)).setText("000000");
        EditText pwd = f.findViewById(R.id.et_password);
        pwd.setText("newp");
        ((EditText) f.findViewById(R.id.et_sure_password)).setText("newp");
        // With "newp" in both fields, the length warning shows first.
        assertEquals("密码至少六位字符", warning.getText().toString());
        pwd.setText("newpass1");
        // Making the first field longer while the second is still "newp" switches the warning to
        // the mismatch message and disables commit.
        assertEquals("两次输入的密码不一致", warning.getText().toString());
        assertFalse(enabled(f, R.id.btn_commit));
        ((EditText) f.findViewById(R.id.et_sure_password)).setText("newpass1");
        assertTrue(enabled(f, R.id.btn_commit));
        // "000000" was never issued, so the server refuses the reset.
        assertEquals("验证码错误或已过期", toast(() -> click(f, R.id.btn_commit)));
        // A refused reset must not open the go-to-login dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof GoLoginDialog);
    }
}
