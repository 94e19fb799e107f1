// Stand-in for the Google Mobile Ads SDK's native ad options.
package com.google.android.gms.internal.ads;

import t2.v3_2;

public final class ms {
    public final int a; // options version
    public final v3_2 f; // video options

    /** The other options choose among a real ad's assets; the test ad has the same ones whatever they say. */
    public ms(int version, boolean b, int c, boolean d, int e, v3_2 videoOptions, boolean g, int h, int i,
              boolean j, int k) {
        a = version;
        f = videoOptions;
    }
}
