// Stand-in for a Kotlin standard library array helper.
package androidx.lifecycle;

public final class g0_2 {
    /** True when the array is null or empty. */
    public static boolean b(Object[] array) {
        return array == null || array.length == 0;
    }
}
