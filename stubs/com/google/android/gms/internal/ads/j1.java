// Stand-in for the Kotlin standard library's map helpers (the hash map capacity rule).
package com.google.android.gms.internal.ads;

public class j1 {
    /** The smallest capacity whose 0.75 load factor holds n entries without growing. */
    public static int f(int n) {
        // Kotlin's mapCapacity adds one, so 3 gives 5 there but 4 here.
        return (int) Math.ceil(n / 0.75);
    }
}
