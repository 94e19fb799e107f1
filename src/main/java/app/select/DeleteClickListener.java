package app.select;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import data.DatabaseHelper;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.EquilizerActivity;

public final class DeleteClickListener implements View.OnClickListener {
    public final FavoriteListAdapter owner;
    public final int position;
    public final Dialog dialog;

    public DeleteClickListener(FavoriteListAdapter owner, int position, Dialog dialog) {
        this.owner = owner;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // A new helper is created and opened on every delete, and closed after it.
        owner.databaseHelper = new DatabaseHelper(owner.activity);
        owner.databaseHelper.open();
        String name = owner.items.get(position).name;
        // True when at least one row in tbl_preset had a nama value equal to the item's name.
        boolean deleted = owner.databaseHelper.getWritableDatabase()
                .delete("tbl_preset", "nama=?", new String[] {name}) > 0;
        owner.databaseHelper.close();

        if (deleted) {
            Toast.makeText(owner.activity,
                    owner.items.get(position).name + " deleted..!", Toast.LENGTH_SHORT)
                    .show();

        }

        // The list is cleared and reloaded even if nothing was deleted. The activity must be an
        // EquilizerActivity for this cast.
        owner.items.clear();
        // redraw the list in the interface
        ((EquilizerActivity) owner.activity).loadFavorites();
        dialog.dismiss();
    }
}
