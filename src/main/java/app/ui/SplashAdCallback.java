/*
 * Extends o2.a_2.a_3 so that a successful z() stores the loaded o2.a_2 ad on the splash activity,
 * sets adLoaded and records the current time in milliseconds, while t() ignores the error.
 */
package app.ui;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.SplashActivity;

import java.util.Date;

public final class SplashAdCallback extends o2.a_2.a_3 {

    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void t(m2.k_2 error) {
    }

    @Override
    public final void z(Object o) {
        o2.a_2 ad = (o2.a_2) o;
        activity.adLoaded = true;
        activity.appOpenAd = ad;
        activity.startTime = new Date().getTime();
    }
}
