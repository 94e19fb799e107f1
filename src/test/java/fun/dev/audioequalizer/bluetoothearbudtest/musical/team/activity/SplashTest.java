/*
 * Starts the splash with no active network, building the launcher intent directly so
 * AppStart.phone() never connects one. It then checks the offline snackbar, the day theme, and
 * that home follows after three seconds with no ad loaded.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void offlineShowsSnackbarThenHome() {
        Context app = RuntimeEnvironment.getApplication();
        // Null active network info is how the device is made offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = (SplashActivity) AppStart.start(
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // mode 1: never night
        assertEquals(Configuration.UI_MODE_NIGHT_NO,
                splash.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        View content = splash.findViewById(android.R.id.content);
        // The message view is reached through the parent layout of the view with the snackbar_text
        // id.
        TextView message = ((SnackbarContentLayout) content.findViewById(
                fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R.id.snackbar_text).getParent()).getMessageView();
        assertEquals("Please Check Your Internet Connection", message.getText().toString());
        assertTrue(message.isShown());
        // Nothing has been started yet while the snackbar shows.
        assertNull(AppStart.follow(splash));

        // Three seconds of looper time are enough for the offline splash to move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(splash.adLoaded);
        // The snackbar is gone by the time home starts.
        assertFalse(message.isShown());
        Activity home = AppStart.follow(splash);
        assertTrue(home instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }
}
