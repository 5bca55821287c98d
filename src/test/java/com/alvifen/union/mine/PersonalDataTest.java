package com.alvifen.union.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.mine.setting.PersonalDataActivity;
import com.alvifen.union.ui.mine.setting.SetNickNameActivity;
import com.alvifen.union.ui.mine.setting.SetSexActivity;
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

import static com.alvifen.union.mine.Member.click;
import static com.alvifen.union.mine.Member.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal data, opened from the mine tab's avatar: avatar upload, nickname and sex. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        Member.ready();
    }

    private static ActivityController<PersonalDataActivity> personalData() {
        click(Member.memberTab(), R.id.niv_head);
        return Member.open(PersonalDataActivity.class);
    }

    private static String storedHeader(String field) {
        com.alvifen.union.mvp.model.callbackbean.VIPInfoBean.AreaHeaderBean header = PreferencesUtils
                .getLoginData(RuntimeEnvironment.getApplication(), "LoginParamDto").getVipInfoBean().getArea_header();
        return "nick".equals(field) ? header.getNick_name() : header.getHeader_img_url();
    }

    @Test
    public void aPickedAvatarIsUploadedAndSaved() throws Exception {
        Member.logInAsNew();
        PersonalDataActivity data = personalData().get();
        click(data, R.id.rl_head);
        assertNotNull("without the permissions a hint asks for them", ShadowDialog.getLatestDialog());
        assertEquals(null, Member.next());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(data, R.id.rl_head);
        Intent picker = Member.next();
        File photo = File.createTempFile("head", ".jpeg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        shadowOf(data).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        Backend.await(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));

        String url = storedHeader("url");
        assertTrue(url, url.startsWith(Backend.server().baseUrl()));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
        assertTrue(Member.post(UrlControl.VIPINFO, new HashMap<String, Object>()).contains("\"header_img_url\":\"" + url + "\""));
    }

    @Test
    public void nicknameOfFourToTwentyCharactersAndSexAreSavedAndShown() {
        Member.logInAsNew();
        ActivityController<PersonalDataActivity> data = personalData();
        assertEquals("保密", text(data.get(), R.id.tv_sex));

        click(data.get(), R.id.rl_nickname);
        SetNickNameActivity nick = Member.open(SetNickNameActivity.class).get();
        assertEquals(storedHeader("nick"), text(nick, R.id.et_nickName));
        ((EditText) nick.findViewById(R.id.et_nickName)).setText("阿木");
        click(nick, R.id.btn_save);
        assertEquals("昵称必须4-20个字符", ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.et_nickName)).setText("山里的阿木");
        click(nick, R.id.btn_save);
        Backend.await(nick::isFinishing);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());

        click(data.get(), R.id.rl_sex);
        SetSexActivity sex = Member.open(SetSexActivity.class).get();
        assertTrue(sex.findViewById(R.id.tv_is_secrecy).isSelected());
        click(sex, R.id.rl_women);
        click(sex, R.id.btn_save);
        Backend.await(sex::isFinishing);

        data.pause().resume();
        assertEquals("山里的阿木", text(data.get(), R.id.tv_nickname));
        assertEquals("女", text(data.get(), R.id.tv_sex));
        View mine = Member.mineTab();
        Backend.await(() -> text(mine, R.id.tv_loginregister).equals("山里的阿木"));
    }
}
