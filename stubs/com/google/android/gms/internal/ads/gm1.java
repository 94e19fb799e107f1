// Stand-in for a Google Mobile Ads SDK internal type that l11 holds; nothing calls it.
package com.google.android.gms.internal.ads;

public final class gm1 {
}
