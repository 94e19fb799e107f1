/*
 * Handles a tap on a song row: reads the song's path from the adapter's list at the captured
 * position, puts path, position and title (under "filename") into a result intent with RESULT_OK,
 * and finishes the activity held by the selection's loadCallback.
 */
package app.select;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import data.SongItem;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.SelectMusicActivity;

import loader.LoadCallback;

import java.util.ArrayList;

public final class SongClickListener implements View.OnClickListener {
    public final SongListAdapter owner;
    public final int position;
    /**
     * Holds the song title that SongListAdapter passes in, not a name taken from the path.
     */
    public final String fileName;

    public SongClickListener(SongListAdapter owner, int position, String fileName) {
        this.owner = owner;
        this.position = position;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<SongItem> songs = owner.songs;
        // The path is looked up at click time, using the position captured when the row was bound.
        String path = songs.get(position).path;
        SelectMusicActivity.MusicLoader.SongSelection selection =
                (SelectMusicActivity.MusicLoader.SongSelection) owner.callback;
        // return the chosen song to the caller
        Intent intent = new Intent();
        intent.putExtra("path", path);
        intent.putExtra("position", position);
        intent.putExtra("filename", fileName);
        LoadCallback loadCallback = selection.loadCallback;
        // setResult comes before finish so the result with these extras goes back to the calling
        // activity.
        loadCallback.activity.setResult(Activity.RESULT_OK, intent);
        loadCallback.activity.finish();
    }
}
