// Stand-in for the Google Mobile Ads SDK's IAppOpenCallback binder that passes events to a v51.
package com.google.android.gms.internal.ads;

public final class e51 extends o00 {
    /** Holds the callback the events go to. */
    public static final class Target {
        public final v51 c;

        public Target(v51 callback) {
            c = callback;
        }
    }

    public final Target j;

    public e51(v51 callback) {
        j = new Target(callback);
    }

    /** An error: the callback gets its message and code. */
    public final void u(t2.q2_2 error) {
        j.c.a3(error.b, error.a);
    }
}
