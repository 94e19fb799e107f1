// Stand-in for the Google Mobile Ads SDK's app-open ad; it serves the test ad, dismissed as soon as shown.
package o2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdLoadRequest;

public final class a_2 {
    /** Told once a load ends: t with the error, or z with the loaded a_2. */
    public abstract static class a_3 {
        public abstract void t(m2.k_2 error);

        public abstract void z(Object ad);
    }

    public final String adUnitId;
    public a5.a_2 callback; // told of the shown ad's events

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the test ad for the unit id; the callback gets it on the main looper, as a real answer arrives later. */
    public static void b(Context context, String adUnitId, AdLoadRequest request, a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.z(new a_2(adUnitId)));
    }

    public final void c(a5.a_2 callback) {
        this.callback = callback;
    }

    /** Shows the test ad, which closes at once: the callback hears of its dismissal straight away. */
    public final void d(Activity activity) {
        // Calls q() at once without showing anything, unlike the SDK, which displays the ad until
        // the user closes it.
        if (callback != null) {
            callback.q();
        }
    }
}
