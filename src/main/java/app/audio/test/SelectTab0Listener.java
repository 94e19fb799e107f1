/*
 * Click handler that moves AudioTestActivity's shared pager to page 0, the high test's retest
 * target.
 */
package app.audio.test;

import android.view.View;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.AudioTestActivity;

public final class SelectTab0Listener implements View.OnClickListener {
	public SelectTab0Listener() {
	}

	@Override
	public final void onClick(View view) {
		AudioTestActivity.pager.setCurrentItem(0);
	}
}
