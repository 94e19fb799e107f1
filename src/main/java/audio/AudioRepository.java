/*
 * Reads the title and file path of every external audio track through the content resolver into a
 * TrackList, then passes the list to the listener within the same call. The shared instance holds
 * no state, so one object serves every caller, and the listener runs before loadAudio returns.
 */
package audio;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Reads the device's audio tracks from MediaStore.
 */
public final class AudioRepository {
    public static final AudioRepository instance = new AudioRepository();

    /**
     * Receives the tracks once they are read.
     */
    public interface LoadListener {
        void onLoaded(TrackList list);
    }

    public static final class TrackList {
        public final ArrayList<Track> tracks = new ArrayList<>();
    }

    public static final class Track {
        public final String title;
        /**
         * File path of the track.
         */
        public final String path;

        public Track(String title, String path) {
            this.title = title;
            this.path = path;
        }
    }

    /**
     * Queries the tracks on the calling thread and hands them to the listener, in MediaStore's
     * order. No provider or no tracks gives an empty list.
     */
    public final void loadAudio(Context context, LoadListener listener) {
        TrackList list = new TrackList();
        // No selection and no sort order, so every external audio row is returned.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Index 0 is the title and 1 the data path, following the order of the projection.
                list.tracks.add(new Track(cursor.getString(0), cursor.getString(1)));
            }
            // Closing releases the cursor once every row has been copied into a Track.
            cursor.close();
        }
        listener.onLoaded(list);
    }
}
