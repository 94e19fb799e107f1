/*
 * Shows the fifth audio test: a binaural clip the user plays and then marks as passed or failed.
 * The play button toggles the player kept in the static AudioTestActivity.mediaPlayer, so this
 * fragment, the activity and any other code using that field share one player. The pass and fail
 * buttons write the fifth row of ResultFragment through its static views, so those views must
 * exist before either button is tapped. Method w stores "-1" under "Test5" in the "TEST"
 * preferences, and E stops any playback still running and resets the button.
 */
package app.audio.test;

import titles.BinauralTestText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.o;

import compat.ContextResources;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.AudioTestActivity;

import java.io.IOException;

public class BinauralTestFragment extends o {
    /**
     * Filled in w from the "TEST" preferences and used there to write the Test5 entry.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Static so the click handler and E reach the same button; each run of x replaces it with the
     * button of the newly inflated view.
     */
    public static ImageView playButton;


    public BinauralTestFragment() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public final View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container, nothing is inflated and no listeners are set, so playButton keeps
        // whatever it held before.
        if (container == null)
            return null;

        View view = inflater.inflate(R.layout.fragment_test, container, false);
        playButton = view.findViewById(R.id.playBtn);
        TextView title = view.findViewById(R.id.titletext);
        TextView content = view.findViewById(R.id.content);

        title.setText("Binaural Test");
        content.setText("Fifth Test! \nMakers of these kind of sounds simulate the human ears, using 2 microphones. It creates a realistic, 360 degrees, 3D sound. Listen to the audio and good earbuds/headphones will produce a very realistic sound. \n\nTab the button below to start the playback.");
        // Turns the button a full circle about its own centre (0.5 of its width and height) at
        // constant speed, 700 ms per turn, repeating until cleared, so it spins while the clip
        // plays.
        Animation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(700);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shared player, which must be non-null here; a running clip is stopped
                // and the button goes back to its still play icon.
                if (AudioTestActivity.mediaPlayer.isPlaying()) {
                    AudioTestActivity.mediaPlayer.stop();
                    playButton.setImageResource(R.drawable.ic_play);
                    playButton.setAnimation(null);
                } else {
                    // The previous player is released before a fresh one is made, so each start
                    // plays the two_eared clip from the beginning.
                    AudioTestActivity.mediaPlayer.release();
                    AudioTestActivity.mediaPlayer = MediaPlayer.create(h(),
                            R.raw.two_eared);
                    // An IOException or IllegalStateException from prepare is only printed, and
                    // start is still called after it.
                    try {
                        AudioTestActivity.mediaPlayer.prepare();
                    } catch (IOException | IllegalStateException e) {
                        e.printStackTrace();
                    }
                    AudioTestActivity.mediaPlayer.start();
                    playButton.setImageResource(R.drawable.ic_pause);
                    // The spin started here runs until the stop path or E calls
                    // setAnimation(null).
                    playButton.startAnimation(anim);
                }
            }
        });
        // Both views are captured by the two anonymous listeners below, each of which resets the
        // other's drawable.
        final ImageView testOkView = view.findViewById(R.id.testOk);
        final ImageView testFailedView = view.findViewById(R.id.testFailed);
        testOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Shows the pass button pressed and resets the fail button, so at most one of the
                // two looks selected after any tap.
                Drawable res = ContextResources.Drawables.getDrawable(L(), R.drawable.ic_test_ok_press);
                testOkView.setImageDrawable(res);
                Drawable res2 = ContextResources.Drawables.getDrawable(L(), R.drawable.ic_test_failed);
                testFailedView.setImageDrawable(res2);
                // A pass fills the fifth result row and hides its retest control.
                ResultFragment.fifthTitle.setText("Binaural Test");
                ResultFragment.fifthRetest.setVisibility(View.GONE);
                ResultFragment.fifthResultImg.setImageResource(R.drawable.ic_success);
                ResultFragment.fifthResultText.setText("Success Assessment");
                ResultFragment.fifthResultStatus.setText("You did it");
            }
        });
        testFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Mirrors the pass handler: the fail button shows pressed and the pass button
                // returns to its plain drawable.
                Drawable res1 = ContextResources.Drawables.getDrawable(L(), R.drawable.ic_test_failed_press);
                testFailedView.setImageDrawable(res1);
                Drawable res2 = ContextResources.Drawables.getDrawable(L(), R.drawable.ic_test_ok);
                testOkView.setImageDrawable(res2);
                // From API N, the title comes from BinauralTestText; older releases use the
                // single-argument Html.fromHtml, which is deprecated later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ResultFragment.fifthTitle.setText(BinauralTestText.getBinauralTestText());
                } else {
                    //noinspection deprecation
                    ResultFragment.fifthTitle.setText(Html.fromHtml("Binaural Test"));
                }
                ResultFragment.fifthResultImg.setImageResource(R.drawable.ic_failed);
                ResultFragment.fifthResultText.setText("Failed Assessment");
                ResultFragment.fifthResultStatus.setText("Something Wrong");
                // The retest control is shown only on failure; a later pass tap hides it again.
                ResultFragment.fifthRetest.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);

        SharedPreferences preferences = L().getSharedPreferences("TEST", Context.MODE_PRIVATE);
        prefsEditor = preferences.edit();

        // Every run of w resets Test5 to "-1"; apply saves it without blocking the caller.
        prefsEditor.putString("Test5", "-1");

        prefsEditor.apply();
    }

    @Override
    public final void E() {
        // Uses the same stop path as the play button, and runs only while the shared clip is
        // playing, so a stopped player is left alone.
        if (AudioTestActivity.mediaPlayer.isPlaying()) {
            AudioTestActivity.mediaPlayer.stop();
            playButton.setImageResource(R.drawable.ic_play);
            playButton.setAnimation(null);
        }
        M = true;
    }

    @Override
    public final void R(boolean isVisibleToUser) {
        super.R(isVisibleToUser);
    }


}
