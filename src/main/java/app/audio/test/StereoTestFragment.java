/*
 * Runs the third, stereo earbud test, like the low test but with no frequency countdown. The play
 * button toggles the shared AudioTestActivity.mediaPlayer on the phonograph clip, swapping the
 * play and pause icons and spinning the button while audio plays. The ok/failed buttons store 1 or
 * 0 in ResultFragment.stereoResult. w marks "Test3" as "-1" in the "TEST" preferences, and E stops
 * any playback.
 */
package app.audio.test;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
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
 * A {@link Fragment} to perform stereo test
 *
 */
public class StereoTestFragment extends o
{

	/**
	 * Static so E, which gets no view, can reset the icon of the most recently inflated button.
	 */
	public static ImageView playButton;

	public SharedPreferences.Editor prefsEditor;
	

	@Override
	public void R(boolean menuVisible)
	{
		// Passes the argument straight through, unlike ResultFragment, which forces true.
		super.R(menuVisible);
	}

	@Override
	public void E()
	{
		// Stops only a playing player; the next play click releases the old player either way.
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
		prefsEditor.putString("Test3", "-1");
		prefsEditor.apply();
	}

	@Override
	public View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Returns no view and wires no buttons when there is no container.
		if(container == null)
			return null;

        // Shares fragment_test with LowTestFragment; only the title, body text and clip set below
        // differ.
        View v = inflater.inflate(R.layout.fragment_test, container, false);

		//Media
		playButton = v.findViewById(R.id.playBtn);

		//Texts
		TextView titleText = v.findViewById(R.id.titletext);
		titleText.setText("Stereo Test");
		TextView content = v.findViewById(R.id.content);
		content.setText("Third Test! \n" +
				"It is very important for earbuds/headphones to be properly wired. " +
				"Sound and music gets so much more intense when played stereo, meaning there is a separate channel for your right " +
				"and left ear. This sound will switch between the left and right channel. " +
				"\n\nTab the button below to start the playback.");

		//Rotate animation
		Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setDuration(700);
		playButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// isPlaying is false both before the first start and after the clip ends, so
				// either case takes the restart branch.
				if(AudioTestActivity.mediaPlayer.isPlaying())
				{
					AudioTestActivity.mediaPlayer.stop();
					playButton.setImageResource(R.drawable.ic_play);
					playButton.setAnimation(null);

				}
				else
				{
					// A new player for phonograph on each start, stored in the shared
					// AudioTestActivity.mediaPlayer that E also checks; the stopped one is freed.
					AudioTestActivity.mediaPlayer.release();
					AudioTestActivity.mediaPlayer = MediaPlayer.create(h(), R.raw.phonograph);
					try
					{
						// Errors are only logged; start runs even if prepare threw.
						AudioTestActivity.mediaPlayer.prepare();
					}
					catch(IOException | IllegalStateException e)
					{
						e.printStackTrace();
					}

					AudioTestActivity.mediaPlayer.start();
					playButton.setImageResource(R.drawable.ic_pause);
					playButton.startAnimation(rotate);
				}
			}
		});

		//User rating
		final ImageView testOk = v.findViewById(R.id.testOk);
		final ImageView testFailed = v.findViewById(R.id.testFailed);

		// Each rating button shows its pressed image and resets the other to normal, so only the
		// latest choice looks selected; pressing again rewrites the same value.
		testOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Drawable img = ContextResources.Drawables.getDrawable(L(), R.drawable.ic_test_ok_press);
				testOk.setImageDrawable(img);

				img = ContextResources.Drawables.getDrawable(L(), R.drawable.ic_test_failed);
				testFailed.setImageDrawable(img);

				// ResultFragment reads this only when it next builds its view.
				ResultFragment.stereoResult = 1;
			}
		});
		testFailed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Drawable img = ContextResources.Drawables.getDrawable(L(), R.drawable.ic_test_failed_press);
				testFailed.setImageDrawable(img);

				img = ContextResources.Drawables.getDrawable(L(), R.drawable.ic_test_ok);
				testOk.setImageDrawable(img);

				ResultFragment.stereoResult = 0;
			}
		});

        return v;
	}
}
