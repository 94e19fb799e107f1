/*
 * Groups three final references set once by the constructor; the d80 argument is stored in a field
 * typed xz1.
 */
package com.google.android.gms.internal.ads;

public final class l11 {
    public final xz1 a;
    public final h11 b;
    public final gm1 c;

    public l11(d80 first, h11 second, gm1 third) {
        this.a = first;
        this.b = second;
        this.c = third;
    }
}
