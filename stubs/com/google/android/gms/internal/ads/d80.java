// Stand-in for a Google Mobile Ads SDK internal type, a kind of xz1, that l11 holds; nothing calls it.
package com.google.android.gms.internal.ads;

public final class d80 implements xz1 {
}
