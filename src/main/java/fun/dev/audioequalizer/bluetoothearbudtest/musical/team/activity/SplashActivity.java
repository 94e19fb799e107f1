/*
 * Splash screen that sets the compat delegate mode to 1, starts Mobile Ads with a do-nothing init
 * callback, and checks connectivity. When offline, it builds a Snackbar by hand on a parent found
 * by walking up from the toast view and shows a connection message. When online, it starts the
 * shared AdsManager loader and requests an app-open ad, keeping SplashAdCallback in a field. In
 * both cases SplashNavigator is posted to the main looper to run after 2500 ms. The class also
 * loads "native-lib" when initialized and implements lifecycle callbacks with empty bodies.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import app.ads.AdLoadRequest;
import app.ui.SplashAdCallback;
import app.ui.SplashNavigator;

import adinit.AdCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.j_2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import compat.CompatActivity;
import compat.CompatDelegate;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import ads.AdListener;
import ads.AdsManager;

public class SplashActivity extends CompatActivity implements j_2, Application.ActivityLifecycleCallbacks {

    public o2.a_2 appOpenAd = null;

    public SplashAdCallback adLoadCallback;
    public long startTime = 0;
    public boolean adLoaded;


    static {
        // Runs in the static initializer, so the native fundevpolicy method is bound before first
        // use. If the library is missing, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    public static native String fundevpolicy();

    public static String appOpenAdUnitId;
    public static String policyPartTwo;
    public static String interstitialAdUnitId;
    public static String nativeAdUnitId;
    public static String bannerAdUnitId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // switch to mode 1 and re-apply it on every delegate still alive
        if (CompatDelegate.defaultMode != 1) {
            CompatDelegate.defaultMode = 1;
            // Holding the lock keeps the delegate list from changing during the walk. Cleared weak
            // references return null and are skipped.
            synchronized (CompatDelegate.delegatesLock) {
                Iterator<WeakReference<CompatDelegate>> iterator = CompatDelegate.activeDelegates.iterator();
                while (iterator.hasNext()) {
                    CompatDelegate delegate = iterator.next().get();
                    if (delegate != null) {
                        delegate.applyMode();
                    }
                }
            }
        }
        toastView = findViewById(R.id.earbud_toast);
        // on below line we are initializing our ad mob.

        MobileAds.a(getApplicationContext(), new AdInitCallback());

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();

        // All four conditions must hold. With no active network the check stops at the null test,
        // and getActiveNetworkInfo is queried again for the last two checks.
        boolean isConnected = activeNetworkInfo != null &&
                activeNetworkInfo.isConnectedOrConnecting() &&
                cm.getActiveNetworkInfo().isAvailable() &&
                cm.getActiveNetworkInfo().isConnected();
        if (!isConnected) {

            // find a CoordinatorLayout or the content frame to host the snackbar
            View view = toastView;
            ViewGroup parentGroup = null;
            // Walks up from toastView. A CoordinatorLayout ends the walk at once, and so does the
            // content FrameLayout. Any other FrameLayout becomes a fallback that a higher
            // FrameLayout replaces. Example: toast, then a plain FrameLayout, then content gives
            // the content frame.
            while (true) {
                if (view instanceof CoordinatorLayout) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        parentGroup = (ViewGroup) view;
                        break;
                    }
                    parentGroup = (ViewGroup) view;
                }
                if (view != null) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        view = null;
                    }
                }
                if (view == null) {
                    break;
                }
            }
            // Reached when no CoordinatorLayout or FrameLayout is on the path, including when
            // toastView is null, and the exception then escapes onCreate.
            if (parentGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = parentGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray styleArray = context.obtainStyledAttributes(Snackbar.B);
            int firstStyle = styleArray.getResourceId(0, -1);
            int secondStyle = styleArray.getResourceId(1, -1);
            styleArray.recycle();
            // Both resource ids must be present (not -1) to pick the mtrl layout; otherwise the
            // design layout is inflated.
            boolean useMaterialLayout = firstStyle != -1 && secondStyle != -1;
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(useMaterialLayout
                    ? R.layout.mtrl_layout_snackbar_include
                    : R.layout.design_layout_snackbar_include, parentGroup, false);
            // The same inflated layout is passed for both layout arguments.
            Snackbar snackbar = new Snackbar(context, parentGroup, contentLayout, contentLayout);

            TextView tv = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView();
            tv.setText("Please Check Your Internet Connection");
            snackbar.k = 0;
            snackbar.h();
        }else {
            AdsManager.getInstance().getLoader().load(new AdListener() {

            });
            adLoadCallback = new SplashAdCallback(this);
            // appOpenAdUnitId is a static field that this class reads but never assigns, so it
            // must be set before this call.
            o2.a_2.b(this, appOpenAdUnitId, new AdLoadRequest(new AdLoadRequest.Builder()), adLoadCallback);
        }
        // After 2500 ms of splash, the navigator shows the loaded app-open ad or opens the home screen.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), 2500);

    }



    /**
     * Set in onCreate and used in this class only as the starting point of the snackbar parent
     * search.
     */
    public TextView toastView;

    public static final class AdInitCallback implements AdCallback {


        /**
         * The body is empty, so nothing in this class waits for ad initialization to finish.
         */
        @Override
        public void onInitialized() {
            // do nothing
        }
    }

    /**
     * All seven lifecycle callbacks have empty bodies, so any events delivered here have no
     * effect.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }


}
