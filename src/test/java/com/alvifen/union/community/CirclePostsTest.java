/*
 * Exercises the community screens under Robolectric against the test server: the circle pager and
 * its lists, a post's detail screen, its comment threads in the page and in the all-comments
 * sheet, and reports from the list, the detail and the report screen. Views are mostly found by
 * their shown text through Circle's text, row and listed. So the read-only tests depend on the
 * seeded data: post 1 titled APPLES with the QUESTION thread, and post 2. Tests that write publish
 * their own post with a title made unique by System.nanoTime(). This keeps them apart from other
 * tests' posts in the shared lists.
 */
package com.alvifen.union.community;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.information.MyFragmentPagerAdapter;
import com.alvifen.union.ui.information.ReportActivity;
import com.alvifen.union.ui.information.VidelFullActivity;
import com.alvifen.union.ui.information.WorkDetailActivity;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alvifen.union.community.Circle.listed;
import static com.alvifen.union.community.Circle.row;
import static com.alvifen.union.community.Circle.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community posts: the circle lists, a post's details, its comments and replies, and reports. */
@RunWith(RobolectricTestRunner.class)
public class CirclePostsTest {

    /**
     * Seeded post 1's title and the first comment under it. Rows are located by these exact
     * strings.
     */
    private static final String APPLES = "新到的苹果，脆甜！#水果测评";
    private static final String QUESTION = "看着就好吃，哪里买的？";

    @Before
    public void setUp() {
        // Runs before every test, so the screens opened below talk to Backend's server.
        Backend.server();
    }

    /** The post's screen, started as the circle list starts it. */
    private static WorkDetailActivity open(int newsringId) {
        // Only newsring_id is passed, the same extra the list test checks on the intent a row
        // starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("newsring_id", newsringId);
        WorkDetailActivity activity = Robolectric.buildActivity(WorkDetailActivity.class, intent).setup().get();
        TextView nick = activity.findViewById(R.id.tv_nick_name);
        // The nickname is set once the post's data has arrived. Waiting on it lets callers read
        // the title, counts and media right away.
        Backend.await(() -> nick.getText().length() > 0);
        return activity;
    }

