/*
 * Counts the fragment's frequency string down as a chain of delayed posts, each run either posting
 * a fresh instance of itself on a new Handler or stopping.
 */
package app.audio.test;

import android.os.Handler;

/**
 * Lowers the fragment's frequency by 5 every 4 seconds until it reaches 20.
 */
public final class FrequencyStepRunnable implements Runnable {
	public final LowTestFragment fragment;

	public FrequencyStepRunnable(LowTestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// Exact match only: from the fragment's start of 100 the chain stops after 16 steps (64
		// s), but a start off the 5-step grid never matches.
		if (Integer.parseInt(this.fragment.frequency) == 20) {
			if (this.fragment.handler != null) {
				this.fragment.handler.removeCallbacksAndMessages(null);
			}
		} else {
			this.fragment.frequency = String.valueOf(Integer.parseInt(this.fragment.frequency) - 5);
			this.fragment.handler = new Handler();
			this.fragment.handler.postDelayed(new FrequencyStepRunnable(this.fragment), 4000L);
		}

	}
}
