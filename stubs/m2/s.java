// Stand-in for the Google Mobile Ads SDK's video options and their builder.
package m2;

public final class s {
    public static final class a_2 {
        /**
         * Defaults to false, where the SDK's builder starts videos muted.
         */
        public boolean a; // start the video muted
    }

    public final boolean a; // start the video muted

    public s(a_2 builder) {
        a = builder.a;
    }
}
