/*
 * Tests the account-security screen for the login password and the transaction password. setUp
 * logs in a fresh member and keeps its number with the "86" prefix. codeFrom taps a code button
 * and returns the server's newest code, and tapUntilToast waits for a given toast. For the
 * transaction password, changeScreen first sets 246810 through the API and then opens the change
 * screen. After each change, trans posts straight to the server to check which password it now
 * accepts.
 */
package com.alvifen.union.mine;

import android.view.View;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.requestbean.LoginDto;
import com.alvifen.union.mvp.model.requestbean.VertifyCodeDto;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.mine.setting.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static com.alvifen.union.Backend.*;
import static com.alvifen.union.mine.Member.*;
import static org.junit.Assert.*;

/** The account-security screen (CountSafeActivity, a settings row): login and transaction passwords. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Full number including "86"; substring(2) gives the mobile part the screens show.
     */
    private String phone;

    @Before
    public void setUp() {
        Backend.server();
        phone = logInAsNew();
    }

    private static CountSafeActivity countSafe() {
        CountSafeActivity safe = Robolectric.buildActivity(CountSafeActivity.class).setup().get();
        // Waits for the masked number to show, so the member's data has loaded.
        Backend.await(() -> text(safe, R.id.tv_phone).contains("****"));
        return safe;
    }

    /** Taps a code button and answers the new code the server sent (its SMS stand-in). */
    private String codeFrom(Object screen, int button) {
        String before = Backend.server().lastCode(phone);
        tapUntilToast(screen, button, "验证码已发送");
        assertNotEquals(before, Backend.server().lastCode(phone));
        return Backend.server().lastCode(phone);
    }

    private static void tapUntilToast(Object screen, int button, String toast) {
        // Clears earlier toasts so that an older toast with the same text cannot satisfy the wait.
        ShadowToast.reset();
        click(screen, button);
        Backend.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Posts the transaction password and code as a map and returns only the response code.
     */
    private static int trans(String url, String password, String code) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("trans_password", password);
        body.put("verify_code", code);
        return code(post(url, body));
    }

    private TransactionPasswordMainActivity changeScreen() {
        // Requests a type-8 code for the phone, then uses it to set 246810 before any screen is
        // opened.
        post(UrlControl.VERTIFYCODE, new VertifyCodeDto(phone, 8));
        assertEquals(200, trans(UrlControl.SETORUPDATAVERTIFYTRPASSWORD, "246810", Backend.server().lastCode(phone)));
        click(countSafe(), R.id.ll_trans_password);
        // awaitNext is needed because this tap asks the server first and starts the screen only
        // after it answers.
        return open(TransactionPasswordMainActivity.class, awaitNext()).get();
    }

    @Test
    public void theLoginPasswordChangesWithAnSmsCode() {
        CountSafeActivity safe = countSafe();
        // E.g. 8613912341234 gives "139" from indices 2 to 4 and "1234" from index 9, shown as
        // 139****1234.
        assertEquals(phone.substring(2, 5) + "****" + phone.substring(9), text(safe, R.id.tv_phone));
        click(safe, R.id.ll_login_password);
        FixPwdActivity fix = open(FixPwdActivity.class).get();
        assertEquals(phone.substring(2), text(fix, R.id.et_phone));
        click(fix, R.id.btn_save);
        // The empty check happens before any request, so the toast is already there without
        // waiting.
        assertEquals("手机号和验证码不能为空", ShadowToast.getTextOfLatestToast());

        String code = codeFrom(fix, R.id.tv_gain);
        // Picks a wrong code that is sure to differ from the real one.
        type(fix, R.id.et_vertifycode, code.equals("000000") ? "111111" : "000000");
        type(fix, R.id.et_newpwd, "fresh789");
        tapUntilToast(fix, R.id.btn_save, "验证码错误或已过期");
        type(fix, R.id.et_vertifycode, code);
        tapUntilToast(fix, R.id.btn_save, "密码修改成功");
        assertTrue(fix.isFinishing());
        assertEquals(200, code(post(UrlControl.LOGIN, new LoginDto(phone, "fresh789"))));
        // The old password pass123 is refused with 400 after the change.
        assertEquals(400, code(post(UrlControl.LOGIN, new LoginDto(phone, "pass123"))));
    }

    @Test
    public void aMemberWithoutTransactionPasswordSetsOne() {
        click(countSafe(), R.id.ll_trans_password);
        SettingPasswordMainActivity set = open(SettingPasswordMainActivity.class, awaitNext()).get();
        click(set, R.id.btn_sure_setting);
        assertEquals("交易密码和验证码不能为空", ShadowToast.getTextOfLatestToast());
        String code = codeFrom(set, R.id.tv_gain);
        keys(set.findViewById(R.id.inputMethodView), "135790");
        // The keypad hides after six digits.
        assertEquals(View.GONE, set.findViewById(R.id.inputMethodView).getVisibility());
        type(set, R.id.et_vertify_code, code);
        tapUntilToast(set, R.id.btn_sure_setting, "交易密码设置成功");
        assertTrue(set.isFinishing());
        // Checking the new password with an empty code succeeds.
        assertEquals(200, trans(UrlControl.VERTIFYTRPASSWORD, "135790", ""));
    }

    @Test
    public void aRememberedTransactionPasswordIsCheckedThenChanged() {
        // Registers another account and switches the phone field to it, so the later masked number
        // is known.
        phone = "86" + Backend.use(Backend.register("8613912341234", "pass123", "")).getCellphone();
        TransactionPasswordMainActivity change = changeScreen();
        assertTrue(shown(change, R.id.rl_memory));
        click(change, R.id.tv_confirm);
        RememberPasswordMainActivity remember = open(RememberPasswordMainActivity.class).get();
        View pad = remember.findViewById(R.id.inputMethodView);
        // A wrong password shows an error and leaves the verification area in place.
        keys(pad, "111111");
        Backend.await(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(remember, R.id.rl_verification_password));
        // Six deletes clear the wrong entry before the right password, which leads to the modify
        // screen once the server accepts it.
        keys(pad, "------246810");

        ModifyPasswordMainActivity modify = open(ModifyPasswordMainActivity.class, awaitNext()).get();
        assertEquals("139****1234", text(modify, R.id.phone));
        String code = codeFrom(modify, R.id.tv_gain);
        keys(modify.findViewById(R.id.inputMethodView), "975310");
        type(modify, R.id.et_vertify_code, code);
        tapUntilToast(modify, R.id.btn_change, "交易密码设置成功");
        assertEquals(200, trans(UrlControl.VERTIFYTRPASSWORD, "975310", ""));
        // The replaced password is now refused.
        assertEquals(400, trans(UrlControl.VERTIFYTRPASSWORD, "246810", ""));
    }

    @Test
    public void aForgottenTransactionPasswordIsResetAfterThePhoneIsChecked() {
        click(changeScreen(), R.id.tv_confirm);
        click(open(RememberPasswordMainActivity.class).get(), R.id.btn_again_setting);
        TransactionPasswordMainActivity forgot = open(TransactionPasswordMainActivity.class).get();
        // Choosing to set it again reopens the change screen in its code-check mode.
        assertTrue(shown(forgot, R.id.rl_vertify_code));
        click(forgot, R.id.btn_again_setting_sure);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        // The top code confirms the phone first, and the new-password section appears only after
        // the server accepts it.
        type(forgot, R.id.et_vertify_code_top, codeFrom(forgot, R.id.tv_gain_top));
        click(forgot, R.id.btn_again_setting_sure);
        Backend.await(() -> shown(forgot, R.id.rl_change_password));
        String code = codeFrom(forgot, R.id.tv_gain);
        keys(forgot.findViewById(R.id.inputMethodView), "864200");
        click(forgot, R.id.btn_change);
        // Six digits were typed but no code, so the check refuses before any request.
        assertEquals("交易密码和验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.et_vertify_code, code);
        tapUntilToast(forgot, R.id.btn_change, "交易密码设置成功");
        assertTrue(forgot.isFinishing());
        assertEquals(200, trans(UrlControl.VERTIFYTRPASSWORD, "864200", ""));
    }
}
