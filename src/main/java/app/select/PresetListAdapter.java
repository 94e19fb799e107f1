/*
 * RecyclerView adapter listing preset names from a shared list. For each row it sets the name,
 * attaches a new PresetClickListener holding that row's position, and picks a highlight background
 * by comparing the position with selected. The callback given to the constructor is the
 * PresetSelection that PresetClickListener casts back to reach the activity.
 */
package app.select;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.EquilizerActivity;

import java.util.ArrayList;

public final class PresetListAdapter extends RecyclerView.d_2 {
    /**
     * Receiver of preset clicks.
     */
    public interface PresetCallback {}

    /**
     * The empty list from the initializer is replaced in the constructor by the caller's list,
     * which is kept by reference.
     */
    public ArrayList<String> presets = new ArrayList<>();
    /**
     * Declared as the empty interface, but the constructor only takes PresetSelection, so the cast
     * in PresetClickListener holds.
     */
    public final PresetCallback callback;
    /**
     * The highlighted row: the screen sets the saved preset's, and a click changes it.
     */
    public int selected = 0;

    public PresetListAdapter(ArrayList<String> presets, EquilizerActivity.PresetTab.PresetSection.PresetSelection callback) {
        this.presets = presets;
        this.callback = callback;
    }

    @Override
    public final RecyclerView.z d(RecyclerView parent) {
        return new PresetViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.preset_list, parent, false));
    }

    @Override
    public final int a() {
        return presets.size();
    }

    @Override
    public final void c(RecyclerView.z viewHolder, int position) {
        PresetViewHolder holder = (PresetViewHolder) viewHolder;
        String title = presets.get(position);
        holder.nameView.setText(title);
        // A new listener per bind captures the position this row has now.
        final PresetClickListener onClickListener = new PresetClickListener(this, position);
        holder.a.setOnClickListener(onClickListener);
        // highlight selection
        int bgResource = ((selected == position) ? R.drawable.selection_border : R.drawable.selection_back);
        holder.nameView.setBackgroundResource(bgResource);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public final class PresetViewHolder extends RecyclerView.z {
        public final TextView nameView;

        public PresetViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.presetName);
        }
    }
}
