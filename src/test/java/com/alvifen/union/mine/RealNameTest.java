/*
 * Checks the real-name verification screen, opened with the intent that a tap on its entry in the
 * member tab's service grid produces. One test walks a new member through field validation, the
 * SMS code step and submission for review. The other logs in two existing members, one whose
 * verification passed and one whose verification was refused, and checks the panel each one sees.
 */
package com.alvifen.union.mine;

import android.view.ViewGroup;
import android.widget.EditText;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.ui.mine.RealNameMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.alvifen.union.Backend.*;
import static com.alvifen.union.mine.Member.*;
import static org.junit.Assert.*;

/** Real-name verification, opened from the mine tab's service grid with the member's state. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    private static RealNameMainActivity realName() {
        // openFromGrid supplies the intent the grid entry builds, so the screen starts with
        // whatever that entry passes about the member.
        return open(RealNameMainActivity.class, openFromGrid("实名认证")).get();
    }

    private static void fill(RealNameMainActivity screen, String name, String id) {
        type(screen, R.id.et_name, name);
        type(screen, R.id.et_id_card, id);
        // Clearing toasts before each submit means the next check reads only the toast this
        // submission raised.
        ShadowToast.reset();
        click(screen, R.id.btn_next_step);
    }

    @Test
    public void aNewMemberSubmitsNameAndIdWithTheSmsCodeAndWaitsForReview() {
        String phone = logInAsNew();
        RealNameMainActivity screen = realName();
        // A member who never applied sees the start-verification panel first.
        assertTrue(shown(screen, R.id.rl_immediate_certification));
        click(screen, R.id.tv_immediate_certification);
        assertTrue(shown(screen, R.id.ll_edit_info));
        // With both fields empty, the name check fails first.
        fill(screen, "", "");
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        // A 14-digit number fails the ID format check; the next attempt uses 18 characters ending
        // in X.
        fill(screen, "李小明", "11010519491231");
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());

        fill(screen, "李小明", "11010519491231002X");
        // A valid pair sends an SMS code and switches to the code panel; both arrive after the
        // request, so they are awaited together.
        Backend.await(() -> shown(screen, R.id.ll_vertify) && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ViewGroup boxes = screen.findViewById(R.id.verificationView);
        ((EditText) boxes.getChildAt(0)).setText(Backend.server().lastCode(phone));
        click(screen, R.id.btn_submit);
        Backend.await(() -> shown(screen, R.id.ll_ongoing));
        // After submission the member tab shows the pending status.
        assertEquals("认证中", text(memberTab(), R.id.tv_certification_status));
    }

    @Test
    public void aPassedMemberSeesTheRecordAndARefusedOneCanTryAgain() {
        // This account has a passed verification; the one logged in below has a refused one.
        logIn("8613800000001", "abc123");
        RealNameMainActivity passed = realName();
        assertTrue(shown(passed, R.id.ll_success));
        // The name is filled in after the screen opens, so it is awaited before the ID is read.
        Backend.await(() -> text(passed, R.id.success_name).equals("张小悠"));
        assertEquals("11010519491231002X", text(passed, R.id.success_id_code));

        logIn("8613800000014", "pass1414");
        RealNameMainActivity refused = realName();
        assertTrue(shown(refused, R.id.ll_fail));
        // The button on the refused panel returns to the edit form.
        click(refused, R.id.btn_fail);
        assertTrue(shown(refused, R.id.ll_edit_info));
    }
}
