/*
 * Runs the home screen: four image buttons open the audio test, earbud test, equalizer and
 * Bluetooth info screens, and a policy icon opens the policy screen. On create it builds a
 * permission request whose list depends on the Android version. It starts TedPermissionActivity
 * with that request, or calls the listener directly below Android 6. Back does not close the
 * screen at once: it shows an exit dialog, starts a native ad load whose result goes to
 * NativeAdLoadedListener, and wires the yes and no buttons to exit the app or close the dialog.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import app.ui.AdLoadCallback;
import app.ui.AppDetailsOpener;
import app.ui.AppSettingsOpener;
import app.ui.CloseDialogListener;
import app.ui.ExitAppListener;
import app.ui.NativeAdLoadedListener;
import app.ui.NoOpObserver;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.g0_2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.e20;
import com.google.android.gms.internal.ads.ms;
import com.gun0912.tedpermission.TedPermissionActivity;

import compat.CompatActivity;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

import app.ads.AdLoadRequest;
import m2.s;

import t2.j0_2;
import t2.v3_2;
import t2.x3_2;

public class MainActivity extends CompatActivity {

    @Override
    public final void onBackPressed() {

        // Each back press creates a new dialog and a new ad load; nothing here reuses or dismisses
        // an earlier one.
        Dialog exitDialog = new Dialog(this);
        exitDialog.setCancelable(true);
        exitDialog.setContentView(R.layout.exitdialog);
        // Width fills the screen and height follows the content.
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView titleText = exitDialog.findViewById(R.id.tv_text);
        titleText.setText("Do you want to exit app?");

        nativeAdPlaceholder = exitDialog.findViewById(R.id.nickname_fl_adplaceholder);

        MobileAds.a(this, new NoOpObserver());
        m2.e.a_2 adBuilder = new m2.e.a_2(this, SplashActivity.nativeAdUnitId);
        j0_2 loaderSettings = adBuilder.b;

        AdLoadCallback adListener = new AdLoadCallback();
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this);
        // Each of the three loader settings has its own try, so a RemoteException in one is logged
        // and the others are still applied before the loader is built.
        try {
            loaderSettings.U2(new e20(nativeAdListener));
        } catch (RemoteException remoteException) {
            x2.j_2.h("Failed to add google native ad listener", remoteException);
        }

        s.a_2 adOptionsValue = new s.a_2();
        adOptionsValue.a = false;
        s options = new s(adOptionsValue);
        try {
            v3_2 videoOptions = new v3_2(options);
            loaderSettings.r3(new ms(4, false, -1, false, 1, videoOptions, false, 0, 0, false, 0));
        } catch (RemoteException remoteException) {
            x2.j_2.h("Failed to specify native ad options", remoteException);
        }

        try {
            loaderSettings.a1(new x3_2(adListener));
        } catch (RemoteException remoteException) {
            x2.j_2.h("Failed to set AdListener.", remoteException);
        }
        // The loader is built only after all three settings are applied. A single request from a
        // default AdLoadRequest builder starts the load.
        m2.e adLoader = adBuilder.a();
        AdLoadRequest.Builder requestBuilder = new AdLoadRequest.Builder();
        AdLoadRequest adRequest = new AdLoadRequest(requestBuilder);
        adLoader.a(adRequest);

        TextView yesButton = exitDialog.findViewById(R.id.tv_yes);
        yesButton.setOnClickListener(new ExitAppListener(this));

        TextView noButton = exitDialog.findViewById(R.id.tv_no);
        noButton.setOnClickListener(new CloseDialogListener(exitDialog));

        exitDialog.show();
        // The rounded background is set on the window after the dialog is shown.
        exitDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_round_white);
    }

    public ImageView startTestButton;
    public ImageView headphoneTestButton;
    public ImageView equalizerButton;
    public ImageView bluetoothInfoButton;
    /**
     * Overwritten on each back press with the placeholder of the newest exit dialog.
     */
    public FrameLayout nativeAdPlaceholder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.startTestButton = this.findViewById(R.id.startTest);
        this.headphoneTestButton = this.findViewById(R.id.headphoneTest);
        this.equalizerButton = this.findViewById(R.id.equiliserRl);
        this.bluetoothInfoButton = this.findViewById(R.id.bluetoothInfoBtn);

        ImageView policyButton = this.findViewById(R.id.ivpolicy);
        policyButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Activity_Policy.class));
            }
        });

        // Android 13 and later ask for READ_MEDIA_AUDIO instead of the storage read and write
        // permissions. Both lists include the two location permissions, and both use the same
        // denial message.
        int sdkInt = Build.VERSION.SDK_INT;
        p6.c_2 permissionBuilder;
        p6.b_2 permissionRequest;
        p6.a_2 permissionListener;
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            permissionBuilder = new p6.c_2(this);
            permissionRequest = permissionBuilder.a;
            permissionRequest.c = "If you reject permission,you can not use this service\n\n" + "Please turn on permissions at [Setting] > [Permission]";
            permissionRequest.b = new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            // On Android 13 and later the listener is AppSettingsOpener, below that
            // AppDetailsOpener; both receive this activity.
            permissionListener = new AppSettingsOpener(this);
        } else {
            permissionBuilder = new p6.c_2(this);
            permissionRequest = permissionBuilder.a;
            permissionRequest.c = "If you reject permission,you can not use this service\n\n" + "Please turn on permissions at [Setting] > [Permission]";
            permissionRequest.b = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            permissionListener = new AppDetailsOpener(this);
        }
        permissionRequest.a = permissionListener;

        // Validate the request and start the permission screen
        // A missing listener or an empty permission list throws before any screen starts.
        if (permissionRequest.a == null) {
            throw new NullPointerException("You must setPermissionListener() on TedPermission");
        }
        if (g0_2.b(permissionRequest.b)) {
            throw new NullPointerException("You must setPermissions() on TedPermission");
        }
        if (g0_2.b(permissionRequest.b)) {
            throw new NullPointerException("You must set permission");
        }
        // Below Android 6 there are no runtime permissions, so no permission screen is started and
        // the listener is called directly.
        if (sdkInt < Build.VERSION_CODES.M) {
            permissionRequest.a.a();
        } else {
            Context requestContext = permissionRequest.f;
            Intent intent = new Intent(requestContext, TedPermissionActivity.class);
            // The extras carry the permission list and the denial message. The titles, the
            // rationale message and the settings button text are null, and the settings button is
            // turned on.
            intent.putExtra("permissions", permissionRequest.b);
            intent.putExtra("rationale_title", (CharSequence) null);
            intent.putExtra("rationale_message", (CharSequence) null);
            intent.putExtra("deny_title", (CharSequence) null);
            intent.putExtra("deny_message", (CharSequence) permissionRequest.c);
            intent.putExtra("package_name", requestContext.getPackageName());
            intent.putExtra("setting_button", true);
            intent.putExtra("denied_dialog_close_text", permissionRequest.d);
            intent.putExtra("rationale_confirm_text", permissionRequest.e);
            intent.putExtra("setting_button_text", (String) null);
            // A new task, so the start also works when permissionRequest.f is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The listener is passed next to the intent rather than inside it.
            TedPermissionActivity.startActivity(requestContext, intent, permissionRequest.a);
        }

        // The screen buttons get their handlers after the permission screen is started; starting
        // that screen does not block onCreate.
        this.startTestButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AudioTestActivity.class));
            }
        });
        this.headphoneTestButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, BudTestActivity.class));
            }
        });
        this.equalizerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, EquilizerActivity.class));
            }
        });
        this.bluetoothInfoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, BluetoothActivity.class));
            }
        });
    }
}
