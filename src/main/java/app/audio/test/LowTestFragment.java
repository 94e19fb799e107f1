/*
 * Runs the second, low-frequency earbud test. The play button toggles the shared
 * AudioTestActivity.mediaPlayer on the pitched clip. Starting playback resets frequency to "100"
 * and starts a FrequencyStepRunnable chain through the handler field. The ok/failed buttons store
 * 1 or 0 in ResultFragment.lowResult, E stops both playback and the chain, and w writes "-1" under
 * "Test2" in the "TEST" preferences.
 */
package app.audio.test;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.o;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.AudioTestActivity;

import java.io.IOException;

import compat.ContextResources;

/**
 * A {@link Fragment} to perform low test
 *
 */
public class LowTestFragment extends o
{
	
	/**
	 * Static, so E and the click listener reach whichever button the latest x call inflated.
	 */
	public static ImageView playButton;
	/**
	 * Decimal string of the current step, set to "100" on play and lowered by
	 * FrequencyStepRunnable; it is parsed with Integer.parseInt, so it must stay numeric.
	 */
	public String frequency;
	public SharedPreferences.Editor prefsEditor;

	/**
	 * Reassigned by FrequencyStepRunnable before each post, so removing callbacks on it cancels
	 * the one pending step.
	 */
	public Handler handler;
	

	@Override
	public void E()
	{
		// Cancels the pending step before stopping audio, so the countdown does not keep running
		// while nothing plays.
		if(handler != null) handler.removeCallbacksAndMessages(null);

		if(AudioTestActivity.mediaPlayer.isPlaying())
		{
			AudioTestActivity.mediaPlayer.stop();
			playButton.setImageResource(R.drawable.ic_play);
			playButton.setAnimation(null);
		}
		M = true;
	}
	
	@Override
	public void w(Bundle savedInstanceState)
	{
		super.w(savedInstanceState);

		SharedPreferences pref = L().getSharedPreferences("TEST", Activity.MODE_PRIVATE);
		prefsEditor = pref.edit();
		prefsEditor.putString("Test2", "-1");
		prefsEditor.apply();
	}

	@Override
	public View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// With no container no view is created, and none of the listeners below are set.
		if(container == null)
			return null;

        View v = inflater.inflate(R.layout.fragment_test, container, false);

		//Media
		playButton = v.findViewById(R.id.playBtn);

		//Texts
		TextView titleText = v.findViewById(R.id.titletext);
		titleText.setText("Low Test");
		TextView content = v.findViewById(R.id.content);
		content.setText("Second Test! \n" +
				"We will now test the bass extension of your earbuds/headphones. The audio file will start at 100Hz " +
				"and will end at 20Hz, the lower limit of the human hearing. " +
				"Good earbuds/headphones go as low as 20Hz. " +
				"Keep an eye on the frequency below to see what frequency is currently played.  \n" +
				"\nTab the button below to start the playback.");

		//Rotate animation
		Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setDuration(700);
		playButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(AudioTestActivity.mediaPlayer.isPlaying())
				{
					AudioTestActivity.mediaPlayer.stop();
					playButton.setImageResource(R.drawable.ic_play);
					playButton.setAnimation(null);

					if(handler != null)	handler.removeCallbacksAndMessages(null);

				}
				else
				{
					// Frees the previous player, stopped or finished, and creates a fresh one on
					// the pitched clip; prepare failures are only logged and start still runs.
					AudioTestActivity.mediaPlayer.release();
					AudioTestActivity.mediaPlayer = MediaPlayer.create(h(), R.raw.pitched);
					try
					{
						AudioTestActivity.mediaPlayer.prepare();
					}
					catch(IOException | IllegalStateException e)
					{
						e.printStackTrace();
					}

					AudioTestActivity.mediaPlayer.start();
					playButton.setImageResource(R.drawable.ic_pause);
					playButton.startAnimation(rotate);

					// Each start begins the countdown at 100, whatever value an earlier run
					// stopped at.
					frequency = "100";

					// Cancels any chain left from an earlier start before a new Handler replaces
					// the field, so two chains never step the same frequency.
					if(handler != null)	handler.removeCallbacksAndMessages(null);

					handler = new Handler();
					handler.postDelayed(new FrequencyStepRunnable(LowTestFragment.this), 4000);
				}
			}
		});

		//User rating
		final ImageView testOk = v.findViewById(R.id.testOk);
		final ImageView testFailed = v.findViewById(R.id.testFailed);

		testOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Drawable img = ContextResources.Drawables.getDrawable(L(), R.drawable.ic_test_ok_press);
				testOk.setImageDrawable(img);

				img = ContextResources.Drawables.getDrawable(L(), R.drawable.ic_test_failed);
				testFailed.setImageDrawable(img);

				// Only the shared static changes; ResultFragment reads it when its view is next
				// built.
				ResultFragment.lowResult = 1;
			}
		});
		testFailed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Drawable img = ContextResources.Drawables.getDrawable(L(), R.drawable.ic_test_failed_press);
				testFailed.setImageDrawable(img);

				img = ContextResources.Drawables.getDrawable(L(), R.drawable.ic_test_ok);
				testOk.setImageDrawable(img);

				ResultFragment.lowResult = 0;
			}
		});

        return v;
	}
}
