/*
 * Drives the earbud test screen under Robolectric. open() launches the app and follows the home
 * button to BudTestActivity. One test draws and touches the volume arc and reads the music
 * stream's volume back. The other fakes an A2DP earbud and broadcasts Bluetooth state changes,
 * then reads the screen's texts and bars. touch() and pixel() use coordinates measured from the
 * view's centre or corner, so both need a laid-out view, which AppStart's setup() gives.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.utils.SeekArc;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class BudTestArcTest {
    /** Touches the arc at the given angle, in degrees clockwise from 3 o'clock, around its centre. */
    static void touch(SeekArc arc, int action, double degrees) {
        double r = Math.toRadians(degrees);
        // Screen y grows downward, so adding the sine moves the point down and angles run
        // clockwise: 90 is 6 o'clock and 270 is 12. The point is 60 px from the centre, which is
        // why the test first checks that the arc is wider than 120.
        float x = arc.getWidth() / 2f + 60 * (float) Math.cos(r);
        float y = arc.getHeight() / 2f + 60 * (float) Math.sin(r);
        // Down time and event time are both 0; the arc sees only the single pointer's position and
        // the action.
        arc.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The colour the view draws at the given point. */
    static int pixel(View view, double x, double y) {
        // A fresh bitmap on each call, so every read shows the view's current state; the int casts
        // truncate, so 12.9 reads pixel 12.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y);
    }

    /** The earbud test opened from home's button, with Bluetooth permissions granted. */
    static BudTestActivity open() {
        // Granted before launch, so the earbud screen starts with Bluetooth access already in
        // place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        MainActivity main = (MainActivity) AppStart.launch();
        main.headphoneTestButton.performClick();
        return (BudTestActivity) AppStart.follow(main);
    }

    @Test
    public void arcSetsMusicVolume() {
        Context app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Set before the screen opens, so the arc's first drawing already reflects step 7.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        SeekArc arc = open().volumeArc;
        assertTrue(arc.getWidth() > 120);
        // the arc runs from 9 o'clock (180) over the top to 3 o'clock (360); the thumb, beyond the
        // track's outer edge, stands at 7 of the stream's 15 steps
        double thumb = Math.toRadians(180 + 180 * 7 / 15.0), r = arc.getWidth() / 2.0 - arc.thumbRadius + 8;
        // With 7 of 15 steps the angle is 180 + 84 = 264 degrees, just left of 12 o'clock.
        assertEquals(0xff2e7d32, pixel(arc, arc.getWidth() / 2.0 + r * Math.cos(thumb), arc.getHeight() / 2.0 + r * Math.sin(thumb)));
        // 270 is the middle of the 180-degree sweep, so the volume lands within half a step of max
        // / 2, e.g. 7 or 8 of 15.
        touch(arc, MotionEvent.ACTION_DOWN, 270);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2.0, audio.getStreamVolume(AudioManager.STREAM_MUSIC), 0.5);
        // 150 lies between 6 and 9 o'clock, outside the sweep; the test expects the volume pinned
        // to 0 there rather than the move being ignored.
        touch(arc, MotionEvent.ACTION_MOVE, 150);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        touch(arc, MotionEvent.ACTION_UP, 150);
        // Releasing at the same spot leaves the arc's own progress at 0 as well.
        assertEquals(0, arc.progress);
    }

    static String shown(BudTestActivity bud, int state) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, state));
        // Four seconds of main-looper time let the receiver, and anything it posts with a delay,
        // run before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ArrayList<String> texts = new ArrayList<>();
        // Visible texts in view-tree order, which ArrayList.toString formats as "[a, b]".
        AppStart.texts(bud.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    @Test
    public void connectedEarbudShown() {
        BudTestActivity bud = open();
        // a phone connects an earbud at 15 %, then turns Bluetooth on
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Any well-formed address will do; the shadow keeps the name and battery level set on it.
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("Buds");
        shadowOf(device).setBatteryLevel(15);
        BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_CONNECTED);
        // The adapter hands this proxy back whenever A2DP is asked for, and the proxy lists the
        // device as connected.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        // Enabled before the broadcast, so the adapter's own state agrees with STATE_ON.
        shadowOf(adapter).setEnabled(true);
        assertEquals("[Earbud Test, Connected to Buds, Left battery, 15 %, Right battery, 15 %, Volume]",
                shown(bud, BluetoothAdapter.STATE_ON));
        assertEquals(15, bud.rightProgressBar.getProgress());
        View bar = bud.leftProgressBar;
        // 5 % across lies inside the 15 % fill, so the sampled colour is the fill's and not the
        // empty track's.
        assertEquals(0xffe35c5c, pixel(bar, bar.getWidth() * 0.05, bar.getHeight() / 2.0));

        // Turning off, not only being fully off, already clears the device name and both
        // percentages.
        assertEquals("[Earbud Test, Earbud not Connected, Left battery, Right battery, Volume]",
                shown(bud, BluetoothAdapter.STATE_TURNING_OFF));
        // Progress is never negative, so a zero sum means both bars are empty.
        assertEquals(0, bud.leftProgressBar.getProgress() + bud.rightProgressBar.getProgress());
    }
}
