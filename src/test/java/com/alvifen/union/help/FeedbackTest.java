/*
 * Drives the feedback screens under Robolectric against the test backend. Each test opens the list
 * through feedbackList, then follows the intents Robolectric records by starting the next activity
 * by hand with HelpCentreTest.start. The add test picks a type, types text, feeds the image picker
 * a result built from a temp file and submits. It then reopens the list to check the new row and
 * fetches the uploaded image back by URL. Other tests log in as a seeded account to check the
 * status tabs and details, seed 21 entries to check paging and per-row images, and check the
 * message shown without login.
 */
package com.alvifen.union.help;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.adapter.help.FeedbackListAdapter;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.help.AddFeedbackActivity;
import com.alvifen.union.ui.help.FeedbackDetailActivity;
import com.alvifen.union.ui.help.FeedbackListActivity;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import static com.alvifen.union.Backend.laidOut;
import static com.alvifen.union.Backend.rows;
import static com.alvifen.union.help.HelpCentreTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Feedback: adding one with a type, text and an uploaded image; the list of mine by status; one's details. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Runs before every test, so each test starts after Backend.server() has been called; the
     * paging test calls it again for baseUrl() when building image links.
     */
    @Before
    public void setUp() {
        Backend.server();
    }

    /**
     * Starts the list through the full Robolectric lifecycle and returns only once the
     * RecyclerView has an adapter, so callers that read rows or cast the adapter never see a null
     * one.
     */
    static FeedbackListActivity feedbackList() {
        FeedbackListActivity a = start(FeedbackListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackListActivity.class));
        RecyclerView list = a.findViewById(R.id.recycler);
        Backend.await(() -> list.getAdapter() != null);
        return a;
    }

    @Test
    public void addsFeedbackWithTypeTextAndUploadedImages() throws IOException {
        Backend.logInAsNew();
        FeedbackListActivity list = feedbackList();
        list.findViewById(R.id.tv_add).performClick();
        // Robolectric records started activities rather than launching them, so the intent the add
        // button fired is replayed into a freshly built AddFeedbackActivity.
        AddFeedbackActivity a = start(AddFeedbackActivity.class, shadowOf(list).getNextStartedActivity());
        RecyclerView types = a.findViewById(R.id.recycler_type);
        Backend.await(() -> types.getAdapter() != null);
        // The expected string lists three types separated by '|', so child 2 clicked next is the
        // last of them.
        assertEquals("功能异常|商品问题|建议", rows(types, R.id.tv_text));
        types.getChildAt(2).findViewById(R.id.tv_text).performClick();
        EditText content = a.findViewById(R.id.ed_content);
        content.setText("夜间模式看不清");
        View submit = a.findViewById(R.id.tv_add);
        // Submit stays disabled while a type and text are set but no image has been picked; it is
        // only awaited as enabled after the picker result arrives.
        assertFalse(submit.isEnabled());

        // Permissions are granted on the application shadow before the image cell is tapped; the
        // tap is then expected to start the picker whose intent is read right after.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView images = a.findViewById(R.id.recycler_image);
        // laidOut is applied so the image RecyclerView has child views to click.
        laidOut(images).getChildAt(0).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        File photo = File.createTempFile("pick", ".jpeg");
        // The same file is read back at the end and compared with what the uploaded URL serves, so
        // these bytes only need to be known content.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Two picked entries point at the same file; once they arrive the image grid holds three
        // cells, as asserted below.
        for (int i = 0; i < 2; i++) {
            picked.add(new LocalMedia());
            picked.get(i).setPath(photo.getPath());
        }
        // PictureSelector.putIntentResult packs the picked list into a result intent, which is
        // delivered to the activity as the answer to the picker intent recorded above.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        Backend.await(submit::isEnabled);
        assertEquals(3, laidOut(images).getChildCount());
        // Whitespace-only text disables submit again, so the button tracks the trimmed content as
        // well as the images; the real text is restored before submitting.
        content.setText("   ");
        assertFalse(submit.isEnabled());
        content.setText("夜间模式看不清");

        submit.performClick();
        // Submission is asynchronous; the activity finishing marks that the server accepted it,
        // and only then is the toast checked.
        Backend.await(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A fresh list activity is started so the row comes from the server; a new account has
        // exactly this one entry, which is why the joined row strings have no separator.
        RecyclerView mine = feedbackList().findViewById(R.id.recycler);
        assertEquals("未处理", rows(mine, R.id.tv_status));
        assertEquals("夜间模式看不清", rows(mine, R.id.tv_content));
        // The first image URL of the only item is opened directly and must serve exactly the bytes
        // written to the temp file.
        String url = ((FeedbackListAdapter) mine.getAdapter()).getData().get(0).getFeedback_imgs().get(0);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), new URL(url).openStream().readAllBytes());
    }

    @Test
    public void listShowsMineByStatusTabAndEachRowOpensItsDetails() {
        // This seeded account has one unhandled and one handled entry, shown together on the
        // default tab.
        Backend.logIn("8613800000016", "help16");
        FeedbackListActivity a = feedbackList();
        RecyclerView list = a.findViewById(R.id.recycler);
        assertEquals("未处理|已处理", rows(list, R.id.tv_status));
        TabLayout tabs = a.findViewById(R.id.tab_layout);

        // Tab 2 filters to unhandled entries and tab 1 to handled ones, as the awaited status
        // strings show; each selection reloads the list, hence the awaits before clicking a row.
        tabs.getTabAt(2).select();
        Backend.await(() -> rows(list, R.id.tv_status).equals("未处理"));
        list.getChildAt(0).findViewById(R.id.rl_item).performClick();
        FeedbackDetailActivity open = start(FeedbackDetailActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("商品图片加载慢", ((TextView) open.findViewById(R.id.tv_content)).getText().toString().trim());
        // An unhandled entry has no reply, so the reply box is hidden; the handled entry below
        // shows it with text and one reply image.
        assertEquals(View.GONE, open.findViewById(R.id.ll_reply_box).getVisibility());

        tabs.getTabAt(1).select();
        Backend.await(() -> rows(list, R.id.tv_status).equals("已处理"));
        list.getChildAt(0).findViewById(R.id.rl_item).performClick();
        FeedbackDetailActivity done = start(FeedbackDetailActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("已处理", ((TextView) done.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("订单页打不开", ((TextView) done.findViewById(R.id.tv_content)).getText().toString().trim());
        assertEquals(View.VISIBLE, done.findViewById(R.id.ll_reply_box).getVisibility());
        assertEquals("已修复，请更新到最新版本。", ((TextView) done.findViewById(R.id.tv_reply_content)).getText().toString().trim());
        assertEquals(1, ((ViewGroup) done.findViewById(R.id.ll_image_reply)).getChildCount());
    }

    @Test
    public void listLoadsTheNextPageAndAnEmptyTabShowsTheEmptyView() {
        Backend.logInAsNew();
        // 21 entries fill a first page of 20 and leave one for the next page; entries 19 to 21 get
        // an empty image string so some rows carry no images.
        for (int i = 1; i <= 21; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("feedback_type", 1);
            map.put("feedback_content", "问题" + i);
            map.put("feedback_imgs", i <= 18 ? Backend.server().baseUrl() + "/img/f" + i + ".png" : "");
            Backend.post(UrlControl.opservicecenterfeedbackadd, map);
        }
        FeedbackListActivity a = feedbackList();
        RecyclerView list = a.findViewById(R.id.recycler);
        // The first page is capped at 20 items.
        assertEquals(20, laidOut(list).getAdapter().getItemCount());
        ((SmartRefreshLayout) a.findViewById(R.id.refresh)).autoLoadMore();
        Backend.await(() -> list.getAdapter().getItemCount() == 21);
        // Position 20, the single item of page two, is entry 1, so the list comes newest first.
        assertEquals("问题1", ((FeedbackListAdapter) list.getAdapter()).getData().get(20).getFeedback_content());
        // Rows bound again after the next page keep only their own item's images.
        laidOut(list);
        // Each visible row is matched to its item with getChildAdapterPosition, because child
        // index and adapter position may differ after the extra page is bound.
        for (int k = 0; k < list.getChildCount(); k++) {
            View row = list.getChildAt(k);
            int shown = ((ViewGroup) row.findViewById(R.id.ll_image)).getChildCount();
            assertEquals(((FeedbackListAdapter) list.getAdapter()).getData().get(list.getChildAdapterPosition(row)).getFeedback_imgs().size(), shown);
        }

        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The handled tab is empty for this new account; the one adapter item is then the empty
        // view, whose tv_msg shows the nulldata string.
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(a.getString(R.string.nulldata), rows(list, R.id.tv_msg));
    }

    @Test
    public void listWithoutLoginShowsTheServersMessage() {
        // No log-in call precedes this, so the list request has no session and the server's
        // message appears as a toast.
        start(FeedbackListActivity.class, new Intent(RuntimeEnvironment.getApplication(), FeedbackListActivity.class));
        Backend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
