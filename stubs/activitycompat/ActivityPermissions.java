// Stand-in for AndroidX Core's ActivityCompat permission request.
package activitycompat;

import android.app.Activity;

public final class ActivityPermissions {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Permissions go straight to the activity, with no check for null or empty entries, unlike
        // ActivityCompat.
        activity.requestPermissions(permissions, requestCode);
    }
}
