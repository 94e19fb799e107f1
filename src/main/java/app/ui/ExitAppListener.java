/*
 * Keeps the main screen passed in at construction. One click calls finishAffinity, which finishes
 * that activity and the activities beneath it that share its affinity.
 */
package app.ui;

import android.view.View;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.MainActivity;

/**
 * Yes in the exit dialog: closes the app by finishing every activity of the home screen's task.
 */
public final class ExitAppListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finishAffinity();
    }
}
