// Stand-in for the ad library's manager: one instance whose loader serves the test ad.
package ads;

import android.os.Handler;
import android.os.Looper;

public final class AdsManager {
    private static final AdsManager instance = new AdsManager();

    public final Loader loader = new Loader();

    public static AdsManager getInstance() {
        return instance;
    }

    public Loader getLoader() {
        return loader;
    }

    public static final class Loader {
        /** Serves the test ad: the listener hears of it on the main looper, as a real answer arrives later. */
        public void load(AdListener listener) {
            new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
        }
    }
}
