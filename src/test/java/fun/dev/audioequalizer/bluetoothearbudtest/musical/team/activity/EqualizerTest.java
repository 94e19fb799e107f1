/*
 * Exercises the equalizer screen against a simulated phone equalizer. PhoneEqualizer answers the
 * parameter queries that ShadowEqualizer would otherwise answer with its own defaults, so the
 * activity sees a -1500..1500 mB band range and the presets Normal and Rock. open() reaches
 * EquilizerActivity from the home screen. The helpers read preset rows, fake user drags, save
 * presets through the dialog and count rows in tbl_preset. CountedRetriever's static counter
 * carries over between tests, so the test that reads it zeroes it first.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.DatabaseUtils;
import android.media.MediaPlayer;
import android.media.MediaMetadataRetriever;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EqualizerTest.PhoneEqualizer.class, EqualizerTest.CountedRetriever.class})
public class EqualizerTest {
    /** A phone's equalizer: band range -1500..1500 mB, flat bands, presets Normal and Rock. */
    @Implements(Equalizer.class)
    public static class PhoneEqualizer extends ShadowEqualizer {
        /**
         * The request's first int, read in native order, picks the answer. The order set on param
         * here stays set, so case 8's getInt(4) also reads the preset index in native order.
         */
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            ByteBuffer b = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());
            switch (param.order(ByteOrder.nativeOrder()).getInt(0)) {
                // Two shorts, -1500 then 1500: the band range named in the class comment.
                case 1: b.putShort((short) -1500).putShort((short) 1500); break;
                // A single level of 0, so every band reads as flat.
                case 2: b.putShort((short) 0); break;
                // A count of 2, matching the two names that case 8 can return.
                case 7: b.putShort((short) 2); break;
                // The name of the preset at index getInt(4), ended by a NUL; an index above 1
                // throws ArrayIndexOutOfBoundsException.
                case 8: b.put((new String[] {"Normal", "Rock"}[param.getInt(4)] + "\0").getBytes()); break;
                // Any other query keeps ShadowEqualizer's own answer.
                default: return super.getDefaultParameter(param);
            }
            // flip() sets the limit to the bytes written, 4 for the range, so the reader never
            // sees the unused rest of the 8-byte buffer.
            return Optional.of(b.flip());
        }
    }

    /** Counts the metadata readers released. */
    @Implements(MediaMetadataRetriever.class)
    public static class CountedRetriever extends ShadowMediaMetadataRetriever {
        /**
         * Static, and the shadow never resets it, so a test must zero it before it counts.
         */
        static int released;

        @Implementation
        protected void release() {
            released++;
        }
    }

    // Builds the activity straight from the intent home started, not through AppStart.follow, so
    // the test keeps the controller and can destroy the activity later.
    static ActivityController<EquilizerActivity> open() {
        Activity main = AppStart.launch();
        main.findViewById(R.id.equiliserRl).performClick();
        return Robolectric.buildActivity(EquilizerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    static View row(EquilizerActivity a, int row) {
        // presetList holds one container, and that container's children are the rows in preset
        // order.
        return ((ViewGroup) ((ViewGroup) a.findViewById(R.id.presetList)).getChildAt(0)).getChildAt(row);
    }

    static void presetRow(EquilizerActivity a, int row) {
        row(a, row).performClick();
    }

    static int rowBackground(EquilizerActivity a, int row) {
        // The drawable resource the row's name background was made from; this is how a selected
        // row is told apart from the others.
        return shadowOf(row(a, row).findViewById(R.id.presetName).getBackground()).getCreatedFromResId();
    }

    static void byHand(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress alone reports fromUser as false; calling the listener again with true makes
        // the change look like a drag.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    @Test
    public void presetsEffectsAndBands() {
        EquilizerActivity a = open().get();
        // PhoneEqualizer's two presets, with Custom added after them.
        assertEquals("[Normal, Rock, Custom]", a.presetNames.toString());
        presetRow(a, 1);
        assertEquals(1, a.equalizer.getCurrentPreset());
        // A new instance, not a recreation, still opens on preset 1, so the choice outlives the
        // activity.
        EquilizerActivity relaunched = Robolectric.buildActivity(EquilizerActivity.class).setup().get();
        assertEquals(1, relaunched.equalizer.getCurrentPreset());
        // The chosen row gets the border, and the other rows get the plain back.
        assertEquals(R.drawable.selection_border, rowBackground(relaunched, 1));
        assertEquals(R.drawable.selection_back, rowBackground(relaunched, 0));

        // Progress maps to level as (p - 50) × 30 mB: 75 gives 750, 20 gives -900 and 50 gives 0.
        byHand(a.bandSliders[0], 75);
        byHand(a.bandSliders[4], 20);
        assertEquals(750, a.equalizer.getBandLevel((short) 0));
        // a built-in preset's level; showing it must not become the custom one
        a.equalizer.setBandLevel((short) 0, (short) 0);
        // Normal's flat level shows as 50 on the slider.
        presetRow(a, 0);
        assertEquals(50, a.bandSliders[0].getProgress());
        // Custom brings back the hand-set levels, not the 0 that was just written.
        presetRow(a, 2);
        assertEquals(750, a.equalizer.getBandLevel((short) 0));
        assertEquals(-900, a.equalizer.getBandLevel((short) 4));
        assertEquals(75, a.bandSliders[0].getProgress());
        // The custom levels also survive into a fresh instance.
        EquilizerActivity again = Robolectric.buildActivity(EquilizerActivity.class).setup().get();
        assertEquals(750, again.equalizer.getBandLevel((short) 0));
        assertEquals(20, again.bandSliders[4].getProgress());

        a.bassBoostSwitch.performClick();
        a.virtualizerSwitch.performClick();
        a.loudnessSwitch.performClick();
        assertTrue(a.bassBoost.getEnabled() && a.virtualizer.getEnabled() && a.loudnessEnhancer.getEnabled());
        // A second click turns bass boost off again, while the other two stay on.
        a.bassBoostSwitch.performClick();
        assertFalse(a.bassBoost.getEnabled());
        // A plain setProgress, with fromUser false, already sets the strengths, unlike the band
        // sliders.
        a.bassBoostSlider.setProgress(500);
        a.virtualizerSlider.setProgress(700);
        a.loudnessSlider.setProgress(300);
        assertEquals(500, a.bassBoost.getRoundedStrength());
        assertEquals(700, a.virtualizer.getRoundedStrength());
        // getTargetGain returns a float, hence the delta of 0.
        assertEquals(300, a.loudnessEnhancer.getTargetGain(), 0);
    }

    static String save(EquilizerActivity a, String name) {
        a.findViewById(R.id.savePresetBtn).performClick();
        // The dialog that the save button has just opened.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.presetNameInput)).setText(name);
        d.findViewById(R.id.savePresetOk).performClick();
        // Runs whatever the OK click posted, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Toast text followed by the dialog's isShowing, e.g. "... saved !false" once the dialog
        // has closed.
        return ShadowToast.getTextOfLatestToast() + d.isShowing();
    }

    static long rows(EquilizerActivity a) {
        // Counts rows straight from the activity's database, whatever the list on screen shows.
        return DatabaseUtils.queryNumEntries(a.dbHelper.getReadableDatabase(), "tbl_preset");
    }

    @Test
    public void savedPresets() {
        EquilizerActivity a = open().get();
        a.bassBoostSwitch.performClick();
        a.bassBoostSlider.setProgress(500);
        a.virtualizerSlider.setProgress(100);
        a.loudnessSlider.setProgress(200);
        byHand(a.bandSliders[1], 70);
        // An empty name gives the warning toast, leaves the dialog open and writes no row.
        assertEquals("Please input preset name to save..true", save(a, ""));
        assertEquals(0, rows(a));
        assertEquals(" Preset Mine saved !false", save(a, "Mine"));
        a.bassBoostSlider.setProgress(400);
        // Saving the same name again replaces the row: there is still one, now with strength 400.
        save(a, "Mine");
        assertEquals(1, rows(a));
        assertEquals(400, a.presets.get(0).bbSlider);
        // The saved list shows the name in its wifi_name view.
        assertEquals("Mine", ((TextView) a.favoriteList.getChildAt(0).findViewById(R.id.wifi_name)).getText().toString());

        // Every saved setting is moved away first (effect off, strength 0, band 1 flat), so the
        // item click must restore them all.
        a.bassBoostSwitch.performClick();
        a.bassBoostSlider.setProgress(0);
        byHand(a.bandSliders[1], 50);
        shadowOf(a.favoriteList).performItemClick(0);
        assertTrue(a.bassBoost.getEnabled());
        assertEquals(400, a.bassBoost.getRoundedStrength());
        // 600 = (70 - 50) × 30, the saved band level.
        assertEquals(600, a.equalizer.getBandLevel((short) 1));
        assertEquals(70, a.bandSliders[1].getProgress());

        // a name that differs only in case is another preset
        save(a, "mine");
        // Row 0 here holds "Mine", as the toast at the end confirms.
        View delete = a.favoriteList.getChildAt(0).findViewById(R.id.deleteItemrel);
        delete.performClick();
        // Cancel keeps both rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        assertEquals(2, rows(a));
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals(1, rows(a));
        assertEquals(1, a.presets.size());
        assertEquals("mine", a.presets.get(0).name);
        assertEquals("Mine deleted..!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenSongPlays() {
        String path = "/music/song.ogg";
        // Every player opened on this path reports 185000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(185000, 0));
        ActivityController<EquilizerActivity> c = open();
        EquilizerActivity a = c.get();
        // Keyed by the activity and the Uri, as the activity reads it, with the same duration the
        // player reports.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(a, Uri.parse(path)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "185000");
        a.findViewById(R.id.selectMusicBtn).performClick();
        android.content.Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SelectMusicActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent()
                .putExtra("path", path).putExtra("position", 0).putExtra("filename", "Song"));
        // Counting starts here; releases made before this line are dropped.
        CountedRetriever.released = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // one reader a tick, each released
        assertEquals(4, CountedRetriever.released);
        assertEquals("Song", a.songNameText.getText().toString());
        // The bar counts whole seconds: 3.5 s of looper time reads as 3.
        assertEquals(3, a.seekBar.getProgress());
        assertEquals("00:03", a.currentTimeText.getText().toString());
        // 185000 ms is 185 s, which is 3 min 5 s.
        assertEquals("03:05", a.totalTimeText.getText().toString());
        // 60 on the bar is 60 s, hence the player position of 60000 ms.
        byHand(a.seekBar, 60);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60000, a.mediaPlayer.getCurrentPosition());
        // The click leaves the player paused and the button showing the play icon.
        a.playButton.performClick();
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(a.playButton.getDrawable()).getCreatedFromResId());
        // Kept before destroy, so the same player is checked afterwards.
        MediaPlayer player = a.mediaPlayer;
        c.destroy();
        // END is the state ShadowMediaPlayer enters after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
