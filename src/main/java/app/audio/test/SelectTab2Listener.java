/*
 * Click handler that moves AudioTestActivity's shared pager to page 2, the stereo test's retest
 * target.
 */
package app.audio.test;

import android.view.View;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.AudioTestActivity;

public final class SelectTab2Listener implements View.OnClickListener {
	public SelectTab2Listener() {
	}

	@Override
	public final void onClick(View view) {
		AudioTestActivity.pager.setCurrentItem(2);
	}
}
