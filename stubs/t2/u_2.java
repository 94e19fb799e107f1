// Stand-in for the Google Mobile Ads SDK's holder of its flag reader; flags keep their defaults here.
package t2;

import com.google.android.gms.internal.ads.np;

public final class u_2 {
    public static final u_2 d = new u_2();

    public final Flags c = new Flags();

    public static final class Flags {
        /** The flag's value: its default, as nothing overrides flags. */
        public final Object a(np flag) {
            return flag.a;
        }
    }
}
