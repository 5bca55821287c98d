/*
 * Robolectric tests of the start of the app, from the launcher intent through to the home screen.
 * A first run shows the agreement dialog one simulated second after the splash. Accepting it
 * clears the first-launch flag and starts HomeActivity, while declining it shows IsBackDialog.
 * With the flag already cleared, home starts between 400 and 500 ms with no dialog. The remaining
 * tests check that the home tabs reuse their fragment instances and that a disconnected network
 * opens NoNetWordActivity until refresh finds a connection. Time passes only through idleFor,
 * which advances the paused main looper.
 */
package com.alvifen.union.start;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.ui.NoNetWordActivity;
import com.alvifen.union.ui.WelcomeActivity;
import com.alvifen.union.ui.home.HomeFragment;
import com.alvifen.union.ui.information.HomeLoopFragment;
import com.alvifen.union.ui.mine.MineFragment;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.widget.IsBackDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: splash, first-run agreement, home with its three tabs, no network. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The Robolectric application, fresh for each test, so preferences start at their defaults
     * unless a test sets them.
     */
    private Context context;

    @Before
    public void setUp() {
        Backend.server();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * The same explicit MAIN/LAUNCHER intent the home screen would send; StartProgram reuses it,
     * hence package-private rather than private.
     */
    static Intent launcher(Context context) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(context, WelcomeActivity.class.getName());
    }

    /**
     * Runs the main-looper tasks due within ms of simulated time; the delays asserted below are
     * simulated, not waited.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void firstRunShowsTheAgreementAndAcceptingOpensHome() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launcher(context)).setup().get();
        // Right after setup nothing is shown yet; the agreement only comes from a delayed task.
        assertNull(ShadowDialog.getLatestDialog());
        idleFor(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("同意并继续", ((TextView) dialog.findViewById(R.id.tv_continue)).getText().toString());

        dialog.findViewById(R.id.tv_continue).performClick();
        idleFor(500);
        // Accepting must persist the flag, so later launches skip the dialog.
        assertFalse(PreferencesUtils.isFirstLauncherDialog(context));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningTheAgreementShowsTheBackDialog() {
        Robolectric.buildActivity(WelcomeActivity.class, launcher(context)).setup();
        idleFor(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_back).performClick();
        // Gives the click's posted work a moment of looper time before the newest dialog is read.
        idleFor(10);
        Dialog back = ShadowDialog.getLatestDialog();
        assertTrue(back instanceof IsBackDialog);
        assertTrue(back.isShowing());
    }

    @Test
    public void laterRunsOpenHomeWithoutTheAgreement() {
        PreferencesUtils.setFirstLauncherDialog(context, false);
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launcher(context)).setup().get();
        // Together with the next step, this pins the delayed start of home between 400 and 500 ms:
        // nothing yet at 400, started by 500.
        idleFor(400);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(100);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A null here means no dialog at all was created during the test, not merely one that is
        // hidden.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeTabsSwitchAndKeepEachFragment() {
        PreferencesUtils.setFirstLauncherDialog(context, false);
        // Built without an intent, since only the tab behaviour is under test.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment first = visible(home);
        assertTrue(first instanceof HomeFragment);
        assertTrue(home.findViewById(R.id.tv_tab_home).isSelected());

        // The information tab is clicked through its container view, while the other two tabs are
        // clicked through their text views.
        home.findViewById(R.id.ll_tab_information).performClick();
        idleFor(10);
        assertTrue(visible(home) instanceof HomeLoopFragment);
        home.findViewById(R.id.tv_tab_mine).performClick();
        idleFor(10);
        assertTrue(visible(home) instanceof MineFragment);
        assertFalse(home.findViewById(R.id.tv_tab_home).isSelected());

        home.findViewById(R.id.tv_tab_home).performClick();
        idleFor(10);
        // The same object coming back proves the home tab was kept, not rebuilt, when switching
        // away and back.
        assertSame(first, visible(home));
        int tabs = 0;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment || f instanceof HomeLoopFragment || f instanceof MineFragment) tabs++;
        }
        // Exactly three tab fragments after visiting each tab twice means no tab was added a
        // second time.
        assertEquals(3, tabs);
    }

    /**
     * Fails if no fragment or more than one fragment is visible, so callers get the one shown tab.
     */
    private static Fragment visible(HomeActivity home) {
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("one tab at a time", shown);
                shown = f;
            }
        }
        assertNotNull(shown);
        return shown;
    }

    @Test
    public void withoutANetworkTheNoNetworkScreenOpensAndRefreshClosesItOnceOnline() {
        PreferencesUtils.setFirstLauncherDialog(context, false);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        setConnected(cm, false);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // HomeActivity is expected to start the no-network screen during setup, before any click.
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(NoNetWordActivity.class.getName(), next.getComponent().getClassName());

        NoNetWordActivity noNet = Robolectric.buildActivity(NoNetWordActivity.class, next).setup().get();
        noNet.findViewById(R.id.iv_refresh).performClick();
        // While offline, a refresh must leave the screen open.
        assertFalse(noNet.isFinishing());

        setConnected(cm, true);
        noNet.findViewById(R.id.iv_refresh).performClick();
        assertTrue(noNet.isFinishing());
    }

    /**
     * Sets every NetworkInfo object the shadowed manager lists, so any of them the app reads
     * reports the chosen state.
     */
    private static void setConnected(ConnectivityManager cm, boolean connected) {
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }
}
