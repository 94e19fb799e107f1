/*
 * Runs the high frequency test screen with the same layout, play toggle and ok/failed pair as
 * GoldenTestFragment, but plays the frequency track and writes ResultFragment.highResult. Starting
 * playback also sets currentStep to "10" and posts a FrequencyTicker four seconds later on a new
 * Handler; each tick raises the step and posts the next one on a Handler it stores in handler.
 * Stopping from the button or from E clears that handler's pending callbacks, which ends the
 * count.
 */
package app.audio.test;

import android.content.Context;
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

import compat.ContextResources;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.AudioTestActivity;

import java.io.IOException;

public class HighTestFragment
        extends o
{
    @Override
    public final void E() {
        try
        {
            // handler stays null until the first play, so the NullPointerException is caught and
            // ignored when E runs before any playback; playback is then stopped as in the golden
            // test.
            this.handler.removeCallbacksAndMessages(null);
        }
        catch (NullPointerException e) {}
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
     * Static, so E and the listeners act on the button from the latest x call.
     */
    public static ImageView playButton;
    /**
     * Holds the pending FrequencyTicker; FrequencyTicker replaces it on every tick, so it names
     * the handler that owns the next tick.
     */
    public Handler handler;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Step count kept as text, set to "10" when playback starts and raised by FrequencyTicker up
     * to "20".
     */
    public String currentStep;

    @Override
    public final void w(Bundle savedInstanceState) { super.w(savedInstanceState);
        // Test1 is reset to "-1" each time the fragment is created.
        this.prefsEditor = L().getSharedPreferences("TEST", Context.MODE_PRIVATE).edit();
        this.prefsEditor.putString("Test1", "-1");
        this.prefsEditor.apply();
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { if (container == null) {
            return null;
        }
        View result = inflater.inflate(R.layout.fragment_test, container, false);

        playButton = result.findViewById(R.id.playBtn);
        TextView titleText = result.findViewById(R.id.titletext);
        titleText.setText("High Test");
        TextView content = result.findViewById(R.id.content);
        content.setText("First Test! \nIn this test we will be testing the High Frequency quality of your earbuds or headphones. Keep an eye on the frequency currently being played below. Good earbuds/headphones go up to 20kHz, the upper limit of the human ear. However, not many people can actually hear up to 20kHz. The highest frequency you can hear decreases as you grow older. Don't worry when you can't hear up to 20kHz, it might not be the problem of the earbuds/headphones! \n\nTab the button below to start the playback. ");

        // Spin of one turn per 700 ms around the view's centre, repeated until cleared.
        Animation rotate = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(700L);
        playButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                if (AudioTestActivity.mediaPlayer.isPlaying()) {
                    AudioTestActivity.mediaPlayer.stop();
                    HighTestFragment.playButton.setImageResource(R.drawable.ic_play);
                    HighTestFragment.playButton.setAnimation(null);
                    // Stopping also cancels the tick chain; the null check skips this when no
                    // handler exists yet.
                    if (HighTestFragment.this.handler != null) {
                        HighTestFragment.this.handler.removeCallbacksAndMessages(null);
                    }
                } else {
                    // The old player is released before create returns a new one for the frequency
                    // track; prepare errors are printed and start still runs.
                    AudioTestActivity.mediaPlayer.release();
                    AudioTestActivity.mediaPlayer = MediaPlayer.create(HighTestFragment.this.h(), R.raw.frequency);

                    try
                    {
                        AudioTestActivity.mediaPlayer.prepare();
                    } catch (IOException|IllegalStateException e) {
                        e.printStackTrace();
                    }
                    AudioTestActivity.mediaPlayer.start();
                    HighTestFragment.playButton.setImageResource(R.drawable.ic_pause);
                    HighTestFragment.playButton.startAnimation(rotate);
                    // The count restarts at "10" and any earlier chain is cancelled before a new
                    // one is posted, so only one ticker runs; its first tick fires after 4000 ms.
                    HighTestFragment.this.currentStep = "10";
                    if (HighTestFragment.this.handler != null) {
                        HighTestFragment.this.handler.removeCallbacksAndMessages(null);
                    }
                    HighTestFragment.this.handler = new Handler();
                    Runnable mRunnable = new FrequencyTicker(HighTestFragment.this);
                    HighTestFragment.this.handler.postDelayed(mRunnable, 4000L);
                }
            }
        });

        ImageView testOk = result.findViewById(R.id.testOk);
        ImageView testFailed = result.findViewById(R.id.testFailed);
        // ok shows pressed, failed is reset, and highResult becomes 1.
        testOk.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) { Drawable drawable = ContextResources.Drawables.getDrawable(HighTestFragment.this.L(), R.drawable.ic_test_ok_press);
                testOk.setImageDrawable(drawable);
                drawable = ContextResources.Drawables.getDrawable(HighTestFragment.this.L(), R.drawable.ic_test_failed);
                testFailed.setImageDrawable(drawable);
                ResultFragment.highResult = 1;
            }
        });
        // failed shows pressed, ok is reset, and highResult becomes 0.
        testFailed.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) { Drawable drawable = ContextResources.Drawables.getDrawable(HighTestFragment.this.L(), R.drawable.ic_test_failed_press);
                testFailed.setImageDrawable(drawable);
                drawable = ContextResources.Drawables.getDrawable(HighTestFragment.this.L(), R.drawable.ic_test_ok);
                testOk.setImageDrawable(drawable);
                ResultFragment.highResult = 0;
            }

        });

        return result;
    }
}
