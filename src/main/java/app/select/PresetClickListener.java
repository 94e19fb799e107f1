/*
 * Handles a tap on a preset row: applies either a built-in equalizer preset or the custom one,
 * saves the selection on the activity, then records the position as the adapter's selected row. It
 * reaches the activity by casting the adapter's callback to PresetSelection and following its
 * section to the tab.
 */
package app.select;

import android.view.View;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.EquilizerActivity;

public final class PresetClickListener implements View.OnClickListener {
    public final PresetListAdapter owner;
    public final int position;

    public PresetClickListener(PresetListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final EquilizerActivity.PresetTab.PresetSection section =
                ((EquilizerActivity.PresetTab.PresetSection.PresetSelection) owner.callback).section;
        // the last entry is the custom preset
        int presets_number = section.tab.activity.presetNames.size() - 1;
        EquilizerActivity.PresetTab tab = section.tab;
        if(position < presets_number) {
            // The row position is used directly as the built-in preset index, cast to short.
            tab.activity.equalizer.usePreset((short)position);
            EquilizerActivity activity = tab.activity;
            activity.selectedPreset = position;
            activity.updateBandViews();
            activity.saveSelectedPreset();
        }
        else {
            // custom preset
            EquilizerActivity activity = tab.activity;

            // applyingCustom stays true only around applyCustomPreset and updateBandViews, and the
            // selection is saved before the custom values are applied.
            activity.applyingCustom = true;
            activity.selectedPreset = position;
            activity.saveSelectedPreset();

            activity.applyCustomPreset();
            activity.updateBandViews();
            activity.applyingCustom = false;
        }
        // change current selection
        owner.selected = position;
        // reload shown
        owner.a.b();
    }
}
