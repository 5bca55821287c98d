package com.alvifen.union.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.util.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import me.leefeng.libverify.VerificationView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the login tests share: accounts made through the app's own request path, and screen moves. */
final class Steps {

    private Steps() {
    }

    /** Posts a DTO through HttpUtils, as the app does, and answers the server's reply. */
    static BaseResponse<LoginBean> post(String url, Object dto) {
        return new Gson().fromJson(Backend.post(url, dto), new TypeToken<BaseResponse<LoginBean>>() {}.getType());
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The phone screen as every caller starts it, with the area (dialog index, -1 keeps +86), number and agreement set. */
    static LoginStartActivity phoneScreen(int area, String digits) {
        LoginStartActivity a = start(LoginStartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginStartActivity.class));
        if (area >= 0) {
            pickArea(a, R.id.tv_changeplace, area);
        }
        ((EditText) a.findViewById(R.id.et_phone)).setText(digits);
        tick(a);
        return a;
    }

    static void pickArea(Activity a, int id, int index) {
        a.findViewById(id).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
    }

    static void tick(Activity a) {
        ((Switch) a.findViewById(R.id.sw_agreement)).setChecked(true);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // lets ButterKnife's debounce re-arm before the next click
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen this one starts, checks which it is and starts it with that Intent. */
    static <T extends Activity> T follow(Activity from, Class<T> next) {
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return start(next, intent);
    }

    /** Runs the action and answers the text of the toast it leads to. */
    static String toast(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        Backend.await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    static void typeCode(Activity a, String code) {
        VerificationView boxes = a.findViewById(R.id.verificationView);
        ((EditText) boxes.getChildAt(0)).setText(code);
    }

    /** Waits for the screen's code request to be answered, and answers the code the server sent. */
    static String sentCode(String phone) {
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return Backend.server().lastCode(phone);
    }

    /** Waits until the screen has closed after a login, and answers the login the app stored. */
    static LoginBean loggedIn(Activity a) {
        Backend.await(a::isFinishing);
        return PreferencesUtils.getLoginData(a, "LoginParamDto");
    }

    static boolean enabled(Activity a, int id) {
        return a.findViewById(id).isEnabled();
    }
}
