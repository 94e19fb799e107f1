/*
 * Advances HighTestFragment.currentStep by one on each run and reposts a new ticker four seconds
 * later, until the step reads 20.
 */
package app.audio.test;

import android.os.Handler;

public final class FrequencyTicker
        implements Runnable
{
    @Override
    public final void run() {
        int i = Integer.parseInt(this.fragment.currentStep);
        // Starting from "10", the step reaches "20" on the tenth run, 40 seconds in, and the
        // eleventh run ends the chain here.
        if (i == 20) {
            return;
        }
        i++;
        this.fragment.currentStep = String.valueOf(i);
        // Storing the new Handler on the fragment lets the fragment's removeCallbacksAndMessages
        // calls cancel the one pending tick.
        this.fragment.handler = new Handler();
        FrequencyTicker mRunnable = new FrequencyTicker(this.fragment);
        this.fragment.handler.postDelayed(mRunnable, 4000L);
    }


    public final HighTestFragment fragment;
    public FrequencyTicker(HighTestFragment fragment)
    {
        this.fragment = fragment;
    }
}
