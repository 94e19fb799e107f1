// Stand-in for the Google Mobile Ads SDK's list of service features.
package m2;

import m3.d_2;

public final class w_2 {
    public static final d_2 a = new d_2("cache", 1); // the ads cache service
    public static final d_2[] b = {a};
}
