/*
 * Walks from the launcher to every screen the app can reach. For each one it checks that the
 * expected class opens, that an expected text shows, and that the screen can be drawn to a PNG.
 * open() clicks a button, follows the intent it started, idles the looper and returns the new
 * activity, so the next step can start from it.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import start.AppStart;

/** Every screen opens from the app's start with its texts; a screenshot of each lands in target/. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EqualizerTest.PhoneEqualizer.class)
public class ScreensTest {

    static Activity open(Activity from, int button, Class<?> screen, String text) throws Exception {
        from.findViewById(button).performClick();
        Activity opened = AppStart.follow(from);
        // Idled after creation, so texts set by posted work are on screen before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen, opened.getClass());
        ArrayList<String> texts = new ArrayList<>();
        AppStart.texts(opened.getWindow().getDecorView(), texts);
        // The failure message is the whole text list, so a failure shows what was on screen; a
        // null text skips the check.
        assertTrue(texts + "", text == null || texts.contains(text));
        AppStart.screenshot(opened, "screen-" + screen.getSimpleName());
        return opened;
    }

    @Test
    public void everyScreenOpens() throws Exception {
        // Bluetooth access is granted, so the earbud screen opens without asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        Context app = RuntimeEnvironment.getApplication();
        // phone() runs before the splash starts, so the splash sees a network; launch() below
        // calls it again and builds its own splash.
        AppStart.phone();
        Activity splash = AppStart.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Taken right after setup, before the looper moves the splash on.
        AppStart.screenshot(splash, "screen-SplashActivity");
        Activity home = AppStart.launch();
        AppStart.screenshot(home, "screen-MainActivity");
        open(home, R.id.startTest, AudioTestActivity.class, "High Test");
        open(home, R.id.headphoneTest, BudTestActivity.class, "Earbud not Connected");
        // Rock comes from PhoneEqualizer's presets, hence the shadow in @Config.
        Activity equalizer = open(home, R.id.equiliserRl, EquilizerActivity.class, "Rock");
        open(equalizer, R.id.selectMusicBtn, SelectMusicActivity.class, "Select Music");
        open(home, R.id.bluetoothInfoBtn, BluetoothActivity.class, "No paired device found");
        open(home, R.id.ivpolicy, Activity_Policy.class, null);
    }
}
