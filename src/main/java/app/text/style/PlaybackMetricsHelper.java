/*
 * Forwards a media duration in milliseconds to a PlaybackMetrics.Builder through
 * setMediaDurationMillis.
 */
package app.text.style;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper
{
    public static void setMediaDuration(PlaybackMetrics.Builder builder, long mediaDuration)
    {
        builder.setMediaDurationMillis(mediaDuration);
    }
}
