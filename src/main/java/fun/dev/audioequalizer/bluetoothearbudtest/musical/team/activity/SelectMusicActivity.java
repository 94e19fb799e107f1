/*
 * Loads the audio tracks asynchronously from AudioRepository and shows them in a RecyclerView
 * through SongListAdapter. Each track becomes a SongItem with its title, its position in the
 * loaded list and its path. Typing in the search box filters the full list by title, ignoring
 * case, and hands the filtered copy to the adapter. Row taps go to a SongSelection holding a
 * LoadCallback built on this activity, and the back button finishes the screen.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import app.select.SongListAdapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import audio.AudioRepository;

import compat.CompatActivity;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

import java.util.ArrayList;

import data.SongItem;
import loader.LoadCallback;

public class SelectMusicActivity extends CompatActivity {

    /**
     * Master list, filled once in the load callback and never replaced, so each search filters
     * every loaded track rather than the rows now shown.
     */
    public final ArrayList<SongItem> songs = new ArrayList<SongItem>();
    public SongListAdapter adapter;
    public EditText searchBox;
    public RecyclerView recyclerView;
    public static final int FIRST = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        recyclerView = findViewById(R.id.audioView);
        searchBox = findViewById(R.id.editSearch);
        ImageView btnBack = findViewById(R.id.backBtn);
        btnBack.setOnClickListener(view -> {
            finish();
        });

        // The layout manager and adapter are set only inside this callback, so adapter stays null
        // until the load completes.
        AudioRepository.instance.loadAudio(SelectMusicActivity.this, list -> {

            for(int i = FIRST;i < list.tracks.size();i++){
                // The stored index is the track's position in the loaded list and is copied
                // unchanged into filtered items. Example: tracks A, B, C get indexes 0, 1, 2, and
                // searching "c" shows only C, still with index 2.
                songs.add(new SongItem(list.tracks.get(i).title,i,list.tracks.get(i).path));
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(SelectMusicActivity.this));
            adapter = new SongListAdapter(songs, new MusicLoader.SongSelection(new LoadCallback(SelectMusicActivity.this)));
            recyclerView.setAdapter(adapter);

        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {

                String searchText = editable.toString();
                ArrayList<SongItem> filteredSongs = new ArrayList<>();
                for (SongItem song : songs) {
                    // Both sides are lowercased, so matching ignores case. An empty search text
                    // matches every title, which brings back the full list.
                    if (song.title.toLowerCase().contains(searchText.toLowerCase())) {
                        filteredSongs.add(new SongItem(song.title ,song.index,song.path));
                    }
                }
                // When nothing matches, the adapter keeps its previous list and only a toast
                // appears.
                if(filteredSongs.isEmpty()){
                    Toast.makeText(SelectMusicActivity.this, "No Data Found..", Toast.LENGTH_SHORT).show();
                }else{
                    // The adapter gets the new list object, while songs itself stays untouched for
                    // later searches.
                    adapter.songs = filteredSongs;
                    adapter.a.b();
                }

            }
        });
    }

    public static final class MusicLoader {
        /**
         * Receives the song clicks of the list; the chosen song goes back through loadCallback.
         */
        public static final class SongSelection implements SongListAdapter.SongCallback {
            public final LoadCallback loadCallback;

            public SongSelection(LoadCallback loadCallback) {
                this.loadCallback = loadCallback;
            }
        }
    }
}
