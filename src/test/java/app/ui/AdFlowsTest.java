/*
 * Drives the app from launch through its ad screens with Robolectric. The splash shows an app-open
 * ad and then opens home, back on home asks to exit next to a native ad, and the audio test shows
 * a banner. Back on the earbud test closes it once an interstitial is loaded. AppStart starts and
 * follows activities, and idling the main looper lets posted ad callbacks run before each check.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.AudioTestActivity;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.BudTestActivity;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.MainActivity;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {

    /**
     * Collects the text shown in a view and its descendants through AppStart.texts.
     */
    static List<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        AppStart.texts(view, texts);
        return texts;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlineSplashShowsAppOpenAdThenHome() {
        Context app = RuntimeEnvironment.getApplication();
        // Started through the launcher intent, the way a user opens the app.
        SplashActivity splash = (SplashActivity) AppStart.start(
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        idle();
        assertTrue(splash.adLoaded);
        // Right after the ad loads, no next activity has started yet.
        assertNull(AppStart.follow(splash));
        // After 2.5 seconds of simulated time the splash has moved on to home and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(AppStart.follow(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnHomeAsksWithNativeAd() {
        MainActivity main = (MainActivity) AppStart.launch();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling lets the native ad load into the placeholder after the dialog shows.
        idle();
        assertTrue(texts(dialog.findViewById(R.id.tv_text)).contains("Do you want to exit app?"));
        List<String> ad = texts(main.nativeAdPlaceholder);
        // The list is printed on failure so a missing ad text can be seen.
        assertTrue(ad.toString(), ad.containsAll(List.of("Test Ad", "This is a test ad", "Install")));
        // No closes the dialog and keeps the home screen open.
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Yes on a fresh dialog finishes the home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void audioTestShowsBanner() {
        MainActivity main = (MainActivity) AppStart.launch();
        main.startTestButton.performClick();
        AudioTestActivity test = (AudioTestActivity) AppStart.follow(main);
        idle();
        // The banner container shows only the test ad label.
        assertEquals(List.of("Test Ad"), texts(test.findViewById(R.id.adviewcontainer)));
    }

    @Test
    public void backOnEarbudTestShowsInterstitialAndCloses() {
        // Granted before launch so the earbud test can open without asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        MainActivity main = (MainActivity) AppStart.launch();
        main.headphoneTestButton.performClick();
        BudTestActivity test = (BudTestActivity) AppStart.follow(main);
        idle();
        // The interstitial is loaded before back is pressed, and back then finishes the screen.
        assertNotNull(test.interstitialAd);
        test.onBackPressed();
        assertTrue(test.isFinishing());
    }
}
