/*
 * Implements p6.a_2 with an empty a() and a b() that launches the system app-details settings
 * screen, whose intent data is a package-scheme URI of the activity's package name with no
 * fragment.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.MainActivity;

public final class AppSettingsOpener implements p6.a_2 {
    public final MainActivity activity;

    public AppSettingsOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Do nothing
    }

    @Override
    public final void b() {
        Intent intent =
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri packageUri =
                Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(packageUri);
        activity.startActivity(intent);
    }
}
