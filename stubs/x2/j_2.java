// Stand-in for the Google Mobile Ads SDK's logger.
package x2;

import android.util.Log;

public final class j_2 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
