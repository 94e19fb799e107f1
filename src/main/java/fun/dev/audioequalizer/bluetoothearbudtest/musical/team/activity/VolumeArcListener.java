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

    public final void onStartTrackingTouch(SeekArc seekArc) {
    }

    public final void onStopTrackingTouch(SeekArc seekArc) {
    }

    /**
     * Sets STREAM_MUSIC to the raw progress with no flags, as VolumeSeekListener does for a
     * SeekBar; programmatic changes apply too.
     */
    public final void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }
}
