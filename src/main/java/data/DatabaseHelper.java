/*
 * Opens and creates the preset database. The framework calls onCreate once when presets.db has no
 * tables yet, creating tbl_preset, and open returns the writable handle. Other code reads the same
 * table filtered by device_id and sorted by pos.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of saved equalizer presets: one row of tbl_preset per preset.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        // Version 1 of presets.db.
        super(context, "presets.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Switches are 0 or 1, effect sliders hold the effect strengths (loudness as a gain in
        // millibels) and slider0..slider4 the band sliders, 0..100 around 50.
        db.execSQL("CREATE TABLE tbl_preset (pos INTEGER, nama TEXT, bbswitch INTEGER, "
                + "virswitch INTEGER, loudswitch INTEGER, bbslider INTEGER, virslider INTEGER, "
                + "loudslider REAL, slider0 INTEGER, slider1 INTEGER, slider2 INTEGER, "
                + "slider3 INTEGER, slider4 INTEGER, device_id TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /**
     * Opens the database for writing, creating it on first use.
     */
    public final SQLiteDatabase open() {
        return getWritableDatabase();
    }
}
