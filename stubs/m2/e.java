// Stand-in for the Google Mobile Ads SDK's native ad loader and its builder; it serves the test ad.
package m2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdLoadRequest;

import com.google.android.gms.internal.ads.d20;
import com.google.android.gms.internal.ads.us;

import t2.c3_2;
import t2.j0_2;

public final class e {
    /** Builder: the app sets the listeners and options on b, then builds the loader. */
    public static final class a_2 {
        public final j0_2 b;

        /**
         * The context is ignored here.
         */
        public a_2(Context context, String adUnitId) {
            b = new j0_2(adUnitId);
        }

        public final e a() {
            return new e(b);
        }
    }

    /** The listeners and options the builder collected. */
    public final j0_2 b;

    public e(j0_2 settings) {
        b = settings;
    }

    /**
     * Loads the test ad. It reaches the native ad listener, then the ad listener, on the main
     * looper, as a real answer arrives later.
     */
    public final void a(AdLoadRequest request) {
        // The request is ignored and the same test ad always loads, where the SDK fetches an ad
        // over the network and can report a failure instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            d20 ad = new d20("Test Ad", "This is a test ad", "Install", "Test store",
                    new d20.Image(new ColorDrawable(Color.GRAY)), new c3_2(new us(null), new r_2()));
            if (b.b != null) {
                b.b.a.a(ad);
            }
            if (b.d != null) {
                b.d.a.onAdLoaded();
            }
        });
    }
}
