// Stand-in for AppCompat's AppCompatActivity (with FragmentActivity's fragment host).
package compat;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.i0_2;

import java.lang.ref.WeakReference;

/**
 * Only create, pause and destroy are handled here, whereas the AndroidX fragment activity also
 * passes start, resume and stop on to its fragments.
 */
public class CompatActivity extends ComponentActivity {
    public final FragmentController fragmentController = new FragmentController(this);
    public CompatDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        delegate = new CompatDelegate(this);
        synchronized (CompatDelegate.delegatesLock) {
            CompatDelegate.activeDelegates.add(new WeakReference<>(delegate));
        }
        delegate.applyMode();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragmentController.host.fragmentManager.pauseAll();
    }

    @Override
    protected void onDestroy() {
        synchronized (CompatDelegate.delegatesLock) {
            CompatDelegate.activeDelegates.removeIf(reference -> reference.get() == delegate);
        }
        super.onDestroy();
    }

    public static final class FragmentController {
        public final FragmentHost host;

        public FragmentController(CompatActivity activity) {
            host = new FragmentHost(activity);
        }
    }

    public static final class FragmentHost {
        public final i0_2 fragmentManager;

        public FragmentHost(CompatActivity activity) {
            fragmentManager = new i0_2(activity);
        }
    }
}
