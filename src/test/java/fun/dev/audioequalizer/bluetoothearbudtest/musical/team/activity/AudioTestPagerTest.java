/*
 * Walks the audio test from home through the high, low and stereo tests and the remaining pages to
 * the result page, using real swipe gestures. At each page it checks the title, the step
 * indicators and the bars hidden on the result page. It also checks playback in each test, the
 * ratings the result page shows, and the retest and restart buttons. The pager, the media player
 * and the fragments' play buttons are read through static fields, so each check sees the current
 * page's state.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.audio.test.HighTestFragment;
import app.audio.test.LowTestFragment;
import app.audio.test.ResultFragment;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.utils.StyleViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class AudioTestPagerTest {
    /**
     * The title for each pager page; index 5 is the result page.
     */
    static final String[] TITLES = {"Test 1", "Test 2", "Test 3", "Test 4", "Test 5", "Result"};
    /**
     * The step indicator images for pages 0 to 4.
     */
    static final int[] STEPS = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5};

    AudioTestActivity screen;

    static void touch(View view, int action, float x) {
        // Touches at the vertical middle of the view with no meta state.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    void swipeLeft(StyleViewPager pager) {
        float width = pager.getWidth();
        // Presses at 90% of the width, moves left in 10% steps to just above 10%, then releases at
        // 10%. The drag is long enough to change page.
        touch(pager, MotionEvent.ACTION_DOWN, width * 0.9f);
        for (float x = width * 0.8f; x > width * 0.1f; x -= width * 0.1f) {
            touch(pager, MotionEvent.ACTION_MOVE, x);
        }
        touch(pager, MotionEvent.ACTION_UP, width * 0.1f);
    }

    /** The page's title and step indicators, and the bars the result page hides. */
    void assertPage(int page) {
        assertEquals(page, AudioTestActivity.pager.getCurrentItem());
        assertEquals(TITLES[page], ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The result page has no step indicators of its own, so they are checked only before page
        // 5.
        for (int step = 0; step < STEPS.length && page < 5; step++) {
            assertEquals(step == page ? R.drawable.ic_next_select : R.drawable.ic_unselect,
                    shadowOf(((ImageView) screen.findViewById(STEPS[step])).getDrawable()).getCreatedFromResId());
        }
        assertEquals(page == 5 ? View.GONE : View.VISIBLE, screen.findViewById(R.id.selectionView).getVisibility());
    }

    View shown(int id) {
        // The view of the fragment on the current page, so look-ups stay inside the page being
        // shown.
        View page = AudioTestActivity.pager.pages.get(AudioTestActivity.pager.getCurrentItem()).view;
        return page.findViewById(id);
    }

    @Test
    public void runsThroughTheTestsToTheResult() {
        View home = AppStart.launch().findViewById(R.id.startTest);
        home.performClick();
        screen = (AudioTestActivity) AppStart.follow((android.app.Activity) home.getContext());
        StyleViewPager pager = AudioTestActivity.pager;

        // the high test plays, counts up its frequency, and stops on a second press
        shown(R.id.playBtn).performClick();
        // The first press starts playback and shows the pause icon.
        assertTrue(AudioTestActivity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, shadowOf(HighTestFragment.playButton.getDrawable()).getCreatedFromResId());
        // After nine seconds of simulated time the frequency counter reads 12.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("12", ((HighTestFragment) pager.pages.get(0)).currentStep);
        // Marks the high test failed, which the result page reports later.
        shown(R.id.testFailed).performClick();

        for (int page = 1; page <= 5; page++) {
            // Each swipe advances exactly one page, and leaving a page stops playback.
            swipeLeft(pager);
            assertPage(page);
            assertTrue(pager.pagingEnabled);
            assertFalse(AudioTestActivity.mediaPlayer.isPlaying());
            if (page == 1) {
                shown(R.id.playBtn).performClick();
                assertEquals(R.drawable.ic_pause, shadowOf(LowTestFragment.playButton.getDrawable()).getCreatedFromResId());
                // Marks the low test passed, which shows the pressed icon.
                shown(R.id.testOk).performClick();
                assertEquals(R.drawable.ic_test_ok_press, shadowOf(((ImageView) shown(R.id.testOk)).getDrawable()).getCreatedFromResId());
            }
            if (page == 2) {
                // playing the stereo test again after a stop frees the stopped player
                shown(R.id.playBtn).performClick();
                // Held after the first press starts playback. The second press stops it, and the
                // third starts again with a new player.
                MediaPlayer stopped = AudioTestActivity.mediaPlayer;
                shown(R.id.playBtn).performClick();
                shown(R.id.playBtn).performClick();
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
            }
        }

        // the result page shows the ratings: low passed, high failed
        assertEquals("Success Assessment", ((TextView) shown(R.id.txt2)).getText().toString());
        // A passed test hides its retest button.
        assertEquals(View.GONE, shown(R.id.retest2).getVisibility());
        assertEquals("Failed Assessment", ((TextView) shown(R.id.txt)).getText().toString());
        assertEquals("High Test", ((TextView) shown(R.id.tvTest1)).getText().toString());

        // retest jumps back to the high test; swiping does not pass the last page
        shown(R.id.retest1).performClick();
        assertPage(0);
        // From the last page a left swipe keeps the pager on page 5, and the ratings stay.
        pager.setCurrentItem(5);
        swipeLeft(pager);
        assertPage(5);
        assertEquals("Success Assessment", ((TextView) shown(R.id.txt2)).getText().toString());

        // restart clears the ratings and goes back to the first test
        shown(R.id.tvRestart).performClick();
        assertPage(0);
        // Restart resets the low rating to -1, and the result page then reads that as failed.
        assertEquals(-1, ResultFragment.lowResult);
        pager.setCurrentItem(5);
        assertEquals("Failed Assessment", ((TextView) shown(R.id.txt2)).getText().toString());
    }
}
