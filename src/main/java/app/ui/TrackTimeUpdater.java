/*
 * Runnable that updates the equalizer screen's playback time once a second. It moves the seek bar
 * and current-time text from the player's position, reposts itself on the activity's handler, then
 * reads the track's duration from metadata and shows it as mm:ss.
 */
package app.ui;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.EquilizerActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TrackTimeUpdater implements Runnable {
    public final EquilizerActivity activity;
    public final String uri;

    /**
     * @param activity the parent activity
     * @param uri the track URI to read duration
     */
    public TrackTimeUpdater(EquilizerActivity activity, String uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void run() {
        if (activity.mediaPlayer != null) {
            int currentSec = activity.mediaPlayer.getCurrentPosition() / 1000;
            activity.seekBar.setProgress(currentSec);
            // Minutes wrap at 60, so 3725 seconds shows as 02:05.
            activity.currentTimeText.setText(String.format("%02d:%02d",
                    currentSec / 60 % 60,
                    currentSec % 60));
        }
        // Reposting happens every tick even when there is no player, so the loop keeps running.
        activity.handler.postDelayed(this, 1000);

        // The total duration is read again from metadata on every tick, by a reader freed after.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(activity, Uri.parse(uri));
        int totalMs = Integer.parseInt(
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
        SimpleDateFormat fmt = new SimpleDateFormat("mm:ss", Locale.US);
        // UTC stops the local zone offset from shifting the minutes; 185000 ms formats as 03:05.
        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = fmt.format(new Date(totalMs));
        activity.totalTimeText.setText(formatted);
    }
}
