// Stand-in for the Google Mobile Ads SDK's flag.
package com.google.android.gms.internal.ads;

public final class np {
    public final Object a; // the value when nothing overrides it

    public np(Object defaultValue) {
        a = defaultValue;
    }
}
