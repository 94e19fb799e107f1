/*
 * Saves the current equalizer settings as a named preset when clicked. An empty name only shows a
 * long toast. Otherwise it looks in tbl_preset for a row with the same device id and name, deletes
 * it if present, builds a PresetItem from the activity's switches, effects and five band levels,
 * inserts it, reloads the activity's preset list and dismisses the dialog before a short
 * confirmation toast.
 */
package app.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Virtualizer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import data.DatabaseHelper;
import data.PresetItem;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.EquilizerActivity;

public final class SavePresetClickListener implements View.OnClickListener {
    public final EquilizerActivity activity;
    public final EditText nameInput;
    public final Dialog dialog;

    public SavePresetClickListener(EquilizerActivity activity, EditText nameInput, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Toast toast;
        if (nameInput.getText().length() < 1) {
            toast = Toast.makeText(activity, "Please input preset name to save..", Toast.LENGTH_LONG);
        } else {
            // The position counter advances on every save with a name, including when an existing
            // preset is replaced.
            activity.presetPosition++;
            // A new DatabaseHelper is created on each save and replaces the one stored on the
            // activity.
            activity.dbHelper = new DatabaseHelper(activity.getApplicationContext());
            boolean exists;
            try {
                Cursor c = activity.dbHelper.getReadableDatabase().rawQuery(
                        "SELECT * FROM tbl_preset WHERE device_id=? AND nama=?",
                        new String[]{String.valueOf(activity.deviceId), nameInput.getText().toString()});
                // A null cursor or zero rows both mean no preset of that name exists for this
                // device.
                exists = !(c == null || c.getCount() == 0);
                if (c != null) {
                    c.close();
                }
            } catch (Exception e) {
                // Any query failure counts as not existing, so no delete runs and the insert still
                // goes ahead.
                exists = false;
            }
            activity.presetExists = exists;
            if (activity.presetExists) {
                // Replace the existing preset of the same name
                activity.dbHelper.getWritableDatabase().delete(
                        "tbl_preset",
                        "device_id=? AND nama=?",
                        new String[]{String.valueOf(activity.deviceId), nameInput.getText().toString()});
            }
            // Fields are filled in an instance initializer of an anonymous subclass, which runs
            // before the item is read below.
            PresetItem item = new PresetItem() {
                {
                    this.pos = activity.presetPosition;
                    this.name = nameInput.getText().toString();
                    this.bbSwitch = activity.bassBoostSwitch.isChecked() ? 1 : 0;
                    this.virSwitch = activity.virtualizerSwitch.isChecked() ? 1 : 0;
                    this.loudSwitch = activity.loudnessSwitch.isChecked() ? 1 : 0;
                    // Missing effects are created on a new player's session only to read a value,
                    // and are kept on the activity afterwards; the player itself is released.
                    if (activity.bassBoost == null) {
                        MediaPlayer player = new MediaPlayer();
                        activity.bassBoost = new BassBoost(100, player.getAudioSessionId());
                        player.release();
                    }
                    this.bbSlider = activity.bassBoost.getRoundedStrength();
                    if (activity.virtualizer == null) {
                        MediaPlayer player = new MediaPlayer();
                        activity.virtualizer = new Virtualizer(100, player.getAudioSessionId());
                        player.release();
                    }
                    this.virSlider = activity.virtualizer.getRoundedStrength();
                    if (activity.loudnessEnhancer == null) {
                        MediaPlayer player = new MediaPlayer();
                        activity.loudnessEnhancer = new LoudnessEnhancer(player.getAudioSessionId());
                        player.release();
                    }
                    this.loudSlider = activity.loudnessEnhancer.getTargetGain();
                    // Each band level is scaled to a percentage of the level range and shifted by
                    // 50: with min -1500 and max 1500, level 0 gives 50, 1500 gives 100, -1500
                    // gives 0 and 700 gives 73 after integer truncation. Equal min and max would
                    // divide by zero and throw ArithmeticException.
                    this.slider0 = (activity.equalizer.getBandLevel((short) 0) * 100)
                            / (activity.maxBandLevel - activity.minBandLevel) + 50;
                    this.slider1 = (activity.equalizer.getBandLevel((short) 1) * 100)
                            / (activity.maxBandLevel - activity.minBandLevel) + 50;
                    this.slider2 = (activity.equalizer.getBandLevel((short) 2) * 100)
                            / (activity.maxBandLevel - activity.minBandLevel) + 50;
                    this.slider3 = (activity.equalizer.getBandLevel((short) 3) * 100)
                            / (activity.maxBandLevel - activity.minBandLevel) + 50;
                    this.slider4 = (activity.equalizer.getBandLevel((short) 4) * 100)
                            / (activity.maxBandLevel - activity.minBandLevel) + 50;
                    // Concatenating with an empty string stores the device id as text.
                    this.deviceId = activity.deviceId + "";
                }
            };
            // Column names match those used by the lookup and delete above, so a saved preset is
            // found again by device_id and nama.
            SQLiteDatabase writableDatabase = activity.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("pos", item.pos);
            values.put("nama", item.name);
            values.put("bbswitch", item.bbSwitch);
            values.put("virswitch", item.virSwitch);
            values.put("loudswitch", item.loudSwitch);
            values.put("bbslider", item.bbSlider);
            values.put("virslider", item.virSlider);
            values.put("loudslider", item.loudSlider);
            values.put("slider0", item.slider0);
            values.put("slider1", item.slider1);
            values.put("slider2", item.slider2);
            values.put("slider3", item.slider3);
            values.put("slider4", item.slider4);
            values.put("device_id", item.deviceId);
            Log.d("DBsql", "add fav query " + values);
            writableDatabase.insert("tbl_preset", null, values);
            writableDatabase.close();
            // reloadPresets runs after the insert, so the reloaded list contains the new row.
            activity.reloadPresets();
            dialog.dismiss();
            toast = Toast.makeText(activity, " Preset " + nameInput.getText() + " saved !", Toast.LENGTH_SHORT);
        }
        // One show call covers both outcomes, since each branch only assigns the toast.
        toast.show();
    }
}
