// Stand-in for the Google Mobile Ads SDK's flag list.
package com.google.android.gms.internal.ads;

public final class yp {
    public static final np G1 = new np(Boolean.TRUE); // use the ads cache service
}
