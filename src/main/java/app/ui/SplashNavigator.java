/*
 * Runnable that leaves the splash screen for MainActivity. When the activity reports a loaded ad,
 * it hands the ad a callback and calls d() with the activity, and MainActivity is started only
 * from that callback's q(); otherwise it starts MainActivity and finishes the splash at once.
 */
package app.ui;

import android.content.Intent;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.MainActivity;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.SplashActivity;

public final class SplashNavigator implements Runnable {
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.adLoaded) {
            a5.a_2 callback =
                    new a5.a_2() {
                        @Override
                        public final void v() {
                            // No operation
                        }

                        @Override
                        public final void q() {
                            Intent intent =
                                    new Intent(activity, MainActivity.class);
                            activity.startActivity(intent);
                            // finish() after startActivity removes the splash from the back stack.
                            activity.finish();
                        }

                        @Override
                        public final void A() {
                            // No operation
                        }
                    };
            // The callback is attached through c() before d() is called.
            activity.appOpenAd.c(callback);
            activity.appOpenAd.d(activity);
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