    private static View page(FragmentActivity circle, int index) {
        ViewPager pager = circle.findViewById(R.id.viewPager);
        // The pager's adapter is set some time after the screen starts, so its pages can only be
        // reached after this wait.
        Backend.await(() -> pager.getAdapter() != null);
        return ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Taps the row of the open sheet (WorkCommnetPlayDialog) that reads title. */
    private static void choose(String title) {
        // Takes the latest dialog as the sheet, so call this right after the action that opens it.
        // The clicked view is the parent of the TextView reading title.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((View) text(sheet.getWindow().getDecorView(), title).getParent()).performClick();
    }

    private static void send(EditText field, String text) {
        field.setText(text);
        // Comments are sent through the field's Done action, not a button.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static String started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void circleListsEachCategorysPostsAndAMemberOpensOne() {
        FragmentActivity circle = Circle.circle();
        View food = page(circle, 1);
        // The food page (index 1) must show APPLES before the other page is checked.
        row(food, APPLES, R.id.ll_item);
        Backend.await(() -> listed(page(circle, 0), "小家的阳台角落") != null);
        // A post from page 0 must not turn up anywhere in the food list, even after listed()
        // scrolls it to the end.
        assertNull(listed(food, "小家的阳台角落"));
        View apples = row(food, APPLES, R.id.ll_item);
        assertEquals(1, ((ViewPager) circle.findViewById(R.id.viewPager)).getCurrentItem());
        assertNotNull(text(circle.findViewById(R.id.tablayout), "旅行"));

        apples.performClick();
        // While logged out, tapping a post starts the login screen instead of the post.
        assertEquals(LoginStartActivity.class.getName(), started(circle));
        Backend.logInAsNew();
        apples.performClick();
        Intent next = shadowOf(circle).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), next.getComponent().getClassName());
        // After logging in, the same row opens the detail screen with newsring_id 1, the seeded
        // APPLES post.
        assertEquals(1, next.getIntExtra("newsring_id", 0));
    }

    @Test
    public void postDetailShowsAuthorTitleAndImagesInTheBanner() {
        WorkDetailActivity post = open(1);
        assertEquals("小悠", ((TextView) post.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals(APPLES, ((TextView) post.findViewById(R.id.tv_newsring_title)).getText().toString());
        // Post 1 has three comments and two images, so the video player is hidden and the banner's
        // first child, a ViewPager, holds two pages.
        assertEquals("共3条评论", ((TextView) post.findViewById(R.id.tv_comment_count)).getText().toString());
        assertEquals(View.GONE, post.findViewById(R.id.video_player).getVisibility());
        ViewPager images = (ViewPager) ((android.view.ViewGroup) post.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, images.getAdapter().getCount());
    }

    @Test
    public void videoPostPlaysItsVideoAndOpensFullScreen() throws Exception {
        Backend.logInAsNew();
        // The nanoTime name gives each run a new URL, and the player's path must equal that exact
        // URL.
        String video = Circle.upload("clip" + System.nanoTime() + ".mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        WorkDetailActivity post = open(Circle.publish(1, video, "clip " + System.nanoTime()));
        StandardGSYVideoPlayer player = post.findViewById(R.id.video_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, post.findViewById(R.id.banner).getVisibility());
        // The player's first child is an Android VideoView, and its shadow records the path set on
        // it.
        assertEquals(video, shadowOf((VideoView) player.getChildAt(0)).getVideoPath());

        player.getFullscreenButton().performClick();
        // Full screen passes the same video_url and an image_url on the test server. The new
        // screen, started from that intent, must load the same video.
        Intent full = shadowOf(post).getNextStartedActivity();
        assertEquals(video, full.getStringExtra("video_url"));
        assertTrue(full.getStringExtra("image_url").startsWith(Backend.server().baseUrl()));
        VidelFullActivity screen = Robolectric.buildActivity(VidelFullActivity.class, full).setup().get();
        StandardGSYVideoPlayer fullPlayer = screen.findViewById(R.id.video_player);
        assertEquals(video, shadowOf((VideoView) fullPlayer.getChildAt(0)).getVideoPath());
    }

    @Test
    public void commentsShowTheirFirstReplyAndMoreRepliesOnDemand() {
        WorkDetailActivity post = open(1);
        // row climbs from the comment text to ll_top_content, so the lookups that follow stay
        // inside this one thread.
        View thread = row(post.getWindow().getDecorView(), QUESTION, R.id.ll_top_content);
        assertNotNull(text(thread, "商城里有，搜“红富士”就能找到"));
        // At first only the first reply is shown, and the later reply is not.
        assertNull(text(thread, "我也下单了"));

        thread.findViewById(R.id.ll_more_comment).performClick();
        row(thread, "我也下单了", R.id.rl_comment_box);
        // After loading the remaining replies, the more link is gone.
        assertEquals(View.GONE, thread.findViewById(R.id.ll_more_comment).getVisibility());
    }

    @Test
    public void allCommentsDialogListsTheThreadsAndMoreReplies() {
        WorkDetailActivity post = open(1);
        row(post.getWindow().getDecorView(), QUESTION, R.id.ll_top_content);
        post.findViewById(R.id.ll_all_comment).performClick();
        // The all-comments sheet is a dialog, so its views are searched through its window's decor
        // view, not the activity's.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View thread = row(sheet, QUESTION, R.id.ll_top_content);
        assertNotNull(text(thread, "商城里有，搜“红富士”就能找到"));

        thread.findViewById(R.id.ll_more_comment).performClick();
        row(thread, "我也下单了", R.id.rl_comment_box);
    }

    @Test
    public void aMemberCommentsThenRepliesAndTheListShowsBoth() {
        Backend.logInAsNew();
        // A fresh image post (kind 2) with no comments yet, so "first!" is the only thread.
        WorkDetailActivity post = open(Circle.publish(2, Backend.server().baseUrl() + "/img/p.png", "talk " + System.nanoTime()));
        View root = post.getWindow().getDecorView();
        EditText field = post.findViewById(R.id.ed_comment_msg_bottom);
        send(field, "  ");
        // Text of spaces only counts as empty and gets the prompt toast.
        assertEquals("说点什么吧 ～", ShadowToast.getTextOfLatestToast());

        send(field, "first!");
        View thread = row(root, "first!", R.id.ll_top_content);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Once the comment is listed, the toast confirms it and the field is cleared for the next
        // one.
        assertEquals("", field.getText().toString());
        thread.findViewById(R.id.tv_reply).performClick();
        // Tapping reply on a thread puts the field into reply mode, which shows in its hint.
        assertTrue(field.getHint().toString().startsWith("回复用户"));
        send(field, "a reply");
        row(root, "a reply", R.id.rl_comment_box);
        // The reply is found again inside the first comment's thread.
        assertNotNull(text(row(root, "first!", R.id.ll_top_content), "a reply"));
    }

    @Test
    public void inTheDialogAReplyToAReplyJoinsItsThread() {
        Backend.logInAsNew();
        int id = Circle.publish(2, Backend.server().baseUrl() + "/img/q.png", "thread " + System.nanoTime());
        // The root comment is added straight through the API, so only the two replies go through
        // the sheet.
        Backend.post(UrlControl.opnewsringcommentadd, Circle.body("newsring_id", id, "comment_content", "root"));
        WorkDetailActivity post = open(id);
        row(post.getWindow().getDecorView(), "root", R.id.ll_top_content);
        post.findViewById(R.id.ll_all_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sheet = dialog.getWindow().getDecorView();
        EditText field = dialog.findViewById(R.id.ed_comment_msg_bottom);
        row(sheet, "root", R.id.ll_top_content).findViewById(R.id.tv_reply).performClick();
        send(field, "reply one");
        // This reply is to "reply one", not to the root.
        row(sheet, "reply one", R.id.rl_comment_box).findViewById(R.id.tv_reply).performClick();
        RecyclerView list = dialog.findViewById(R.id.recy_comment);
        // "reply two" is reached only through more replies, so the wait cannot look for its text.
        // Instead it waits for the list's adapter to change after sending.
        Object shown = list.getAdapter();
        send(field, "reply two");
        Backend.await(() -> list.getAdapter() != shown);

        View thread = row(sheet, "root", R.id.ll_top_content);
        assertNotNull(text(thread, "reply one"));
        // The reply to a reply joins the root's thread and is loaded by its more link.
        thread.findViewById(R.id.ll_more_comment).performClick();
        row(thread, "reply two", R.id.rl_comment_box);
    }

    @Test
    public void reportingAPostFromTheListHidesIt() {
        Backend.logInAsNew();
        String title = "report me " + System.nanoTime();
        Circle.publish(2, Backend.server().baseUrl() + "/img/r.png", title);
        View life = page(Circle.circle(), 0);
        // iv_del on a list row opens the sheet of report reasons.
        row(life, title, R.id.ll_item).findViewById(R.id.iv_del).performClick();
        choose("垃圾广告");
        // Once the report is accepted, the row leaves the list.
        Backend.await(() -> text(life, title) == null);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportSentAfterTheListChangedTakesNoOtherPostOff() {
        Backend.logInAsNew();
        String title = "report me later " + System.nanoTime();
        Circle.publish(2, Backend.server().baseUrl() + "/img/r.png", title);
        View life = page(Circle.circle(), 0);
        row(life, title, R.id.ll_item).findViewById(R.id.iv_del).performClick();
        String newer = "posted meanwhile " + System.nanoTime();
        Circle.publish(2, Backend.server().baseUrl() + "/img/s.png", newer);
        ((SmartRefreshLayout) life.findViewById(R.id.refresh)).autoRefresh();
        // The list is refreshed while the report sheet is open, so it already shows the newer post
        // when the reason is chosen.
        row(life, newer, R.id.ll_item);
        choose("垃圾广告");
        Backend.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reporting the older post must leave the newer one listed.
        assertNotNull(listed(life, newer));
    }

    @Test
    public void reportingThePostFromItsDetailClosesIt() {
        Backend.logInAsNew();
        WorkDetailActivity post = open(2);
        post.findViewById(R.id.iv_del).performClick();
        choose("不实信息");
        // A report from the detail screen finishes that screen.
        Backend.await(post::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressOnACommentCopiesItOrReportsItOnTheReportScreen() {
        Backend.logInAsNew();
        WorkDetailActivity post = open(1);
        View box = row(post.getWindow().getDecorView(), QUESTION, R.id.ll_comment_box);
        // A long press on the comment box opens a sheet with copy and report rows.
        box.performLongClick();
        choose("复制该评论内容");
        ClipboardManager clipboard = (ClipboardManager) post.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the comment's exact text on the clipboard.
        assertEquals(QUESTION, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已经复制", ShadowToast.getTextOfLatestToast());

        box.performLongClick();
        choose("举报");
        Intent intent = shadowOf(post).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // text() matches whole texts, so the reason checked here and the shorter "违规内容" clicked
        // next are separate rows.
        assertNotNull(text(report.findViewById(R.id.ll_item), "色情、暴力等违规内容"));
        text(report.findViewById(R.id.ll_item), "违规内容").performClick();
        Backend.await(report::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedReportLeavesTheReportScreenOpen() {
        Backend.logInAsNew();
        // The screen is given comment_id 999999 and a one-reason list directly, without going
        // through a comment sheet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("newsring_id", 1)
                .putExtra("comment_id", 999999).putExtra("bean", "[{\"complaint_id\":1,\"complaint_title\":\"垃圾广告\"}]");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        text(report.findViewById(R.id.ll_item), "垃圾广告").performClick();
        Backend.post(UrlControl.opnewsringtopictypelist, Circle.body());
        assertFalse(report.isFinishing());
        // The refused report leaves the screen open and shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
