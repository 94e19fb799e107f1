// Stand-in for the Google Mobile Ads SDK's interstitial load callback.
package y2;

/** Told once a load ends: t with the error, or z with the loaded a_2. */
public abstract class b_2 {
    public abstract void t(m2.k_2 error);

    public abstract void z(Object ad);
}
