/*
 * Tests publishing under Robolectric: the circle's add button and type dialog, then
 * PublishWorkActivity with media picked and uploaded, a topic chosen, text entered, and the
 * finished screen. publishScreen logs in a new member and waits for the topic chips. pick writes a
 * file, answers the picker as PictureSelector would and waits for the upload toast. submit
 * finishes the screen, checks the post heads the published list and reads it back from the server.
 * The bytes stored at the post's media URL are fetched and compared with the bytes written, so the
 * upload is checked end to end.
 */
package com.alvifen.union.community;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.info.WorkDetailBean;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.information.PublishWorkActivity;
import com.alvifen.union.ui.information.PublishWorkFinishActivity;
import com.alvifen.union.ui.information.SelectTopicListActivity;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.widget.SelectWorksTypeDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static com.alvifen.union.Backend.click;
import static com.alvifen.union.community.Circle.row;
import static com.alvifen.union.community.Circle.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a post: the type dialog, media picked and uploaded to object storage, topics, text, the published screen. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Before
    public void setUp() {
        // Runs before every test, so uploads, publishing and reads below go to Backend's server.
        Backend.server();
    }

    /** The publish screen as the type dialog starts it, for a logged-in member. */
    private static PublishWorkActivity publishScreen(int type) {
        Backend.logInAsNew();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishWorkActivity.class).putExtra("type", type);
        PublishWorkActivity screen = Robolectric.buildActivity(PublishWorkActivity.class, intent).setup().get();
        ViewGroup chips = screen.findViewById(R.id.tag_flowlayout);
        // The topic chips arrive after the screen starts. Three is the count these tests wait for
        // before tapping one.
        Backend.await(() -> chips.getChildCount() == 3);
        return screen;
    }

    /** Taps the "add" tile (permissions granted) and answers the picker with the file, as PictureSelector does. */
    private static byte[] pick(PublishWorkActivity screen, LocalMedia media, File file) throws Exception {
        // Content is unique on each call, so a byte match against the stored object proves this
        // upload and not an earlier one.
        byte[] bytes = ("media " + System.nanoTime()).getBytes();
        Files.write(file.toPath(), bytes);
        // With the permissions granted, the tap goes straight to the picker. The images test first
        // sees the permission dialog without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        addTile(screen).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Robolectric does not run the picker, so the result PictureSelector builds for this one
        // item is handed back to the screen as the picker's answer.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        return bytes;
    }

    private static View addTile(PublishWorkActivity screen) {
        // The add tile is the footer of the media list's BaseQuickAdapter, not one of its items.
        return ((BaseQuickAdapter) ((RecyclerView) screen.findViewById(R.id.recy_image)).getAdapter()).getFooterLayout();
    }

    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Submits, then checks the published screen lists the post first, and gives the post as the server holds it. */
    private static WorkDetailBean.AreaNewsringInfoBean submit(PublishWorkActivity screen, String title) {
        click(screen.findViewById(R.id.tv_submit));
        Backend.await(screen::isFinishing);
        // The success toast comes before the finished screen is started from the intent the
        // publish screen left.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(screen).getNextStartedActivity();
        PublishWorkFinishActivity done = Robolectric.buildActivity(PublishWorkFinishActivity.class, next).setup().get();
        RecyclerView latest = done.findViewById(R.id.recy);
        row(latest, title, R.id.ll_item);
        // row waits for the title, and the first child must hold it, so the new post is listed
        // first.
        assertNotNull(text(latest.getChildAt(0), title));

        // The post is read back by the id found from its unique title.
        return new Gson().<BaseResponse<WorkDetailBean>>fromJson(Backend.post(UrlControl.opnewsringinfo,
                Circle.body("newsring_id", Circle.idOf(title))), new TypeToken<BaseResponse<WorkDetailBean>>() {}.getType())
                .getData().getArea_newsring_info();
    }

    @Test
    public void publishButtonAsksAMemberWhetherToPostAVideoOrImages() {
        FragmentActivity circle = Circle.circle();
        View add = circle.findViewById(R.id.iv_add);
        Backend.await(() -> add.getVisibility() == View.VISIBLE);
        click(add);
        // While logged out, the add button starts the login screen.
        assertEquals(LoginStartActivity.class.getName(), shadowOf(circle).getNextStartedActivity().getComponent().getClassName());

        Backend.logInAsNew();
        click(add);
        Dialog types = ShadowDialog.getLatestDialog();
        assertTrue(types instanceof SelectWorksTypeDialog);
        assertEquals("发视频", ((TextView) types.findViewById(R.id.tv_video)).getText().toString());
        types.findViewById(R.id.ll_image).performClick();
        Intent next = shadowOf(circle).getNextStartedActivity();
        assertEquals(PublishWorkActivity.class.getName(), next.getComponent().getClassName());
        // The images choice passes type 2 and closes the dialog.
        assertEquals(2, next.getIntExtra("type", 0));
        assertFalse(types.isShowing());
    }

    @Test
    public void imagesUploadToObjectStorageAndPublishWithATopicChosenFromTheList() throws Exception {
        PublishWorkActivity screen = publishScreen(2);
        TextView submit = screen.findViewById(R.id.tv_submit);
        click(addTile(screen));
        // Without permissions, tapping the add tile only shows the camera and storage explanation.
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "需要相机和存储权限"));

        File file = new File(screen.getCacheDir(), "photo.jpg");
        LocalMedia image = new LocalMedia();
        image.setPath("content://media/external/images/media/7");
        image.setCompressed(true);
        // Marked as compressed, with the written file as its compress path. The bytes fetched
        // later must match that file.
        image.setCompressPath(file.getPath());
        byte[] bytes = pick(screen, image, file);
        // Submit stays disabled until text is entered.
        assertFalse(submit.isEnabled());
        String title = "my balcony garden " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.ed_msg)).setText(title);
        assertTrue(submit.isEnabled());
        click(submit);
        // Text without a topic is refused with a toast.
        assertEquals("请选择话题", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.tv_more_topic));
        ShadowActivity.IntentForResult more = shadowOf(screen).getNextStartedActivityForResult();
        // The topic list is started for a result with request code 13.
        assertEquals(13, more.requestCode);
        SelectTopicListActivity topics = Robolectric.buildActivity(SelectTopicListActivity.class, more.intent).setup().get();
        row(topics.findViewById(R.id.recy_left), "旅行", R.id.ll_item).performClick();
        row(topics.findViewById(R.id.recy_right), "城市夜景", R.id.ll_item).performClick();
        assertTrue(topics.isFinishing());
        // The list finishes once a topic is picked. Its result is fed back by hand, since
        // Robolectric does not pass it on.
        shadowOf(screen).receiveResult(more.intent, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        // The chosen topic appears among the chips, already selected.
        assertTrue(text(screen.findViewById(R.id.tag_flowlayout), "城市夜景").isSelected());

        WorkDetailBean.AreaNewsringInfoBean post = submit(screen, title);
        assertEquals(1, post.getNewsring_cover_img().size());
        assertArrayEquals(bytes, get(post.getNewsring_cover_img().get(0)));
    }

    @Test
    public void aVideoUploadsAsMp4AndPublishesAsAVideoPost() throws Exception {
        PublishWorkActivity screen = publishScreen(1);
        File file = new File(screen.getCacheDir(), "clip.mp4");
        LocalMedia video = new LocalMedia();
        video.setPath("content://media/external/video/media/9");
        // The video's file is given as the Android Q path, not a compress path, and its bytes are
        // compared the same way.
        video.setAndroidQToPath(file.getPath());
        byte[] bytes = pick(screen, video, file);
        String title = "my clip " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.ed_msg)).setText(title);
        // The first chip sits inside the flow layout's first child. Tapping it selects a topic
        // without opening the list.
        TextView chip = (TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tag_flowlayout)).getChildAt(0)).getChildAt(0);
        chip.performClick();

        WorkDetailBean.AreaNewsringInfoBean post = submit(screen, title);
        // The stored video URL ends in .mp4.
        assertTrue(post.getNewsring_video_url().endsWith(".mp4"));
        assertArrayEquals(bytes, get(post.getNewsring_video_url()));
    }

    @Test
    public void leavingAsksToSaveTheWorkAndCancelCloses() {
        PublishWorkActivity screen = publishScreen(2);
        click(screen.findViewById(R.id.iv_back));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否保存此作品？", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        click(ask.findViewById(R.id.tv_confirm));
        // Choosing to save with no image picked is refused with a toast, and the screen stays
        // open.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        // Back again, then cancel in the new dialog, finishes the screen.
        assertTrue(screen.isFinishing());
    }
}
