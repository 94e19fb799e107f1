/*
 * Keeps a reference to the activity passed in at construction, in a field that never changes.
 */
package loader;

import android.app.Activity;

/**
 * Holds the music list screen, which a chosen song is returned from.
 */
public final class LoadCallback {
    public final Activity activity;

    public LoadCallback(Activity activity) {
        this.activity = activity;
    }
}
