/*
 * Checks the permission screen that home opens through TedPermission for media-audio and location
 * access. The first test grants everything beforehand and expects the screen to close itself with
 * nothing further started. The second denies all three, then tries both buttons of the deny dialog
 * and reads the intents they start from home and from the screen.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class HomePermissionTest {
    /**
     * The permissions the screen is expected to request, in the order the results are fed back.
     */
    static final String[] ASKED = {"android.permission.READ_MEDIA_AUDIO",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    @Test
    public void grantedPermissionsCloseTheScreen() {
        // Granted before launch, so the request has nothing left to ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        Activity home = AppStart.launch();
        Activity screen = AppStart.follow(home);
        assertTrue(screen instanceof TedPermissionActivity);
        assertTrue(screen.isFinishing());
        // Home's queue is empty, because follow already consumed the screen's intent.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionsShowTheDenyMessage() {
        Activity home = AppStart.launch();
        TedPermissionActivity screen = (TedPermissionActivity) AppStart.follow(home);
        // All three are asked for in one request.
        assertEquals(ASKED.length, shadowOf(screen).getLastRequestedPermission().requestedPermissions.length);
        // Each result is PackageManager.PERMISSION_DENIED (-1).
        screen.onRequestPermissionsResult(10, ASKED, new int[] {-1, -1, -1});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("If you reject permission"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Lets the work the click posted run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // the listener opens the app's settings page
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", home.getPackageName(), null), settings.getData());

        // the settings button, where the user grants them
        home = AppStart.launch();
        screen = (TedPermissionActivity) AppStart.follow(home);
        screen.onRequestPermissionsResult(10, ASKED, new int[] {-1, -1, -1});
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts settings for a result from the screen itself, not from home.
        Intent page = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
        // Drains home's queue, one intent per call, so the final null check sees only starts made
        // after this point.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the page and the system's request, already seen
        }
        // Granted before the result comes back, as if the user had switched the permissions on in
        // settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        shadowOf(screen).receiveResult(page, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
