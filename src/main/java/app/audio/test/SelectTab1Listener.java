/*
 * Click handler that moves AudioTestActivity's shared pager to page 1, the low test's retest
 * target.
 */
package app.audio.test;

import android.view.View;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.AudioTestActivity;

public final class SelectTab1Listener implements View.OnClickListener {
	public SelectTab1Listener() {
	}

	@Override
	public final void onClick(View view) {
		AudioTestActivity.pager.setCurrentItem(1);
	}
}
