/*
 * Drives HomeActivity's permission check with no runtime permission granted, since Robolectric
 * denies permissions until a test grants them. The test then taps the continue view of the dialog
 * the check opened and rebuilds PermissionInfoActivity from the intent Home started. Tapping rl_1
 * while CAMERA is missing must request exactly CAMERA. After CAMERA is granted, the same tap must
 * show a toast instead.
 */
package com.alvifen.union.start;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.ui.mine.setting.PermissionInfoActivity;
import com.alvifen.union.util.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A screen that lacks a permission leads to the permission settings, which ask for it. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Before
    public void setUp() {
        // Called before every test in this package; StartProgram also reads the base URL of what
        // it returns.
        Backend.server();
        // Marks the first-launch agreement as already seen, the state a later run has, as
        // StartTest's laterRuns test uses it.
        PreferencesUtils.setFirstLauncherDialog(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void aMissingPermissionLeadsToTheSettingsScreenWhichAsksForIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(home.checkPermissionBoolean("需要相机和存储权限"));
        // The check is expected to have opened a dialog; getLatestDialog gives the most recently
        // created one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_continue).performClick();
        // getNextStartedActivity also removes the intent from the shadow's queue, so a second read
        // would give the next one or null.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PermissionInfoActivity.class.getName(), next.getComponent().getClassName());

        // Building from the very intent Home started keeps whatever extras it carried.
        PermissionInfoActivity settings = Robolectric.buildActivity(PermissionInfoActivity.class, next).setup().get();
        settings.findViewById(R.id.rl_1).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);

        // The grant goes on the application shadow, so the activity's later permission check sees
        // CAMERA as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The second tap must take the already-granted branch; the assertion reads the latest
        // toast, not a new permission request.
        settings.findViewById(R.id.rl_1).performClick();
        assertEquals("权限已开启", ShadowToast.getTextOfLatestToast());
    }
}
