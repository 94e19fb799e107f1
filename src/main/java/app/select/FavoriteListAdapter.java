/*
 * ListView adapter that shows the names of the given presets, each row with a delete control.
 * Tapping delete opens a confirmation dialog that cannot be cancelled by back or outside taps; its
 * OK button gets a DeleteClickListener holding this adapter, the row position and the dialog,
 * while cancel only dismisses. The items list is shared with the caller and also read and cleared
 * by DeleteClickListener, which sets databaseHelper as well.
 */
package app.select;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import data.DatabaseHelper;
import data.PresetItem;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

import java.util.List;

/**
 * Favourite EQ presets list.
 */

public final class FavoriteListAdapter extends BaseAdapter {
    public final Activity activity;
    public final List<PresetItem> items;
    /**
     * Static and reassigned by each constructor, so every instance uses the inflater from the most
     * recently built adapter's activity.
     */
    public static LayoutInflater inflater;

    public DatabaseHelper databaseHelper;

    public FavoriteListAdapter(Activity activity, List<PresetItem> presets) {
        this.activity = activity;
        // Kept by reference, so changes made by DeleteClickListener, such as clearing, also show
        // in the caller's list.
        this.items = presets;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        FavoriteViewHolder holder;
        // Only a fresh view is inflated and looked up; a recycled view brings its holder back
        // through its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fav_list_item, parent,
                    false);
            holder = new FavoriteViewHolder();
            holder.presetName = convertView
                    .findViewById(R.id.wifi_name);
            holder.deleteItem = convertView.findViewById(R.id.deleteItemrel);
            convertView.setTag(holder);
        } else
            holder = (FavoriteViewHolder) convertView.getTag();

        holder.presetName.setText(items.get(position).name);

        // The row's position travels on the view's tag and is read back at click time; it is reset
        // on each bind because recycled views move between positions.
        holder.deleteItem.setTag(position);
        holder.deleteItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                final int tag = (int) view.getTag();

                // ask for confirmation before deleting
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_delete);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);

                dialog.show();

                View yesButton = dialog.findViewById(
                        R.id.dialog_ok);

                View noButton = dialog.findViewById(
                        R.id.dialog_cancel);


                // DeleteClickListener reads items at this tag position, so the list must keep the
                // same order until OK is pressed.
                yesButton.setOnClickListener(new DeleteClickListener(FavoriteListAdapter.this, tag, dialog));
                noButton.setOnClickListener(new DismissClickListener(dialog));
            }
        });

        return convertView;
    }

    public static final class FavoriteViewHolder {
        public TextView presetName;
        public RelativeLayout deleteItem;
    }
}
