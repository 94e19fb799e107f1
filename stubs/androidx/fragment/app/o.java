// Stand-in for AndroidX Fragment's Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class o {
    /** Set by the subclasses when they pause. */
    public boolean M;
    /** The activity hosting this fragment; null while not attached. */
    public Activity host;
    public View view;
    public boolean menuVisible = true;

    /** Create. */
    public void w(Bundle savedInstanceState) {
    }

    /** Builds the fragment's view; none unless overridden. */
    public View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // AndroidX inflates the layout given to the Fragment constructor here, but this stub never
        // inflates one.
        return null;
    }

    /** Pause. */
    public void E() {
    }

    /** Menu visibility: true for the page in front. */
    public void R(boolean menuVisible) {
        // No options menu refresh, unlike AndroidX.
        this.menuVisible = menuVisible;
    }

    /** The fragment's context. */
    public final Context L() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    /** The fragment's activity, null while not attached. */
    public final Activity h() {
        return host;
    }
}
