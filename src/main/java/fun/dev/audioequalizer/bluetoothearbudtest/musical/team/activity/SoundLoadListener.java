/*
 * Empty load callback set on the sound pool in onCreate; a finished or failed load triggers
 * nothing.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public SoundLoadListener() {
    }

    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    }
}
