package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.utils.SeekArc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class BudTestArcTest {
    /** Touches the arc at the given angle, in degrees clockwise from 3 o'clock, around its centre. */
    static void touch(SeekArc arc, int action, double degrees) {
        double r = Math.toRadians(degrees);
        float x = arc.getWidth() / 2f + 60 * (float) Math.cos(r);
        float y = arc.getHeight() / 2f + 60 * (float) Math.sin(r);
        arc.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void arcSetsMusicVolume() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        MainActivity main = (MainActivity) AppStart.launch();
        main.headphoneTestButton.performClick();
        SeekArc arc = ((BudTestActivity) AppStart.follow(main)).volumeArc;
        assertEquals(7, arc.progress);
        assertTrue(arc.getWidth() > 120);
        // the arc runs from 9 o'clock (180) over the top to 3 o'clock (360)
        touch(arc, MotionEvent.ACTION_DOWN, 189);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        touch(arc, MotionEvent.ACTION_MOVE, 185.4);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        touch(arc, MotionEvent.ACTION_MOVE, 150);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        touch(arc, MotionEvent.ACTION_UP, 150);
        assertEquals(0, arc.progress);
    }
}
