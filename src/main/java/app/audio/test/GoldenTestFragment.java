/*
 * Runs the golden ratio listening test screen: x inflates the shared test layout, fills its title
 * and text, and wires three buttons. The play button toggles the app-wide
 * AudioTestActivity.mediaPlayer between stopped and playing the occurrence track, with a spinning
 * pause icon while it plays; E stops playback the same way. The ok and failed buttons act as a
 * pair, highlighting one, resetting the other and writing 1 or 0 to ResultFragment.goldenResult.
 * playButton is static, so it points at the view from the most recent x call.
 */
package app.audio.test;

import android.content.Context;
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

import compat.ContextResources;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.AudioTestActivity;

import java.io.IOException;

public class GoldenTestFragment
        extends o
{
    /**
     * Stops the shared player only if it is playing, restoring the play icon and clearing the
     * spin, before setting M.
     */
    @Override
    public final void E() {
        if (AudioTestActivity.mediaPlayer.isPlaying()) {
            AudioTestActivity.mediaPlayer.stop();
            playButton.setImageResource(R.drawable.ic_play);
            playButton.setAnimation(null);
        }
        this.M = true;
    }

    @Override
    public final void R(boolean isVisibleToUser)
    {
        super.R(isVisibleToUser);
    }
    /**
     * Static so the click listener and E reach the same view; each x call overwrites it with the
     * newly inflated button.
     */
    public static ImageView playButton;
    /**
     * Editor on the private "TEST" preferences, kept after w applies the Test4 reset.
     */
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        // Test4 is reset to "-1" each time the fragment is created.
        this.prefsEditor = L().getSharedPreferences("TEST", Context.MODE_PRIVATE).edit();
        this.prefsEditor.putString("Test4", "-1");
        this.prefsEditor.apply();
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container nothing is inflated, so no view is returned and no listeners are set.
        if (container == null) {
            return null;
        }
        View result = inflater.inflate(R.layout.fragment_test, container, false);

        playButton = result.findViewById(R.id.playBtn);
        TextView titleText = result.findViewById(R.id.titletext);
        titleText.setText("Golden Test");
        TextView content = result.findViewById(R.id.content);
        content.setText("Forth Test! \nA sound with a frequency of 1.61803398875 has the so called Golden Ratio. Sometimes referred to as the Phi Frequency. It's a number which mysteriously appears a lot in nature. It has to do with the Fibonacci sequence. 1.61.. is the quotient of the current number and the previous number of the sequence. Listening to this sound gives you all kinds of feelings, which are not to describe. Just listen and experience it for yourself. As for your headphones/earbuds, you should hear this sound without any distortion, for the effect to be at its highest! \n\nTab the button below to start the playback.");

        // One full turn about the view's centre every 700 ms at constant speed, repeating until
        // setAnimation(null) clears it.
        Animation rotate = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(700L);
        playButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // A tap while playing stops rather than restarts; the stopped player is only
                // released on the next start.
                if (AudioTestActivity.mediaPlayer.isPlaying()) {
                    AudioTestActivity.mediaPlayer.stop();
                    GoldenTestFragment.playButton.setImageResource(R.drawable.ic_play);
                    GoldenTestFragment.playButton.setAnimation(null);
                } else {
                    // The previous player is released before being replaced, since create returns
                    // a new instance bound to the occurrence track.
                    AudioTestActivity.mediaPlayer.release();
                    AudioTestActivity.mediaPlayer = MediaPlayer.create(GoldenTestFragment.this.h(), R.raw.occurrence);

                    try
                    {
                        AudioTestActivity.mediaPlayer.prepare();
                    }
                    catch (IOException|IllegalStateException e) {
                        e.printStackTrace();
                    }
                    AudioTestActivity.mediaPlayer.start();
                    GoldenTestFragment.playButton.setImageResource(R.drawable.ic_pause);
                    GoldenTestFragment.playButton.startAnimation(rotate);
                }
            }
        });

        ImageView testOk = result.findViewById(R.id.testOk);
        ImageView testFailed = result.findViewById(R.id.testFailed);
        // Tapping ok shows its pressed image, puts failed back to its plain image and records 1 as
        // the golden result; the last tap of either button wins.
        testOk.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) { Drawable drawable = ContextResources.Drawables.getDrawable(GoldenTestFragment.this.L(), R.drawable.ic_test_ok_press);
                testOk.setImageDrawable(drawable);
                drawable = ContextResources.Drawables.getDrawable(GoldenTestFragment.this.L(), R.drawable.ic_test_failed);
                testFailed.setImageDrawable(drawable);
                ResultFragment.goldenResult = 1;
            }
        });
        // Mirror of the ok handler: failed is shown pressed, ok is reset, and 0 is recorded.
        testFailed.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) { Drawable drawable = ContextResources.Drawables.getDrawable(GoldenTestFragment.this.L(), R.drawable.ic_test_failed_press);
                testFailed.setImageDrawable(drawable);
                drawable = ContextResources.Drawables.getDrawable(GoldenTestFragment.this.L(), R.drawable.ic_test_ok);
                testOk.setImageDrawable(drawable);
                ResultFragment.goldenResult = 0;
            }

        });

        return result;
    }
}
