/*
 * Drives the login screens in Robolectric against the test backend, starting from the phone screen
 * that Steps.phoneScreen builds. Each test seeds accounts with Backend.register, where the stored
 * number carries its area digits in front, e.g. "86" plus the 11-digit mobile. It then taps views
 * with click, waits for the started intent with follow and opens that screen, reading the
 * NewLoginBean extra or the toast a tap leads to. follow and toast only see what an earlier click
 * produced, so a click must come before them. Success is judged by loggedIn, which waits for the
 * screen to finish and reads the stored login.
 */
package com.alvifen.union.login;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.webkit.WebView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.callbackbean.NewLoginBean;
import com.alvifen.union.ui.login.ForgetPwdActivity;
import com.alvifen.union.ui.login.LoginCodeActivity;
import com.alvifen.union.ui.login.LoginInvitationActivity;
import com.alvifen.union.ui.login.LoginPwdActivity;
import com.alvifen.union.ui.login.LoginSetPwdnActivity;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.ui.mine.setting.PrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.alvifen.union.login.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone screen, logging in by SMS code and by password, and the agreement links. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Called ahead of every test; it is the same accessor the tests later use for lastCode and
        // baseUrl.
        Backend.server();
    }

    @Test
    public void phoneCheckSendsANewNumberOfTheChosenAreaToTheInvitationScreen() {
        // Area index 1 in the area dialog is the one the next line shows as +852.
        LoginStartActivity a = phoneScreen(1, "6123456");
        assertEquals("+852", ((TextView) a.findViewById(R.id.tv_changeplace)).getText().toString());
        // Seven digits leave the login button disabled, while eight digits on the next line enable
        // it.
        assertFalse(enabled(a, R.id.btn_login));
        ((EditText) a.findViewById(R.id.et_phone)).setText("61234567");
        assertTrue(enabled(a, R.id.btn_login));
        // No account was registered for 85261234567, so the check sends the number to the
        // invitation screen with islogin 1 and code type 1.
        click(a, R.id.btn_login);
        NewLoginBean bean = (NewLoginBean) follow(a, LoginInvitationActivity.class).getIntent().getSerializableExtra("loginBean");
        assertEquals(852, bean.getPlaceOn());
        assertEquals(1, bean.getIslogin());
        assertEquals(1, bean.getVertifyCodeType());
    }

    @Test
    public void phoneCheckSendsRegisteredNumbersToTheCodeOrTheSetPasswordScreen() {
        // The second account has an empty password, which is what routes it to the set-password
        // screen rather than the code screen.
        Backend.register("8613900070002", "secret1", "");
        Backend.register("8613900070003", "", "");
        // Index -1 skips the area dialog, so the number stays under +86 and matches the "86"
        // numbers registered above.
        LoginStartActivity a = phoneScreen(-1, "13900070002");
        click(a, R.id.btn_login);
        follow(a, LoginCodeActivity.class);
        LoginStartActivity b = phoneScreen(-1, "13900070003");
        click(b, R.id.btn_login);
        // A registered number without a password reaches the set-password screen with islogin 4.
        NewLoginBean bean = (NewLoginBean) follow(b, LoginSetPwdnActivity.class).getIntent().getSerializableExtra("loginBean");
        assertEquals(4, bean.getIslogin());
    }

    @Test
    public void phoneCheckRefusesAnUntickedAgreementAndANumberThatIsNoMobileNumber() {
        // Under +86 this 11-digit number starting with 2 is rejected as no mobile number, while
        // the 139 numbers in other tests pass.
        LoginStartActivity a = phoneScreen(-1, "23900070001");
        ((Switch) a.findViewById(R.id.sw_agreement)).setChecked(false);
        // With the switch off the agreement toast comes first, so the agreement is checked before
        // the number.
        assertEquals("请阅读并勾选协议", toast(() -> click(a, R.id.btn_login)));
        tick(a);
        assertEquals("请输入正确的手机号", toast(() -> click(a, R.id.btn_login)));
        // Neither refused click started a screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void codeLoginLogsInWithTheCodeTheServerSentAndClosesTheLoginScreens() {
        Backend.register("8613900070004", "secret1", "");
        LoginStartActivity a = phoneScreen(-1, "13900070004");
        click(a, R.id.btn_login);
        LoginCodeActivity c = follow(a, LoginCodeActivity.class);
        // The code screen groups the number as 3-4-4 after the area, e.g. 13900070004 becomes "139
        // 0007 0004".
        assertEquals("+86 139 0007 0004", ((TextView) c.findViewById(R.id.tv_phone)).getText().toString());
        // sentCode waits for the sent toast, so the code is read only after the screen's own
        // request was answered.
        typeCode(c, sentCode("8613900070004"));
        LoginBean saved = loggedIn(c);
        assertEquals("13900070004", saved.getCellphone());
        assertTrue(saved.getUser_token().length() > 0);
        // A code login finishes the phone screen as well as the code screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void codeScreenCountsDownBeforeARequestAgainAndRefusesAnOldCode() {
        Backend.register("8613900070005", "secret1", "");
        // The one-argument clicked taps btn_login and returns the same screen, so it can feed
        // follow inline.
        LoginCodeActivity c = follow(clicked(phoneScreen(-1, "13900070005")), LoginCodeActivity.class);
        String first = sentCode("8613900070005");
        TextView gain = c.findViewById(R.id.tv_gain);
        // While counting down, the text ends in the seconds left and the button ignores taps.
        assertTrue(gain.getText().toString().matches("重新获取\\d+ s"));
        assertFalse(gain.isClickable());
        // Moves the main looper's clock on 61 seconds so the countdown runs out and the button
        // resets to its plain text.
        shadowOf(c.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", gain.getText().toString());
        assertTrue(gain.isClickable());
        assertEquals("验证码已发送", toast(() -> click(c, R.id.tv_gain)));
        // After the second request lastCode yields the new code, which must differ from the first.
        String second = Backend.server().lastCode("8613900070005");
        assertNotEquals(first, second);
        // The first code is refused once a newer one is sent, and the screen stays open.
        assertEquals("验证码错误或已过期", toast(() -> typeCode(c, first)));
        assertFalse(c.isFinishing());
    }

    @Test
    public void passwordLoginFromTheHadAccountLinkUsesTheChosenArea() {
        Backend.register("85362345678", "secret12", "");
        // Area index 2 is 853, matching the account registered as "853" plus "62345678".
        LoginStartActivity a = phoneScreen(2, "62345678");
        click(a, R.id.tv_had_accout);
        LoginPwdActivity p = follow(a, LoginPwdActivity.class);
        // The password screen has its own agreement switch, which must be ticked as well.
        tick(p);
        ((EditText) p.findViewById(R.id.et_login_pwd)).setText("secret12");
        click(p, R.id.btn_login);
        LoginBean saved = loggedIn(p);
        // The stored area code holds only the digits, without the plus sign.
        assertEquals("853", saved.getArea_code());
        assertTrue(a.isFinishing());
    }

    @Test
    public void passwordLoginWantsSixToThirtyTwoCharactersTheAgreementAndTheRightPassword() {
        Backend.register("8613900070006", "secret12", "");
        LoginPwdActivity p = follow(clicked(phoneScreen(-1, "13900070006"), R.id.tv_had_accout), LoginPwdActivity.class);
        EditText pwd = p.findViewById(R.id.et_login_pwd);
        // Five characters keep the button disabled; "secret1" has seven, which enables it but is
        // not the registered "secret12".
        pwd.setText("secre");
        assertFalse(enabled(p, R.id.btn_login));
        pwd.setText("secret1");
        assertTrue(enabled(p, R.id.btn_login));
        // The agreement is checked before any request, and only then does the wrong password bring
        // the server's refusal.
        assertEquals("请阅读并勾选协议", toast(() -> click(p, R.id.btn_login)));
        tick(p);
        assertEquals("手机号或密码错误", toast(() -> click(p, R.id.btn_login)));
        assertFalse(p.isFinishing());
    }

    @Test
    public void passwordScreenLinksLeadToForgotPasswordAndToCodeLogin() {
        // The number is not registered, yet the had-account link still opens the password screen.
        LoginPwdActivity p = follow(clicked(phoneScreen(-1, "13900070007"), R.id.tv_had_accout), LoginPwdActivity.class);
        click(p, R.id.tv_overpwd);
        follow(p, ForgetPwdActivity.class);
        click(p, R.id.tv_dcode);
        // Reached from the password screen, code login uses islogin 2 and code type 4, not the 1
        // and 1 of the phone check.
        NewLoginBean bean = (NewLoginBean) follow(p, LoginCodeActivity.class).getIntent().getSerializableExtra("loginBean");
        assertEquals(2, bean.getIslogin());
        assertEquals(4, bean.getVertifyCodeType());
    }

    @Test
    public void agreementLinksOpenThePagesTheServerNames() throws Exception {
        // An empty number is enough, since only the agreement text is used.
        LoginStartActivity a = phoneScreen(-1, "");
        TextView text = a.findViewById(R.id.tv_agreement);
        // The spans come back in text order: the user agreement first, then the privacy policy,
        // matching titles and pages.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        String[] titles = {"用户服务协议", "隐私政策"};
        String[] pages = {"示例平台用户服务协议", "示例平台隐私政策"};
        for (int k = 0; k < 2; k++) {
            ClickableSpan link = links[k];
            // The click sits inside the awaited condition, which becomes true once the link has
            // recorded a started screen.
            Backend.await(() -> {
                link.onClick(text);
                return shadowOf(a).peekNextStartedActivity() != null;
            });
            PrivacyActivity page = follow(a, PrivacyActivity.class);
            assertEquals(titles[k], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            // The page must load from the backend's own base URL rather than a fixed address.
            String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            assertTrue(url.startsWith(Backend.server().baseUrl()));
            // Fetches that URL outside the app to check that the server actually serves the named
            // page.
            String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
            assertTrue(html.contains(pages[k]));
        }
    }

    private static LoginStartActivity clicked(LoginStartActivity a) {
        return clicked(a, R.id.btn_login);
    }

    /**
     * Returns the screen it tapped, so a test can click and pass the screen to follow in one
     * expression.
     */
    private static LoginStartActivity clicked(LoginStartActivity a, int id) {
        click(a, id);
        return a;
    }
}
