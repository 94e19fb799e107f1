/*
 * Empty load callback set on the sound pool in onResume; it ignores the sample id and status.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import android.media.SoundPool;

public final class ResumeSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public ResumeSoundLoadListener() {
    }

    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    }
}
