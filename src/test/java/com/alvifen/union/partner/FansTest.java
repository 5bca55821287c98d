/*
 * These tests cover the fans screen and the screens it opens: the fan counts and order, paging,
 * rebinding a row, sharing the invitation code and poster, choosing an exclusive code, and setting
 * a recommender. Members are registered through Backend.newMember, optionally with an inviter's
 * code, and Backend.use makes one the logged-in member and returns it. openFans starts the screen
 * with the member's code and waits until the fan count shows. follow clicks a view, checks which
 * activity that started and starts it from the same intent. row and rows read the list directly,
 * so the rows being read must already be laid out.
 */
package com.alvifen.union.partner;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.adapter.MyFansAdapter;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.callbackbean.MineFans;
import com.alvifen.union.ui.mine.partner.ExclusiveInvitationCodeActivity;
import com.alvifen.union.ui.mine.partner.InvitationActivity;
import com.alvifen.union.ui.mine.partner.MyFansActivity;
import com.alvifen.union.ui.mine.partner.SetInvitationActivity;
import com.alvifen.union.util.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import static com.alvifen.union.Backend.click;
import static com.alvifen.union.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My fans (我的盟友) and what it opens: sharing, the exclusive code and setting the recommender. */
@RunWith(RobolectricTestRunner.class)
public class FansTest {

    /**
     * The application shared by openFans, follow, the clipboard lookup, the permission grants and
     * the stored login data.
     */
    private Application app;

    @Before
    public void setUp() {
        // The stub server runs before each test, since every member and screen here makes
        // requests.
        Backend.server();
        app = RuntimeEnvironment.getApplication();
    }

