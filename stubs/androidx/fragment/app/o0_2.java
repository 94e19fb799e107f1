// Stand-in for AndroidX Fragment's FragmentStatePagerAdapter.
package androidx.fragment.app;

/**
 * Saves no fragment state, unlike AndroidX.
 */
public abstract class o0_2 {
    public final i0_2 fragmentManager;

    public o0_2(i0_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    /** A new fragment for the page. */
    public abstract o getItem(int position);
}
