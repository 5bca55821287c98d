/*
 * Drives the personal-data screen under Robolectric and checks two things: avatar upload, and
 * nickname and sex edits. The screen is reached by clicking the avatar on the member tab. Each
 * test logs in a new member, then moves between screens by clicking and calling open for the class
 * the click should have started. Results are checked three ways: the toast text, the login data
 * kept in preferences (read through stored), and what the server returns, either by downloading
 * the stored avatar URL or from the VIP info endpoint.
 */
package com.alvifen.union.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.callbackbean.VIPInfoBean;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.mine.setting.*;
import com.alvifen.union.util.PreferencesUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import static com.alvifen.union.Backend.*;
import static com.alvifen.union.mine.Member.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Personal data, opened from the mine tab's avatar: avatar upload, nickname and sex. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    @Before
    public void setUp() {
        // Runs before every test; later steps call the same Backend.server() for baseUrl.
        Backend.server();
    }

    private static ActivityController<PersonalDataActivity> personalData() {
        // The avatar click on the member tab has to come first, because open then takes the
        // activity that the click started.
        click(memberTab(), R.id.niv_head);
        return open(PersonalDataActivity.class);
    }

    private static VIPInfoBean.AreaHeaderBean stored() {
        // Reads the area header of the VIP info inside the login data saved under LoginParamDto,
        // so the assertions see what the app persisted rather than what a view shows.
        return PreferencesUtils.getLoginData(RuntimeEnvironment.getApplication(), "LoginParamDto").getVipInfoBean().getArea_header();
    }

    @Test
    public void aPickedAvatarIsUploadedAndSaved() throws Exception {
        logInAsNew();
        PersonalDataActivity data = personalData().get();
        click(data, R.id.rl_head);
        // Without the camera and storage permissions, tapping the row only raises a dialog and
        // starts nothing, so next() yields null.
        assertNotNull("without the permissions a hint asks for them", ShadowDialog.getLatestDialog());
        assertEquals(null, next());

        // With all three permissions granted, the second tap starts the picker intent, whose
        // result is fed back below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(data, R.id.rl_head);
        Intent picker = next();
        File photo = File.createTempFile("head", ".jpeg");
        // These exact bytes are what the uploaded copy must return when it is downloaded later.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Returns the picked media as the picker's OK result, in the shape PictureSelector builds,
        // which is what starts the upload.
        shadowOf(data).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload finishes after this call returns; waiting for the success toast keeps the
        // stored() read below from seeing the old login data.
        Backend.await(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));

        String url = stored().getHeader_img_url();
        // The saved URL must point at the test server, so that the download below fetches the
        // stored file.
        assertTrue(url, url.startsWith(Backend.server().baseUrl()));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
        // The member info endpoint has to report the same URL, which shows the server kept it and
        // not only local preferences.
        assertTrue(post(UrlControl.VIPINFO, new HashMap<String, Object>()).contains("\"header_img_url\":\"" + url + "\""));
    }

    @Test
    public void nicknameOfFourToTwentyCharactersAndSexAreSavedAndShown() {
        logInAsNew();
        ActivityController<PersonalDataActivity> data = personalData();
        // A new member's sex starts as 保密 (undisclosed).
        assertEquals("保密", text(data.get(), R.id.tv_sex));

        click(data.get(), R.id.rl_nickname);
        SetNickNameActivity nick = open(SetNickNameActivity.class).get();
        // The nickname field is prefilled from the stored login data.
        assertEquals(stored().getNick_name(), text(nick, R.id.et_nickName));
        type(nick, R.id.et_nickName, "阿木");
        click(nick, R.id.btn_save);
        // A two-character nickname is refused with the length toast.
        assertEquals("昵称必须4-20个字符", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.et_nickName, "山里的阿木");
        click(nick, R.id.btn_save);
        // A five-character nickname is accepted, and the screen finishes once the server answers.
        Backend.await(nick::isFinishing);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());

        click(data.get(), R.id.rl_sex);
        SetSexActivity sex = open(SetSexActivity.class).get();
        // The sex screen preselects the undisclosed option, which matches the initial value
        // checked above.
        assertTrue(sex.findViewById(R.id.tv_is_secrecy).isSelected());
        click(sex, R.id.rl_women);
        click(sex, R.id.btn_save);
        Backend.await(sex::isFinishing);

        // Pausing and resuming the personal-data screen makes it show the new nickname and sex.
        data.pause().resume();
        assertEquals("山里的阿木", text(data.get(), R.id.tv_nickname));
        assertEquals("女", text(data.get(), R.id.tv_sex));
        View mine = mineTab();
        // The member tab's login label must also show the new nickname; it is awaited because it
        // can change after the view was built.
        Backend.await(() -> text(mine, R.id.tv_loginregister).equals("山里的阿木"));
    }
}
