/*
 * Checks the music picker against a fake MediaStore. Tracks answers audio queries with three fixed
 * tracks. The test reaches SelectMusicActivity through home and the equalizer, types into the
 * search box, picks a row and reads the result handed back. shown() returns the titles in
 * on-screen order.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EqualizerTest.PhoneEqualizer.class)
public class SelectMusicTest {
    /** The device's MediaStore with three tracks. */
    public static class Tracks extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            // The columns are whatever the caller asked for, but each row gives two values, title
            // then path; a query with any other number of columns makes addRow throw
            // IllegalArgumentException.
            MatrixCursor c = new MatrixCursor(columns);
            // Any other Uri gets an empty cursor with the same columns.
            if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
                c.addRow(new Object[] {"Alpha", "/music/a.ogg"});
                c.addRow(new Object[] {"Beta", "/music/b.ogg"});
                c.addRow(new Object[] {"Alphabet", "/music/c.ogg"});
            }
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static ArrayList<String> shown(SelectMusicActivity m) {
        ArrayList<String> titles = new ArrayList<>();
        // audioView holds one container, and that container's children are the rows.
        ViewGroup rows = (ViewGroup) ((ViewGroup) m.findViewById(R.id.audioView)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.audioName)).getText().toString());
        }
        return titles;
    }

    @Test
    public void listsSearchesAndReturnsTrack() {
        // Registered under the media authority before any activity queries it.
        Robolectric.setupContentProvider(Tracks.class, MediaStore.AUTHORITY);
        Activity main = AppStart.launch();
        main.findViewById(R.id.equiliserRl).performClick();
        Activity eq = AppStart.follow(main);
        eq.findViewById(R.id.selectMusicBtn).performClick();
        SelectMusicActivity m = (SelectMusicActivity) AppStart.follow(eq);
        assertEquals("[Alpha, Beta, Alphabet]", shown(m).toString());
        // Matching ignores case: "ALPHA" finds both Alpha and Alphabet.
        m.searchBox.setText("ALPHA");
        assertEquals("[Alpha, Alphabet]", shown(m).toString());
        m.searchBox.setText("zz");
        // No match shows this toast and leaves the last list on screen.
        assertEquals("No Data Found..", ShadowToast.getTextOfLatestToast());
        assertEquals("[Alpha, Alphabet]", shown(m).toString());
        // "bet" matches Beta and Alphabet in provider order, so row 1 is Alphabet, with path
        // /music/c.ogg.
        m.searchBox.setText("bet");
        ((ViewGroup) ((ViewGroup) m.findViewById(R.id.audioView)).getChildAt(0)).getChildAt(1).performClick();
        // Picking a row ends the screen with RESULT_OK.
        assertTrue(m.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        Intent result = shadowOf(m).getResultIntent();
        assertEquals("/music/c.ogg", result.getStringExtra("path"));
        assertEquals("Alphabet", result.getStringExtra("filename"));
    }
}
