// Stand-in for the Google Mobile Ads SDK's full-screen content callback.
package a5;

public abstract class a_2 {
    /** The shown ad was dismissed. */
    public void q() {
    }

    /** Other full-screen events; the test ad sends none of them. */
    public void v() {
    }

    public void A() {
    }
}
