// Stand-in for AndroidX Fragment's FragmentManager: keeps an activity's fragments.
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;

public final class i0_2 {
    public final Activity activity;
    public final ArrayList<o> fragments = new ArrayList<>();

    public i0_2(Activity activity) {
        this.activity = activity;
    }

    /** Attaches the fragment to the activity and creates it. */
    public void add(o fragment) {
        fragment.host = activity;
        fragments.add(fragment);
        fragment.w(null);
    }

    /** Pauses the fragment and lets it go. */
    public void remove(o fragment) {
        // Only pauses, while AndroidX also stops, destroys and detaches a removed fragment.
        fragment.E();
        fragments.remove(fragment);
        fragment.view = null;
        fragment.host = null;
    }

    /** Pauses every fragment held. */
    public void pauseAll() {
        for (o fragment : new ArrayList<>(fragments)) {
            fragment.E();
        }
    }
}
