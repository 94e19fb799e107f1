/*
 * Extends y2.b_2 to keep the activity's interstitialAd field in step with loading: t() clears it,
 * and z() casts the result to y2.a_2, stores it and attaches a BudTestLoadCallback.
 */
package app.ui;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.BudTestActivity;

public final class BudTestLoadHandler extends y2.b_2 {

    public final BudTestActivity activity;

    public BudTestLoadHandler(BudTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void t(m2.k_2 loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public final void z(Object o) {
        y2.a_2 ad = (y2.a_2) o;
        activity.interstitialAd = ad;
        ad.c(new BudTestLoadCallback(this));
    }
}
