package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import android.media.AudioManager;
import android.widget.SeekBar;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Sets STREAM_MUSIC to the raw progress with no flags, so no system volume UI appears.
     * fromUser is ignored, so programmatic changes apply too.
     */
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    public VolumeSeekListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }
}
