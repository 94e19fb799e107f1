/*
 * Click handler that moves AudioTestActivity's shared pager to page 4, the fifth result row's
 * retest target.
 */
package app.audio.test;

import android.view.View;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.AudioTestActivity;

public final class SelectTab4Listener implements View.OnClickListener {
	public SelectTab4Listener() {
	}

	@Override
	public final void onClick(View view) {
		AudioTestActivity.pager.setCurrentItem(4);
	}
}
