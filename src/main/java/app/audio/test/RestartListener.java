/*
 * Resets every result to -1, the not-rated value that ResultFragment shows as failed, and returns
 * the pager to the first test page.
 */
package app.audio.test;

import android.view.View;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.AudioTestActivity;

public final class RestartListener implements View.OnClickListener {
	public RestartListener() {
	}

	@Override
	public final void onClick(View view) {
		ResultFragment.highResult = -1;
		ResultFragment.lowResult = -1;
		ResultFragment.stereoResult = -1;
		ResultFragment.goldenResult = -1;
		AudioTestActivity.pager.setCurrentItem(0);
	}
}
