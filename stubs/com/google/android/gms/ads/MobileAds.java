// Stand-in for the Google Mobile Ads SDK's MobileAds entry point.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /** Nothing has to be set up to serve the test ad, so the callback is told at once. */
    public static void a(Context context, r2.b_2 listener) {
        listener.a();
    }

    public static void a(Context context, adinit.AdCallback callback) {
        callback.onInitialized();
    }
}
