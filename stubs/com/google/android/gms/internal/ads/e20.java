// Stand-in for the Google Mobile Ads SDK's wrapper that passes a loaded native ad to the app's listener.
package com.google.android.gms.internal.ads;

import c3.b_2;

public final class e20 {
    public final b_2.c_2 a;

    public e20(b_2.c_2 listener) {
        a = listener;
    }
}
