/*
 * RecyclerView adapter over a shared list of SongItem, showing each title in an audio_list row.
 * For each row it sets the title, marks the text view selected and attaches a new
 * SongClickListener with the row position and title. The callback is the SongSelection that
 * SongClickListener casts back to reach the activity to finish.
 */
package app.select;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.SongItem;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.SelectMusicActivity;

import java.util.ArrayList;

/**
 * Adapter for the recycler view holding available music.
 */

public final class SongListAdapter extends RecyclerView.d_2 {
    /**
     * Receiver of song clicks.
     */
    public interface SongCallback {}

    /**
     * Kept by reference, not copied; SongClickListener reads paths from this same list.
     */
    public ArrayList<SongItem> songs;
    public final SongCallback callback;

    public SongListAdapter(ArrayList<SongItem> songs, SelectMusicActivity.MusicLoader.SongSelection callback) {
        this.songs = songs;
        this.callback = callback;
    }

    @Override
    public final RecyclerView.z d(RecyclerView parent) {
        return new SongViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_list, parent, false));
    }

    @Override
    public final int a() {
        return songs.size();
    }

    @Override
    public final void c(RecyclerView.z viewHolder, int position) {
        SongViewHolder holder = (SongViewHolder) viewHolder;
        String title = songs.get(position).title;
        holder.nameView.setText(title);
        // A TextView with marquee ellipsizing scrolls only while selected, so this lets long
        // titles scroll if the layout uses marquee.
        holder.nameView.setSelected(true);
        // The title is passed as the listener's fileName and returned as "filename".
        final SongClickListener songClickListener = new SongClickListener(this, position, title);
        holder.a.setOnClickListener(songClickListener);
    }

    public final class SongViewHolder extends RecyclerView.z {
        public final TextView nameView;

        public SongViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.audioName);
        }
    }
}
