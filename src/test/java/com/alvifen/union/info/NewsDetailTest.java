/*
 * Robolectric tests that open the article and video detail screens with the same news_id and
 * news_type extras a list row sends, then act as a reader would. Every screen is started through
 * open, which blocks until the title view has text, so later checks never see an empty screen. tap
 * and logInThroughTheLoginScreen build on the controller that open returns. A logged-out action
 * has to go first: it opens the login screen, then Backend logs a new user in and a pause and
 * resume brings the screen back. Results are read from toasts, icon resource ids, the web view's
 * HTML, the shadow video state and the downloaded file.
 */
package com.alvifen.union.info;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.VideoView;

import com.alvifen.union.APP;
import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.ui.information.InformationEssayMainActivity;
import com.alvifen.union.ui.information.InformationVideoDetailsMainActivity;
import com.alvifen.union.ui.login.LoginStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import static com.alvifen.union.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An article and a video, opened with the extras a list row gives, and what a reader does there. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    /**
     * Application context that every intent in these tests is built on.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test; the video test later builds its expected URL from this server's
        // baseUrl.
        Backend.server();
    }

    /**
     * Builds the intent with the two extras and drives the activity through setup, then polls
     * until the heading has text. It returns the controller rather than the activity so callers
     * can pause and resume it.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> screen, int newsId, int newsType) {
        Intent intent = new Intent(app, screen).putExtra("news_id", newsId).putExtra("news_type", newsType);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Articles and videos show their heading in different views, so the wait picks the view by
        // screen class; any class other than the article screen uses text_content.
        int title = screen == InformationEssayMainActivity.class ? R.id.title : R.id.text_content;
        Backend.await(() -> text(controller.get(), title).length() > 0);
        return controller;
    }

    /**
     * Compares icons by the resource id their drawable was created from, so the asserts can name
     * R.mipmap entries directly.
     */
    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the view and waits for the toast with the server's answer. */
    private static void tap(Activity a, int id, String toast) {
        a.findViewById(id).performClick();
        Backend.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps an action while logged out (the login screen opens), then logs in and comes back. */
    private static void logInThroughTheLoginScreen(ActivityController<?> screen, int action) {
        screen.get().findViewById(action).performClick();
        // While logged out, the action does nothing itself and only starts the login screen, which
        // is read back from the next started activity.
        assertEquals(LoginStartActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        // Logs in straight through Backend rather than through the login screens, then pause and
        // resume stand in for returning from them.
        Backend.logInAsNew();
        screen.pause().resume();
        // Coming back refetches the details; they show before the reader acts, or they would reset the icons after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anArticleShowsItsTitleContentReadsDateAndCategory() {
        Activity a = open(InformationEssayMainActivity.class, 1, 1).get();
        assertEquals("春耕时节：高山果园迎来开花季", text(a, R.id.title));
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data
                .contains("<p>四月，海拔1200米的果园进入花期……</p>"));
        // Only a lower bound is checked for the read count, not an exact value.
        assertTrue(Integer.parseInt(text(a, R.id.read_num)) > 1520);
        assertEquals("2024-06-03 08:00:00", text(a, R.id.create_time));
        assertEquals("热点", text(a, R.id.type_name));
        assertEquals("每日热点速览", text(a, R.id.type_desc));
    }

    @Test
    public void collectLikeAndAssistAnArticleOnceLoggedIn() {
        // Uses article 2, so these marks don't show up in the article-1 test.
        ActivityController<InformationEssayMainActivity> screen = open(InformationEssayMainActivity.class, 2, 1);
        Activity a = screen.get();
        logInThroughTheLoginScreen(screen, R.id.collect_img);
        tap(a, R.id.collect_img, "收藏成功");
        assertEquals(R.mipmap.ic_select_collect, icon(a, R.id.collect_img));
        tap(a, R.id.give_the_thumbs_up_img, "点赞成功");
        assertEquals(R.mipmap.ic_select_give_the_thumbs_up, icon(a, R.id.give_the_thumbs_up_img));
        tap(a, R.id.assist_img, "助力成功");
        // A second collect tap does not undo the mark; the server answers with a different toast.
        tap(a, R.id.collect_img, "已收藏");

        // The marks are the user's: a new visit shows them selected.
        Activity again = open(InformationEssayMainActivity.class, 2, 1).get();
        // The marks arrive after the heading, so the icon is polled rather than read once.
        Backend.await(() -> icon(again, R.id.collect_img) == R.mipmap.ic_select_collect);
        assertEquals(R.mipmap.ic_select_give_the_thumbs_up, icon(again, R.id.give_the_thumbs_up_img));
    }

    @Test
    public void anUnknownArticleShowsTheServersMessage() {
        // Built by hand because open would wait forever for a heading that id 999 never gets.
        Intent intent = new Intent(app, InformationEssayMainActivity.class).putExtra("news_id", 999).putExtra("news_type", 1);
        Robolectric.buildActivity(InformationEssayMainActivity.class, intent).setup();
        Backend.await(() -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aVideoPlaysThroughTheCacheFromThePlayButtonAndPauses() {
        String url = Backend.server().baseUrl() + "/yoomiunion/yoomiunion/video/news_3.mp4";
        Activity a = open(InformationVideoDetailsMainActivity.class, 3, 2).get();
        assertEquals("一分钟看懂新能源车补贴", text(a, R.id.text_content));
        assertEquals("2024-06-01 12:00:00", text(a, R.id.tv_create_time));
        ShadowVideoView video = shadowOf((VideoView) a.findViewById(R.id.video_view_1));
        assertEquals(url, video.getVideoURIString());
        // The video is loaded but does not start by itself.
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());

        a.findViewById(R.id.player_btn).performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Tapping the video surface while it plays pauses it.
        a.findViewById(R.id.video_view_1).performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());

        // Once fetched, the video plays from the cache.
        Backend.await(() -> APP.getProxy(app).isCached(url));
        Activity again = open(InformationVideoDetailsMainActivity.class, 3, 2).get();
        assertTrue(shadowOf((VideoView) again.findViewById(R.id.video_view_1)).getVideoURIString().startsWith("file:"));
    }

    @Test
    public void collectLikeAndDownloadAVideoOnceLoggedIn() {
        // Marks external storage as mounted so the download has somewhere to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File(Environment.getExternalStorageDirectory(), "lfmf/lfmf.mp4");
        ActivityController<InformationVideoDetailsMainActivity> screen = open(InformationVideoDetailsMainActivity.class, 3, 2);
        Activity a = screen.get();
        // Logging in through the download action means the later download tap goes straight to
        // saving.
        logInThroughTheLoginScreen(screen, R.id.download_img);
        tap(a, R.id.collect_img, "收藏成功");
        assertEquals(R.mipmap.ic_select_collect, icon(a, R.id.collect_img));
        tap(a, R.id.give_the_thumbs_up_img, "点赞成功");

        a.findViewById(R.id.download_img).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The download shows a progress dialog; once it closes, the saved file must be exactly
        // 2041 bytes.
        Backend.await(() -> !progress.isShowing());
        assertEquals(2041, file.length());
    }

    @Test
    public void aVideoThatCannotBeSavedClosesTheDialogAndSaysSo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A plain file named lfmf takes the place of the folder that lfmf/lfmf.mp4 needs, so
        // saving has to fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "lfmf").createNewFile());
        // Logged in before opening, so the download tap saves instead of starting the login
        // screen.
        Backend.logInAsNew();
        Activity a = open(InformationVideoDetailsMainActivity.class, 3, 2).get();

        a.findViewById(R.id.download_img).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        Backend.await(() -> !progress.isShowing());
        Backend.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
