/*
 * Builds the equalizer screen around one MediaPlayer. onCreate attaches Equalizer, BassBoost,
 * Virtualizer and LoudnessEnhancer to the player's audio session, wires the switches and sliders
 * to them, restores the last built-in or custom preset from SharedPreferences and loads the saved
 * presets from tbl_preset. A chosen song comes back through onActivityResult and plays on the same
 * player, and a TrackTimeUpdater posted on the handler follows the track. setBandLevel and
 * updateBandViews convert between slider values and band levels in both directions. onDestroy
 * releases the player, every effect and the database helper.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Virtualizer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.select.DismissClickListener;
import app.select.FavoriteListAdapter;
import app.select.PresetListAdapter;
import app.ui.SavePresetClickListener;
import app.ui.TrackTimeUpdater;

import compat.CompatActivity;

import data.DatabaseHelper;
import data.PresetItem;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Equalizer screen: a music player whose audio session carries an equalizer, bass boost,
 * virtualizer and loudness enhancer, with built-in, custom and saved presets.
 */
public class EquilizerActivity extends CompatActivity {

    /**
     * Request code of the music list.
     */
    public static final int PICK_SONG = 1;

    /**
     * Bound to the main looper, so the posted updater runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One player for the screen's life, so the effects stay on its audio session.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Null until a song is chosen.
     */
    public TrackTimeUpdater timeUpdater;
    /**
     * Track position in seconds.
     */
    public SeekBar seekBar;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public TextView songNameText;
    public ImageView playButton;

    /**
     * Attached at priority 0 to the player's session in onCreate and released in onDestroy.
     */
    public Equalizer equalizer;
    /**
     * The equalizer's band level range in millibels.
     */
    public int minBandLevel;
    public int maxBandLevel;
    public BassBoost bassBoost;
    public Virtualizer virtualizer;
    public LoudnessEnhancer loudnessEnhancer;
    public Switch bassBoostSwitch;
    public Switch virtualizerSwitch;
    public Switch loudnessSwitch;
    /**
     * Bass boost and virtualizer strength 0..1000; loudness gain in millibels.
     */
    public SeekBar bassBoostSlider;
    public SeekBar virtualizerSlider;
    public SeekBar loudnessSlider;
    /**
     * Bands 0..4, each 0..100 around 50.
     */
    public final SeekBar[] bandSliders = new SeekBar[5];

    /**
     * Keeps "selected_preset" and the custom band levels "custom_band0".."custom_band4".
     */
    public SharedPreferences prefs;
    /**
     * The equalizer's built-in presets; the last entry is the custom preset.
     */
    public final ArrayList<String> presetNames = new ArrayList<>();
    /**
     * Position in presetNames, stored under "selected_preset" by saveSelectedPreset.
     */
    public int selectedPreset;
    /**
     * True while PresetClickListener applies the custom preset.
     */
    public boolean applyingCustom;

