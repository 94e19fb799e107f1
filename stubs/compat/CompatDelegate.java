// Stand-in for AppCompat's AppCompatDelegate: the night mode of the compat activities.
package compat;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class CompatDelegate {
    /** 1 never night, 2 always night, -1 follow the system. */
    public static int defaultMode = -1;
    /** Guards activeDelegates. */
    public static final Object delegatesLock = new Object();
    /** One weak reference for each live compat activity. */
    public static final ArrayList<WeakReference<CompatDelegate>> activeDelegates = new ArrayList<>();

    public final Activity activity;

    public CompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** Makes the activity's configuration show the night mode of defaultMode. */
    public void applyMode() {
        Resources resources = activity.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        int night;
        // Only 1 and 2 force a mode. Any other value, including AppCompat's 0 (auto time) and 3
        // (auto battery), follows the system here.
        if (defaultMode == 2) {
            night = Configuration.UI_MODE_NIGHT_YES;
        } else if (defaultMode == 1) {
            night = Configuration.UI_MODE_NIGHT_NO;
        } else {
            night = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        }
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
