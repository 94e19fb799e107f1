// Stand-in for the Google Mobile Ads SDK's ad type that oo0's callbacks receive; nothing calls it.
package com.google.android.gms.internal.ads;

public final class yn {
}
