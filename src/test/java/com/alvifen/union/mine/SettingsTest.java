/*
 * Checks the settings screen, opened from the gear icon on the member tab, and the screens its
 * rows lead to. Every test starts with a newly logged-in member. Navigation is checked through
 * next(), which gives the intent the last tap started, or null when none was started. The version
 * test compares the installed version name with what the server offers. The language test checks
 * that the kept choice survives a configuration reset. The agreement tests repeat taps until the
 * page links have loaded.
 */
package com.alvifen.union.mine;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.callbackbean.UpgradeBean;
import com.alvifen.union.ui.mine.setting.*;
import com.alvifen.union.util.PreferencesUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static com.alvifen.union.Backend.*;
import static com.alvifen.union.mine.Member.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Settings, opened from the mine tab: version check, language, agreement pages, permissions and the other rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        Backend.server();
        logInAsNew();
    }

    private static SettingActivity settings() {
        click(memberTab(), R.id.iv_setting);
        return open(SettingActivity.class).get();
    }

    /** Taps a row whose page needs the agreement links until they have arrived (a tap before them does nothing). */
    private static Intent tapUntilStarted(Object screen, int row) {
        // The one-slot array lets the lambda hand back the captured intent, because locals used
        // inside it must be effectively final.
        Intent[] started = new Intent[1];
        Backend.await(() -> {
            // Each poll taps again and stops at the first tap that starts something.
            click(screen, row);
            started[0] = next();
            return started[0] != null;
        });
        return started[0];
    }

    @Test
    public void aNewerVersionOpensTheUpdatePromptWhoseConfirmOpensItsUrlAndTheSameOneSaysUpToDate() {
        SettingActivity older = settings();
        // The installed version shows as V1.0 and the server offers a newer one, so the update
        // badge appears once the check returns.
        assertEquals("当前版本V1.0", text(older, R.id.tv_version));
        Backend.await(() -> shown(older, R.id.tv_isupdate));
        click(older, R.id.ll_version_number);
        ActivityController<UpdatePromptActivity> opened = open(UpdatePromptActivity.class);
        UpdatePromptActivity prompt = opened.get();
        assertEquals("V1.0.1", text(prompt, R.id.tv_version));
        assertTrue(text(prompt, R.id.tv_update_content).contains("优化商城下单流程"));
        // This offered update shows a cancel button; the prompt launched below from a bean with
        // level 1 shows none.
        assertTrue(shown(prompt, R.id.tv_cancel));
        click(prompt, R.id.tv_confirm);
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Confirm opens the offered APK URL through a VIEW intent, built from the server's base
        // URL.
        assertEquals(Backend.server().baseUrl() + "/apk/union-1.0.1.apk", browser.getDataString());
        opened.pause().stop().destroy();
        // Destroying the prompt must leave no service connection bound to the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());

        // Launching the prompt directly from a parsed UpgradeBean checks the cancel rule without a
        // server reply.
        UpdatePromptActivity.launch(older, new Gson().fromJson("{version:'1.0.1', level:1, content:'', url:''}", UpgradeBean.class));
        assertFalse(shown(open(UpdatePromptActivity.class).get(), R.id.tv_cancel));

        // Setting the installed version name to the offered version makes the same check report
        // that the app is up to date.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.0.1";
        SettingActivity current = settings();
        // The tap is repeated until the up-to-date toast appears, because a tap before the version
        // reply arrives raises none.
        Backend.await(() -> {
            click(current, R.id.ll_version_number);
            return "已是最新版本".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(false, shown(current, R.id.tv_isupdate));
        // Being up to date starts no activity.
        assertEquals(null, next());
    }

    @Test
    public void theLanguageSwitchIsKeptAndHomeReappliesIt() {
        click(settings(), R.id.ll_switch_language);
        SwitchLanguageActivity language = open(SwitchLanguageActivity.class).get();
        // Choosing traditional Chinese restarts home with type 5 and stores zh_TW.
        click(language, R.id.ll_traditional);
        Intent home = next();
        assertEquals(5, home.getIntExtra("type", 0));
        assertEquals("zh_TW", PreferencesUtils.getLanguage(language, "language"));
        // As after a restart: the running configuration is back to simplified, only the kept choice remains.
        Resources app = RuntimeEnvironment.getApplication().getResources();
        Configuration config = app.getConfiguration();
        config.locale = Locale.CHINESE;
        app.updateConfiguration(config, app.getDisplayMetrics());
        // Building the member tab from that home intent reapplies the stored locale, so the
        // settings title below appears in traditional script.
        View mine = memberTab(home);
        assertEquals(Locale.TAIWAN, mine.getResources().getConfiguration().locale);
        click(mine, R.id.iv_setting);
        assertEquals("設置", text(open(SettingActivity.class).get(), R.id.tv_title));

        // A screen set up directly, not reached by navigation, switches back; simplified sets zh
        // both in storage and in the live configuration.
        SwitchLanguageActivity back = Robolectric.buildActivity(SwitchLanguageActivity.class).setup().get();
        click(back, R.id.ll_simplified);
        assertEquals("zh", PreferencesUtils.getLanguage(back, "language"));
        assertEquals(Locale.CHINESE, back.getResources().getConfiguration().locale);
        // Switching back also restarts home with type 5.
        assertEquals(5, next().getIntExtra("type", 0));
    }

    @Test
    public void aboutUsAndTheAgreementsOpenTheirPages() {
        // About us is opened the same way the grid entry labelled 关于我们 opens it.
        AboutMeActivity about = open(AboutMeActivity.class, openFromGrid("关于我们")).get();
        Intent page = tapUntilStarted(about, R.id.ll_about_me);
        String url = Backend.server().baseUrl() + "/page/about.html";
        // The page URL travels in the url extra; the page screen titles itself and loads exactly
        // that URL into its WebView.
        assertEquals(url, page.getStringExtra("url"));
        PrivacyActivity aboutPage = open(PrivacyActivity.class, page).get();
        assertEquals("关于我们", text(aboutPage, R.id.tv_title));
        assertEquals(url, shadowOf((WebView) aboutPage.findViewById(R.id.webview)).getLastLoadedUrl());
        // The protocol row opens the same page screen, titled as the user service agreement.
        click(about, R.id.ll_protocol);
        PrivacyActivity user = open(PrivacyActivity.class).get();
        assertEquals("用户服务协议", text(user, R.id.tv_title));

        // The privacy row on settings uses the same link wait and leads to the privacy page.
        Intent privacy = tapUntilStarted(settings(), R.id.ll_to_permission_url);
        assertEquals(Backend.server().baseUrl() + "/page/privacy.html", privacy.getStringExtra("url"));
        assertEquals("隐私政策", text(open(PrivacyActivity.class, privacy).get(), R.id.tv_title));
    }

    @Test
    public void theOtherRowsOpenTheirScreens() {
        SettingActivity settings = settings();
        // Each pair maps a row id to the activity class its tap must start; these rows are tapped
        // once, without waiting.
        Object[][] rows = {{R.id.ll_to_permission, PermissionInfoActivity.class}, {R.id.ll_setting_address, YShopAddressActivity.class},
                {R.id.ll_setting_data, PersonalDataActivity.class}, {R.id.ll_count_safety, CountSafeActivity.class}};
        for (Object[] row : rows) {
            click(settings, (Integer) row[0]);
            // Compared by class name, because the started intent's component holds only names.
            assertEquals(((Class<?>) row[1]).getName(), next().getComponent().getClassName());
        }
    }
}
