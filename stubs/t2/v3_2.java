// Stand-in for the Google Mobile Ads SDK's video options as passed to the loader.
package t2;

import m2.s;

public final class v3_2 {
    public final s a;

    public v3_2(s options) {
        a = options;
    }
}
