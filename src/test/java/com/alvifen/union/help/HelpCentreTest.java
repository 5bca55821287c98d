/*
 * Exercises the help centre under Robolectric: the home screen with its banner, shortcut and
 * footer rows, type tabs and question list, then the customer-service sheet, a question's answer
 * and voting on it. Tests click views and check either the intent Robolectric recorded or the
 * latest dialog, then start any next activity by hand with start. The static helpers start,
 * helpCentre, texts and icon are shared within the class, and start is also imported by
 * FeedbackTest.
 */
package com.alvifen.union.help;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.ui.help.FeedbackListActivity;
import com.alvifen.union.ui.help.HelpCenterIndexActivity;
import com.alvifen.union.ui.help.HelpCenterSolutionDetailActivity;
import com.alvifen.union.ui.order.MyAllOrdersActivity;
import com.alvifen.union.widget.HelpChatDialogNew;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alvifen.union.Backend.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help centre home, a question's answer with its vote, and the customer-service sheet. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    /**
     * Builds the activity with the given intent and calls setup, which takes it through create,
     * start, resume and visible, so its views exist when the caller returns.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the help centre and waits until its question list has an adapter; tests then read
     * that list and the other rows directly.
     */
    static HelpCenterIndexActivity helpCentre() {
        HelpCenterIndexActivity a = start(HelpCenterIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HelpCenterIndexActivity.class));
        RecyclerView list = a.findViewById(R.id.recycler);
        Backend.await(() -> list.getAdapter() != null);
        return a;
    }

    /**
     * Joins the tv_text of every direct child with '|', e.g. children reading A, B and C give
     * "A|B|C"; an empty row gives "", and a child lacking tv_text throws a NullPointerException.
     */
    static String texts(ViewGroup row) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            sb.append(i > 0 ? "|" : "").append(((TextView) row.getChildAt(i).findViewById(R.id.tv_text)).getText());
        }
        return sb.toString();
    }

    /**
     * Returns the resource id Robolectric recorded for the drawable now in the ImageView, so icons
     * are compared by id rather than by image content.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void helpCentreShowsHeaderShortcutsTabsQuestionsAndFooter() {
        HelpCenterIndexActivity a = helpCentre();
        assertEquals("您好，有什么可以帮您？", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The banner tips sit in a ViewFlipper that is the first child of the banner container;
        // only the view currently flipped in is checked.
        ViewFlipper tips = (ViewFlipper) ((ViewGroup) a.findViewById(R.id.tv_banner_header_tips)).getChildAt(0);
        assertEquals("订单问题", ((TextView) tips.getCurrentView()).getText().toString());
        assertEquals("我的订单|在线客服|问题解答|每日一问|商务合作", texts(a.findViewById(R.id.ll_service_auto)));
        assertEquals("电话客服|在线客服", texts(a.findViewById(R.id.ll_footer)));
        TabLayout tabs = a.findViewById(R.id.tab_layout_service_type);
        // Three type tabs; the list first shows two questions, and selecting index 2 reloads it
        // with a single one.
        assertEquals(3, tabs.getTabCount());
        RecyclerView list = a.findViewById(R.id.recycler);
        assertEquals("忘记登录密码怎么办？|如何设置交易密码？", rows(list, R.id.tv_title));

        tabs.getTabAt(2).select();
        Backend.await(() -> rows(a.findViewById(R.id.recycler), R.id.tv_title).equals("退款多久到账？"));
    }

    @Test
    public void shortcutsAndFooterOpenOrdersFeedbackTheSheetAndTheDialer() {
        HelpCenterIndexActivity a = helpCentre();
        ViewGroup shortcuts = a.findViewById(R.id.ll_service_auto);
        // Shortcuts by index: 0 opens orders, 1 shows the chat dialog, 2 opens the feedback list,
        // 3 starts nothing and 4 opens the dialer.
        shortcuts.getChildAt(0).performClick();
        assertEquals(MyAllOrdersActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shortcuts.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpChatDialogNew);
        shortcuts.getChildAt(2).performClick();
        assertEquals(FeedbackListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shortcuts.getChildAt(3).performClick();
        // getNextStartedActivity removes the intent it returns, so null here means index 3 started
        // nothing of its own.
        assertNull(shadowOf(a).getNextStartedActivity());
        shortcuts.getChildAt(4).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // The footer repeats two of those actions: child 0 dials and child 1 shows the service
        // dialog.
        ViewGroup footer = a.findViewById(R.id.ll_footer);
        footer.getChildAt(0).performClick();
        assertEquals("tel:4000000000", shadowOf(a).getNextStartedActivity().getDataString());
        footer.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpChatDialogNew);
    }

    @Test
    public void serviceSheetShowsItsEntriesAndThePhoneEntryOpensTheDialer() {
        HelpCenterIndexActivity a = helpCentre();
        ((ViewGroup) a.findViewById(R.id.ll_footer)).getChildAt(1).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ViewGroup grid = sheet.findViewById(R.id.gridlayout);
        // The grid entries are awaited, not read at once, because they are filled in after the
        // sheet is shown.
        Backend.await(() -> grid.getChildCount() == 2);
        assertEquals("专属客服", ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("工作时间 9:00-21:00", ((TextView) sheet.findViewById(R.id.tv_title_bottom)).getText().toString());
        // Grid entries are read by child position: child 1 of the first entry is its label, and
        // child 2 of the second entry is the phone number.
        ViewGroup mini = (ViewGroup) grid.getChildAt(0);
        assertEquals("小程序客服", ((TextView) mini.getChildAt(1)).getText().toString());
        assertEquals("4000000000", ((TextView) ((ViewGroup) grid.getChildAt(1)).getChildAt(2)).getText().toString());

        mini.performClick();
        // The first entry starts no activity; only the phone entry dials.
        assertNull(shadowOf(a).getNextStartedActivity());
        grid.getChildAt(1).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void questionOpensItsAnswer() {
        HelpCenterIndexActivity a = helpCentre();
        RecyclerView list = a.findViewById(R.id.recycler);
        // The result is unused; the call comes before getChildAt(1), which needs the row views to
        // exist.
        rows(list, R.id.tv_title);
        list.getChildAt(1).findViewById(R.id.ll_item).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The second question passes id 2 as an int extra; -1 is only the fallback when the extra
        // is absent.
        assertEquals(2, intent.getIntExtra("id", -1));

        // The recorded intent is replayed into the answer screen, and the title is awaited because
        // it fills in only after the answer loads.
        HelpCenterSolutionDetailActivity d = start(HelpCenterSolutionDetailActivity.class, intent);
        TextView title = d.findViewById(R.id.tv_service_title);
        Backend.await(() -> title.getText().length() > 0);
        assertEquals("如何设置交易密码？", title.getText().toString());
        assertEquals("在“我的-设置-交易密码”中获取短信验证码后设置6位数字密码。",
                ((TextView) d.findViewById(R.id.tv_service_content)).getText().toString().trim());
    }

    @Test
    public void unknownQuestionShowsTheServersMessage() {
        // An id with no matching question yields the server's message as a toast.
        start(HelpCenterSolutionDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HelpCenterSolutionDetailActivity.class).putExtra("id", 999));
        Backend.await(() -> "问题不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void votesHelpfulThenUnhelpful() {
        // Voting needs a session, so a new member is logged in first.
        Backend.logInAsNew();
        HelpCenterSolutionDetailActivity d = start(HelpCenterSolutionDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), HelpCenterSolutionDetailActivity.class).putExtra("id", 3));
        ImageView helpful = d.findViewById(R.id.iv_helpful);
        ImageView unhelpful = d.findViewById(R.id.iv_unhelpful);
        // Voting helpful turns its icon red and leaves unhelpful neutral; voting unhelpful next
        // swaps the pair, so only one vote is ever shown as chosen.
        d.findViewById(R.id.rl_helpful).performClick();
        Backend.await(() -> icon(helpful) == R.mipmap.help_center_helpful_red);
        assertEquals(R.mipmap.help_center_unhelpful, icon(unhelpful));

        d.findViewById(R.id.rl_unhelpful).performClick();
        Backend.await(() -> icon(unhelpful) == R.mipmap.help_center_unhelpful_black);
        assertEquals(R.mipmap.help_center_helpful, icon(helpful));
    }

    @Test
    public void voteWithoutLoginShowsTheServersMessageAndKeepsTheIcons() {
        // Without login the vote is refused with the server's message and the helpful icon keeps
        // its neutral resource.
        HelpCenterSolutionDetailActivity d = start(HelpCenterSolutionDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), HelpCenterSolutionDetailActivity.class).putExtra("id", 3));
        d.findViewById(R.id.rl_helpful).performClick();
        Backend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.help_center_helpful, icon(d.findViewById(R.id.iv_helpful)));
    }
}