    /** Opened as MineFragment's 我的盟友 opens it, once the fans have loaded. */
    private MyFansActivity openFans(LoginBean member) {
        // The invitation_code extra is taken from the member, as the mine screen passes it.
        Intent intent = new Intent(app, MyFansActivity.class)
                .putExtra("invitation_code", member.getInvitation_code());
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, intent).setup().get();
        // The count is filled in only when the fans response arrives; waiting for it means the
        // list is loaded too.
        Backend.await(() -> !text(fans, R.id.tv_fansnum).isEmpty());
        return fans;
    }

    /** The screen the tap on view id of from starts, started with the intent it built. */
    private <T extends Activity> T follow(Activity from, int id, Class<T> type) {
        // Backend.click runs what the click posted, so the started intent is waiting to be read.
        click(from.findViewById(id));
        Intent next = shadowOf(app).getNextStartedActivity();
        // Fails with the class that actually started if the tap led somewhere else.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String row(Activity screen, int list, int position, int id) {
        // findViewHolderForAdapterPosition only finds laid-out rows, so callers read positions
        // that are already on screen.
        View row = ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int rows(Activity screen, int list) {
        // Counts the adapter's items, laid out or not, which is why paging is checked with this
        // and not with child views.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Keeps the first three and last four digits, so "13812345678" becomes "138****5678", the form
     * the list shows.
     */
    private static String masked(LoginBean member) {
        String phone = member.getCellphone();
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    @Test
    public void myFansShowsTheCountsAndTheFansInJoinOrderEitherWay() {
        // The inviter registers without a code; both fans then register with its code, first
        // before second.
        LoginBean inviter = Backend.newMember("");
        LoginBean first = Backend.newMember(inviter.getInvitation_code());
        LoginBean second = Backend.newMember(inviter.getInvitation_code());
        MyFansActivity fans = openFans(Backend.use(inviter));

        assertEquals("我的粉丝", text(fans, R.id.tv_fansnum_text));
        assertEquals("2", text(fans, R.id.tv_fansnum));
        // The inviter has no recommender, so that field stays empty.
        assertEquals("", text(fans, R.id.tv_recommend_name));
        assertEquals(2, rows(fans, R.id.rv_content));
        // In the default order the earliest fan is at row 0.
        assertEquals(masked(first), row(fans, R.id.rv_content, 0, R.id.tv_cellphone));
        assertTrue(row(fans, R.id.rv_content, 0, R.id.tv_create_date).contains("/"));

        // The time button flips the order and reloads; the wait ends when the second fan reaches
        // the top.
        click(fans.findViewById(R.id.tv_time_btn));
        Backend.await(() -> masked(second).equals(row(fans, R.id.rv_content, 0, R.id.tv_cellphone)));
        assertEquals(masked(first), row(fans, R.id.rv_content, 1, R.id.tv_cellphone));
    }

    @Test
    public void loadingMoreFansAddsTheNextPageOnly() {
        // Eleven fans with a first page of ten leave one fan for the second page.
        MyFansActivity fans = openFans(Backend.use(Members.inviter(11)));
        assertEquals("11", text(fans, R.id.tv_fansnum));
        assertEquals(10, rows(fans, R.id.rv_content));

        SmartRefreshLayout refresh = fans.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        // Waits for any change from ten, then checks the count is exactly eleven, so a doubled
        // page would fail.
        Backend.await(() -> rows(fans, R.id.rv_content) != 10);
        assertEquals(11, rows(fans, R.id.rv_content));
        refresh.autoLoadMore(); // the third page is empty
        // autoRefresh returns false while the layout is busy; await retries it until one is
        // accepted, and that refresh reloads the first page.
        Backend.await(refresh::autoRefresh); // which leaves the list free to be pulled again
        // After the refresh the list is back to the first page of ten.
        Backend.await(() -> rows(fans, R.id.rv_content) == 10);
    }

    @Test
    public void aRowBoundToAFanWithoutMedalsShowsNone() {
        MyFansActivity fans = openFans(Backend.use(Members.inviter(1)));
        RecyclerView list = fans.findViewById(R.id.rv_content);
        // The single fan from the server is shown with one medal view.
        ViewGroup medals = Backend.laidOut(list).getChildAt(0).findViewById(R.id.ll_medal_list);
        assertEquals(1, medals.getChildCount());

        // Gson reads the unquoted keys and single quotes into one fan with an empty medal list.
        List<MineFans.ListBean> next = new Gson().fromJson("[{cellphone:'139****0000', create_date:'2024-06-01', medal_list:[]}]",
                new TypeToken<List<MineFans.ListBean>>() {
                }.getType());
        ((MyFansAdapter) list.getAdapter()).setmList(next);
        // Laying out again rebinds row 0 with the replaced data.
        View row = Backend.laidOut(list).getChildAt(0);
        assertEquals("139****0000", text(row, R.id.tv_cellphone));
        // Zero children means the bind cleared the medal view the earlier row had, instead of
        // appending to it.
        assertEquals(0, ((ViewGroup) row.findViewById(R.id.ll_medal_list)).getChildCount());
    }

    @Test
    public void inviteFriendsShowsMyCodeCopiesItAndSavesThePoster() {
        LoginBean member = Backend.use(Backend.newMember(""));
        InvitationActivity invite = follow(openFans(member), R.id.iv_invitation, InvitationActivity.class);
        // The invitation screen fills its code asynchronously; it must match the member's own
        // code.
        Backend.await(() -> member.getInvitation_code().equals(text(invite, R.id.tv_invite_code)));

        click(invite.findViewById(R.id.tv_copy_code));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts exactly the member's code on the clipboard as its first item.
        assertEquals(member.getInvitation_code(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Granted only here, before the poster is saved to external storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The poster is fetched and written by an AsyncTask; the test waits for it to end, not just for a file to appear.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Baseline taken before the click, so only a task finishing after it counts.
        long ended = tasks.getCompletedTaskCount();
        click(invite.findViewById(R.id.tv_poster));
        // Both must hold: the saved toast, and one more completed task than the baseline.
        Backend.await(() -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()) && tasks.getCompletedTaskCount() > ended);
        File gallery = new File(Environment.getExternalStorageDirectory(), "yoomiunion");
        // Exactly one non-empty file in the folder, written by this test.
        assertTrue(gallery.listFiles() != null && gallery.listFiles().length == 1 && gallery.listFiles()[0].length() > 0);
    }

    /** Types the code, confirms it and confirms the dialog that asks again. */
    private static void chooseCode(ExclusiveInvitationCodeActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.et_invite_code)).setText(code);
        // Only the screen's confirm is clicked here; when a code passes the checks, the caller
        // confirms the dialog that follows.
        click(screen.findViewById(R.id.tv_confirm));
    }

    @Test
    public void withThreeFansTheMemberChoosesAnExclusiveCodeOnce() {
        // Three fans meet the threshold the server enforces in the next test.
        LoginBean inviter = Backend.use(Members.inviter(3));
        ExclusiveInvitationCodeActivity screen = follow(openFans(inviter), R.id.iv_invitation_code,
                ExclusiveInvitationCodeActivity.class);
        Backend.await(() -> "当前粉丝人数3人".equals(text(screen, R.id.tv_invitation_num)));
        // With three fans the second panel is shown; with one fan the first panel is shown
        // instead.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_isshow2).getVisibility());

        // A letter followed by phone digits from index 5 on, so the code mixes letters and digits
        // and differs per member.
        String code = "q" + inviter.getCellphone().substring(5);
        chooseCode(screen, code);
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog repeats the code in upper case.
        assertEquals("您确定要使用" + code.toUpperCase() + "位您的专属邀请号吗？", text(ask.getWindow().getDecorView(), R.id.tv_content));
        click(ask.findViewById(R.id.tv_confirm));
        Backend.await(() -> "专属邀请码设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // Once a code is set, the button only toasts and starts no screen.
        click(openFans(inviter).findViewById(R.id.iv_invitation_code));
        assertEquals("已经设置", ShadowToast.getTextOfLatestToast());
        // Started without extras, the invitation screen now shows the exclusive code in upper
        // case.
        InvitationActivity invite = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        Backend.await(() -> code.toUpperCase().equals(text(invite, R.id.tv_invite_code)));
    }

    @Test
    public void anExclusiveCodeMustMixSevenLettersAndDigitsAndNeedsThreeFans() {
        ExclusiveInvitationCodeActivity screen = follow(openFans(Backend.use(Members.inviter(1))),
                R.id.iv_invitation_code, ExclusiveInvitationCodeActivity.class);
        Backend.await(() -> "当前粉丝人数1人".equals(text(screen, R.id.tv_invitation_num)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_isshow1).getVisibility());

        // A four-character code fails the length check, and no request is made.
        chooseCode(screen, "AB12");
        assertEquals("请输入七位字母数字混合", ShadowToast.getTextOfLatestToast());
        // Seven letters fail the mix rule.
        chooseCode(screen, "abcdefg");
        assertEquals("不允许纯数字或纯字母", ShadowToast.getTextOfLatestToast());
        // Neither rejected code opened the confirm dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // A valid code gets past the local checks, but the server refuses it because the member
        // has only one fan.
        chooseCode(screen, "AB12CD3");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Backend.await(() -> "粉丝数达到3人后才能设置专属邀请码".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aMemberWithoutRecommenderSetsOneByTheInvitationCode() {
        // The inviter is created but not made current; the member who sets the recommender is.
        LoginBean inviter = Backend.newMember("");
        LoginBean member = Backend.use(Backend.newMember(""));
        SetInvitationActivity screen = follow(openFans(member), R.id.rl_recommend_name, SetInvitationActivity.class);

        ((EditText) screen.findViewById(R.id.et_invite_code)).setText(inviter.getInvitation_code());
        // Typing the code triggers a lookup, and the button is enabled only once the inviter is
        // found.
        Backend.await(() -> screen.findViewById(R.id.btn_login).isEnabled());
        // The name shown is 用户 followed by the inviter's phone from index 7.
        String name = "用户" + inviter.getCellphone().substring(7);
        assertEquals(name, text(screen, R.id.tv_vip_name));
        click(screen.findViewById(R.id.btn_login));
        // The screen finishes on success, which ends the wait.
        Backend.await(screen::isFinishing);
        // The stored login data now holds the recommender's VIP info.
        assertNotNull(PreferencesUtils.getLoginData(app, "LoginParamDto").getVipInfoBean());

        MyFansActivity fans = openFans(member);
        assertEquals(name, text(fans, R.id.tv_recommend_name));
        click(fans.findViewById(R.id.rl_recommend_name));
        // With a recommender set, the row only toasts.
        assertEquals("已经设置推荐人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownOrOwnCodeIsRefusedWithTheServersMessage() {
        LoginBean member = Backend.use(Backend.newMember(""));
        // Built without an intent, so only the typed code drives the lookup.
        SetInvitationActivity screen = Robolectric.buildActivity(SetInvitationActivity.class).setup().get();
        EditText code = screen.findViewById(R.id.et_invite_code);

        code.setText("ZZ9999");
        // The server's message appears asynchronously in the tv_manage field.
        Backend.await(() -> !text(screen, R.id.tv_manage).isEmpty());
        assertEquals("邀请码不存在", text(screen, R.id.tv_manage));
        // An unknown code leaves the button disabled.
        assertFalse(screen.findViewById(R.id.btn_login).isEnabled());

        code.setText(member.getInvitation_code());
        // The member's own code is refused with the server's text, and the inviter panel stays
        // hidden.
        Backend.await(() -> "不能填写自己的邀请码".equals(text(screen, R.id.tv_manage)));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_isgosn).getVisibility());
    }
}
