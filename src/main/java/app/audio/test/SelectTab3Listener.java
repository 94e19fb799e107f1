/*
 * Click handler that moves AudioTestActivity's shared pager to page 3, the golden test's retest
 * target.
 */
package app.audio.test;

import android.view.View;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.AudioTestActivity;

public final class SelectTab3Listener implements View.OnClickListener {
	public SelectTab3Listener() {
	}

	@Override
	public final void onClick(View view) {
		AudioTestActivity.pager.setCurrentItem(3);
	}
}