    /**
     * Created in onCreate just before loadFavorites and closed in onDestroy.
     */
    public DatabaseHelper dbHelper;
    /**
     * The highest saved position; a new preset is saved after it.
     */
    public int presetPosition;
    /**
     * Key the presets are saved under.
     */
    public int deviceId;
    public boolean presetExists;
    /**
     * The list the favorite list adapter shows, so its positions match the list's item positions,
     * which the item click relies on.
     */
    public final ArrayList<PresetItem> presets = new ArrayList<>();
    public ListView favoriteList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equalizer);
        // Must be read before the preset list is built, because the saved selection and the custom
        // band levels come from it.
        prefs = getSharedPreferences("equalizer", MODE_PRIVATE);
        songNameText = findViewById(R.id.songName);
        seekBar = findViewById(R.id.songSeekBar);
        currentTimeText = findViewById(R.id.currentTime);
        totalTimeText = findViewById(R.id.totalTime);
        playButton = findViewById(R.id.playPauseBtn);
        bassBoostSwitch = findViewById(R.id.bassBoostSwitch);
        virtualizerSwitch = findViewById(R.id.virtualizerSwitch);
        loudnessSwitch = findViewById(R.id.loudnessSwitch);
        bassBoostSlider = findViewById(R.id.bassBoostSlider);
        virtualizerSlider = findViewById(R.id.virtualizerSlider);
        loudnessSlider = findViewById(R.id.loudnessSlider);
        favoriteList = findViewById(R.id.favoriteList);

        mediaPlayer = new MediaPlayer();
        // Every effect below binds to this session id, so only this player's output passes through
        // them.
        int session = mediaPlayer.getAudioSessionId();
        // Enabled at once, so the preset applied further down is heard.
        equalizer = new Equalizer(0, session);
        equalizer.setEnabled(true);
        // This range sets the span that setBandLevel and updateBandViews scale by: -1500 and 1500
        // give a span of 3000.
        minBandLevel = equalizer.getBandLevelRange()[0];
        maxBandLevel = equalizer.getBandLevelRange()[1];
        // These effects start disabled; their switches below turn them on.
        bassBoost = new BassBoost(0, session);
        virtualizer = new Virtualizer(0, session);
        loudnessEnhancer = new LoudnessEnhancer(session);

        // The chosen song comes back in onActivityResult under PICK_SONG.
        findViewById(R.id.selectMusicBtn).setOnClickListener(view ->
                startActivityForResult(new Intent(this, SelectMusicActivity.class), PICK_SONG));
        playButton.setOnClickListener(view -> togglePlay());
        // At the end of a track only the icon changes back, so the next tap in togglePlay starts
        // the track again from the beginning.
        mediaPlayer.setOnCompletionListener(player -> playButton.setImageResource(R.drawable.ic_play));
        // The bar counts seconds, so progress 42 seeks to 42000 ms. Only a drag seeks; a value set
        // by code arrives with fromUser false and is ignored.
        seekBar.setOnSeekBarChangeListener(new SliderListener((progress, fromUser) -> {
            if (fromUser) {
                mediaPlayer.seekTo(progress * 1000);
            }
        }));

        // setChecked in applySavedPreset also reaches the effects through these listeners, but
        // only when the checked state changes.
        bassBoostSwitch.setOnCheckedChangeListener((button, checked) -> bassBoost.setEnabled(checked));
        virtualizerSwitch.setOnCheckedChangeListener((button, checked) -> virtualizer.setEnabled(checked));
        loudnessSwitch.setOnCheckedChangeListener((button, checked) -> loudnessEnhancer.setEnabled(checked));
        // These act on every change, including setProgress from applySavedPreset, which is how a
        // saved preset's strengths reach the effects; the value is cast to short.
        bassBoostSlider.setOnSeekBarChangeListener(new SliderListener(
                (progress, fromUser) -> bassBoost.setStrength((short) progress)));
        virtualizerSlider.setOnSeekBarChangeListener(new SliderListener(
                (progress, fromUser) -> virtualizer.setStrength((short) progress)));
        // The progress is used directly as the target gain in millibels.
        loudnessSlider.setOnSeekBarChangeListener(new SliderListener(
                (progress, fromUser) -> loudnessEnhancer.setTargetGain(progress)));

        int[] bandIds = {R.id.band0, R.id.band1, R.id.band2, R.id.band3, R.id.band4};
        for (int i = 0; i < bandSliders.length; i++) {
            // Copied into a final short so each lambda keeps its own band number.
            final short band = (short) i;
            bandSliders[i] = findViewById(bandIds[i]);
            bandSliders[i].setOnSeekBarChangeListener(new SliderListener((progress, fromUser) -> {
                // Only a hand move sets the band, and its level becomes the custom preset's.
                if (fromUser) {
                    setBandLevel(band, progress);
                    // Stores the level the equalizer actually holds, in millibels, which
                    // applyCustomPreset reads back later.
                    prefs.edit().putInt("custom_band" + band, equalizer.getBandLevel(band)).apply();
                }
            }));
        }

        // Built-in names come first, so any list position below their count is also the
        // equalizer's preset index.
        for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
            presetNames.add(equalizer.getPresetName(i));
        }
        // Custom always sits last, at index getNumberOfPresets().
        presetNames.add("Custom");
        RecyclerView presetList = findViewById(R.id.presetList);
        presetList.setLayoutManager(new LinearLayoutManager(this));
        // Clicks travel back to this activity through the PresetSelection, PresetSection and
        // PresetTab chain.
        PresetListAdapter presetAdapter = new PresetListAdapter(presetNames,
                new PresetTab.PresetSection.PresetSelection(new PresetTab.PresetSection(new PresetTab(this))));
        // The preset chosen last time, highlighted; a position past the built-in ones is the custom preset.
        selectedPreset = prefs.getInt("selected_preset", 0);
        presetAdapter.selected = selectedPreset;
        presetList.setAdapter(presetAdapter);
        // With 5 built-in presets the list holds 6 entries: 0..4 go to usePreset, and 5 applies
        // the stored custom levels.
        if (selectedPreset < presetNames.size() - 1) {
            equalizer.usePreset((short) selectedPreset);
        } else {
            applyCustomPreset();
        }
        // Runs after the preset is applied, so the sliders show the levels it set.
        updateBandViews();

        // Each tap builds a new dialog; the OK listener receives the activity, the name field and
        // the dialog so it can save and close it.
        findViewById(R.id.savePresetBtn).setOnClickListener(view -> {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_save_preset);
            EditText nameField = dialog.findViewById(R.id.presetNameInput);
            dialog.findViewById(R.id.savePresetOk).setOnClickListener(new SavePresetClickListener(this, nameField, dialog));
            dialog.findViewById(R.id.savePresetCancel).setOnClickListener(new DismissClickListener(dialog));
            dialog.show();
        });
        // The position indexes presets directly, which is correct because the adapter is built on
        // this same list.
        favoriteList.setOnItemClickListener((parent, view, position, id) -> applySavedPreset(presets.get(position)));
        // Must exist before loadFavorites, which queries through it.
        dbHelper = new DatabaseHelper(this);
        loadFavorites();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request leaves the player as it is; a chosen song arrives
        // as the "path" and "filename" extras.
        if (requestCode == PICK_SONG && resultCode == RESULT_OK) {
            playSong(data.getStringExtra("path"), data.getStringExtra("filename"));
        }
    }

    @Override
    public final void onDestroy() {
        // The pending updater is removed before the player is released.
        handler.removeCallbacks(timeUpdater);
        mediaPlayer.release();
        mediaPlayer = null;
        // The effects are released after the player; each holds its resources until release.
        equalizer.release();
        bassBoost.release();
        virtualizer.release();
        loudnessEnhancer.release();
        dbHelper.close();
        super.onDestroy();
    }

    /**
     * Plays the file from the start, shows its name and keeps bar and times current.
     */
    public final void playSong(String path, String name) {
        // The old updater is removed and cleared first. If preparing fails, it stays null, so
        // togglePlay does nothing until a song plays.
        handler.removeCallbacks(timeUpdater);
        timeUpdater = null;
        try {
            // reset returns the player to idle, so a new data source can be set even while a track
            // is playing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            // prepare is synchronous and returns only when the file is ready to play.
            mediaPlayer.prepare();
        } catch (IOException e) {
            Toast.makeText(this, "Cannot play " + name, Toast.LENGTH_SHORT).show();
            return;
        }
        mediaPlayer.start();
        songNameText.setText(name);
        // The duration is in milliseconds and the bar in seconds: 215400 ms gives a max of 215.
        seekBar.setMax(mediaPlayer.getDuration() / 1000);
        playButton.setImageResource(R.drawable.ic_pause);
        // Posted once here; the removeCallbacks calls in this method and in onDestroy take it off
        // the handler.
        timeUpdater = new TrackTimeUpdater(this, path);
        handler.post(timeUpdater);
    }

    /**
     * Does nothing until a song is chosen.
     */
    public final void togglePlay() {
        // timeUpdater is set only by a successful playSong, so a non-null value means the player
        // holds a prepared track.
        if (timeUpdater == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play);
        } else {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause);
        }
    }

    /**
     * Sets the band from a slider value, 0..100 around 50: the inverse of SavePresetClickListener's
     * mapping, so 75 gives 750 with min -1500 and max 1500.
     */
    public final void setBandLevel(short band, int progress) {
        // Integer division truncates toward zero: 33 with a span of 3000 gives -17 * 3000 / 100 =
        // -510.
        equalizer.setBandLevel(band, (short) ((progress - 50) * (maxBandLevel - minBandLevel) / 100));
    }

    /**
     * The band sliders show the equalizer's levels. Setting them is not a hand move, so the
     * custom levels stay as they are.
     */
    public final void updateBandViews() {
        for (short i = 0; i < bandSliders.length; i++) {
            // The inverse of setBandLevel: a level of 750 with a span of 3000 gives 750 * 100 /
            // 3000 + 50 = 75.
            bandSliders[i].setProgress(equalizer.getBandLevel(i) * 100 / (maxBandLevel - minBandLevel) + 50);
        }
    }

    /**
     * Applies the custom band levels; a band never moved by hand is flat.
     */
    public final void applyCustomPreset() {
        for (short i = 0; i < bandSliders.length; i++) {
            // These are the millibel values the band listeners stored, cast back to short.
            equalizer.setBandLevel(i, (short) prefs.getInt("custom_band" + i, 0));
        }
    }

    public final void saveSelectedPreset() {
        // apply writes in the background; the value is read again at the next onCreate.
        prefs.edit().putInt("selected_preset", selectedPreset).apply();
    }

    /**
     * Loads the saved presets again after a save.
     */
    public final void reloadPresets() {
        // Clearing comes first because loadFavorites only appends.
        presets.clear();
        loadFavorites();
    }

    /**
     * Adds this device's saved presets, in saved order, to presets (which the caller has
     * emptied) and shows them.
     */
    public final void loadFavorites() {
        // Selects only the rows whose device_id equals deviceId in text form, sorted by pos.
        Cursor c = dbHelper.getReadableDatabase().query("tbl_preset", null, "device_id=?",
                new String[] {String.valueOf(deviceId)}, null, null, "pos");
        while (c.moveToNext()) {
            PresetItem item = new PresetItem();
            item.pos = c.getInt(c.getColumnIndexOrThrow("pos"));
            item.name = c.getString(c.getColumnIndexOrThrow("nama"));
            item.bbSwitch = c.getInt(c.getColumnIndexOrThrow("bbswitch"));
            item.virSwitch = c.getInt(c.getColumnIndexOrThrow("virswitch"));
            item.loudSwitch = c.getInt(c.getColumnIndexOrThrow("loudswitch"));
            item.bbSlider = c.getInt(c.getColumnIndexOrThrow("bbslider"));
            item.virSlider = c.getInt(c.getColumnIndexOrThrow("virslider"));
            item.loudSlider = c.getFloat(c.getColumnIndexOrThrow("loudslider"));
            item.slider0 = c.getInt(c.getColumnIndexOrThrow("slider0"));
            item.slider1 = c.getInt(c.getColumnIndexOrThrow("slider1"));
            item.slider2 = c.getInt(c.getColumnIndexOrThrow("slider2"));
            item.slider3 = c.getInt(c.getColumnIndexOrThrow("slider3"));
            item.slider4 = c.getInt(c.getColumnIndexOrThrow("slider4"));
            item.deviceId = c.getString(c.getColumnIndexOrThrow("device_id"));
            presets.add(item);
            // presetPosition only grows, since it starts from its current value, so a reload never
            // lowers it.
            presetPosition = Math.max(presetPosition, item.pos);
        }
        c.close();
        // A new adapter over the same list on every load, so the list view shows the rows just
        // read.
        favoriteList.setAdapter(new FavoriteListAdapter(this, presets));
    }

    /**
     * Applies a saved preset's switches, effect strengths and bands.
     */
    public final void applySavedPreset(PresetItem item) {
        // setChecked and setProgress fire the listeners wired in onCreate, and that is how
        // switches and strengths reach the effects; a value equal to the current one fires
        // nothing.
        bassBoostSwitch.setChecked(item.bbSwitch == 1);
        virtualizerSwitch.setChecked(item.virSwitch == 1);
        loudnessSwitch.setChecked(item.loudSwitch == 1);
        bassBoostSlider.setProgress(item.bbSlider);
        virtualizerSlider.setProgress(item.virSlider);
        // The row keeps the gain as a float, and its fraction is dropped here.
        loudnessSlider.setProgress((int) item.loudSlider);
        int[] bands = {item.slider0, item.slider1, item.slider2, item.slider3, item.slider4};
        for (short i = 0; i < bands.length; i++) {
            // Bands are set directly, because setProgress from code would not count as a hand move
            // in the band listeners.
            setBandLevel(i, bands[i]);
        }
        // The sliders move afterwards to show the new levels.
        updateBandViews();
    }

    /**
     * A seek bar listener that acts on progress changes only.
     */
    public static final class SliderListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * A single lambda receives the progress and whether the user moved the bar; touch start
         * and stop are ignored.
         */
        public interface Action {
            void onChanged(int progress, boolean fromUser);
        }

        public final Action action;

        public SliderListener(Action action) {
            this.action = action;
        }

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            action.onChanged(progress, fromUser);
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * The preset list's way back to this screen: selection, section, tab, activity.
     */
    public static final class PresetTab {
        /**
         * Holds the activity for the preset selection chain.
         */
        public final EquilizerActivity activity;

        public PresetTab(EquilizerActivity activity) {
            this.activity = activity;
        }

        public static final class PresetSection {
            public final PresetTab tab;

            public PresetSection(PresetTab tab) {
                this.tab = tab;
            }

            /**
             * Receives the preset list's clicks.
             */
            public static final class PresetSelection implements PresetListAdapter.PresetCallback {
                public final PresetSection section;

                public PresetSelection(PresetSection section) {
                    this.section = section;
                }
            }
        }
    }
}
