package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import android.media.AudioManager;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.utils.SeekArc;

/**
 * Holds the AudioManager that BudTestActivity passes in for its volume arc.
 */
public final class VolumeArcListener implements SeekArc.OnSeekArcChangeListener {

    public final AudioManager audioManager;

    public VolumeArcListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }


}
