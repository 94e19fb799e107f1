// Stand-in for the Google Mobile Ads SDK's native ad type; here it only holds the loaded-ad listener.
package c3;

import com.google.android.gms.internal.ads.d20;

public final class b_2 {
    /** Told when a native ad has loaded. */
    public interface c_2 {
        void a(d20 ad);
    }
}
