// Stand-in for TedPermission's permission screen.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;

import p6.a_2;

public class TedPermissionActivity extends Activity {
    /** The listener of the request being shown. */
    public static a_2 listener;

    public a_2 requestListener;
    public String[] permissions;

    /** Starts the screen for the request whose extras the intent holds. */
    public static void startActivity(Context context, Intent intent, a_2 requestListener) {
        listener = requestListener;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestListener = listener;
        permissions = getIntent().getStringArrayExtra("permissions");
        ArrayList<String> missing = missing();
        if (missing.isEmpty()) {
            finishWith(true);
        } else {
            // Asks for the permissions at once. TedPermission first shows its rationale dialog
            // when a rationale message is set, which this stub never does.
            requestPermissions(missing.toArray(new String[0]), 10);
        }
    }

    public ArrayList<String> missing() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        if (missing().isEmpty()) {
            finishWith(true);
            return;
        }
        Intent intent = getIntent();
        String close = intent.getStringExtra("denied_dialog_close_text");
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(intent.getCharSequenceExtra("deny_message"))
                .setCancelable(false)
                .setNegativeButton(close == null ? "Close" : close, (dialog, which) -> finishWith(false));
        if (intent.getBooleanExtra("setting_button", false)) {
            String setting = intent.getStringExtra("setting_button_text");
            builder.setPositiveButton(setting == null ? "Setting" : setting, (dialog, which) -> startActivityForResult(
                    new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", intent.getStringExtra("package_name"), null)), 30));
        }
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // back from the settings page
        finishWith(missing().isEmpty());
    }

    public void finishWith(boolean granted) {
        if (granted) {
            requestListener.a();
        } else {
            requestListener.b();
        }
        finish();
    }
}
