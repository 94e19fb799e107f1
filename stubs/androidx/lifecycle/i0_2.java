// Stand-in for the Kotlin standard library's array helpers: the base class of ArrayCopy.
package androidx.lifecycle;

public class i0_2 {
}
