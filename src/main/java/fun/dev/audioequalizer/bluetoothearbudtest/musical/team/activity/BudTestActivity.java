/*
 * Runs the earbud test screen: it shows the connected device name and its battery level on two
 * bars, keeps a volume arc tied to the music stream, and plays a bundled sound on both channels.
 * Battery data comes from bindBluetoothProfile, which asks the adapter for an A2DP proxy; its
 * listener, profileListener, posts a BatteryLevelTask back to this activity. A receiver registered
 * in onCreate and unregistered in onDestroy tracks adapter state and ACL connect and disconnect to
 * update the labels. The sound pool is created in onCreate, unloaded on each pause, reloaded on
 * each resume and released on destroy.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import app.ui.BudTestLoadHandler;
import app.ui.NoOpListener;

import activitycompat.ActivityPermissions;

import compat.CompatActivity;

import contentcompat.ContextPermissions;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.utils.SeekArc;

import java.lang.reflect.Method;

import app.ads.AdLoadRequest;

public class BudTestActivity extends CompatActivity {

    /**
     * The one pool for the test sound; it is null after onDestroy.
     */
    public SoundPool soundPool;
    /**
     * Sample id of the test sound; each load in onResume replaces it.
     */
    public int soundId;

    public TextView deviceNameText;
    public TextView leftBatteryText;
    public TextView rightBatteryText;
    public ProgressBar leftProgressBar;
    public ProgressBar rightProgressBar;
    public SeekArc volumeArc;
    public ImageView bothButton;
    /**
     * Not assigned in this class; onBackPressed checks it for null.
     */
    public y2.a_2 interstitialAd;
    /**
     * Set by bindBluetoothProfile. onResume reads it, so the bindBluetoothProfile call in onCreate
     * must run first.
     */
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Passed as the A2DP proxy listener. bindBluetoothProfile may replace it with a new instance
     * bound to this same activity.
     */
    public ProfileServiceListener profileListener = new ProfileServiceListener(this);

    /**
     * Maps each action to a code first (1 connect, 2 disconnect, 0 adapter state, -1 other) and
     * then acts on that code. The discovery, scan mode and connection state actions also
     * registered in onCreate map to -1 and are ignored.
     */
    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            byte b;
            switch (action) {
                case "android.bluetooth.device.action.ACL_CONNECTED":
                    b = 1;
                    break;
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    b = 2;
                    break;
                case "android.bluetooth.adapter.action.STATE_CHANGED":
                    b = 0;
                    break;
                default:
                    b = -1;
                    break;
            }

            switch (b) {
                case 0:
                    int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
                    // STATE_OFF and all other states change nothing.
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            break;
                        // After STATE_ON, bindBluetoothProfile runs two seconds later. The Handler
                        // is built on the receiver's thread, which is the main thread for a
                        // receiver registered without a handler.
                        case BluetoothAdapter.STATE_ON:
                            (new Handler()).postDelayed(new Runnable() {
                                public final void run() {
                                    bindBluetoothProfile();
                                }
                            }, 2000L);
                            break;
                        // Clears the name, texts and bars as the adapter goes down and sets both
                        // bar tints to one fixed color, replacing any low-battery tint set by
                        // BatteryLevelTask.
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            deviceNameText.setText("Earbud not Connected");
                            leftBatteryText.setText("");
                            rightBatteryText.setText("");
                            leftProgressBar.setProgress(0);
                            rightProgressBar.setProgress(0);
                            Drawable progressDrawable1 = leftProgressBar.getProgressDrawable();
                            Drawable progressDrawable2 = rightProgressBar.getProgressDrawable();
                            progressDrawable1 = progressDrawable1.mutate();
                            progressDrawable2 = progressDrawable2.mutate();
                            progressDrawable1.setColorFilter(Color.parseColor("#131214"), PorterDuff.Mode.SRC_IN);
                            progressDrawable2.setColorFilter(Color.parseColor("#131214"), PorterDuff.Mode.SRC_IN);
                            leftProgressBar.setProgressDrawable(progressDrawable1);
                            rightProgressBar.setProgressDrawable(progressDrawable2);
                            break;
                    }

                    break;
                case 1:
                    // The name comes from the device in the broadcast, not from the A2DP proxy, so
                    // any ACL link changes the label.
                    BluetoothDevice bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    // Permissions are requested only when both are denied on Android 12 or later.
                    // Request code 2 matches bindBluetoothProfile and ProfileServiceListener, and
                    // after the request the receiver returns without changing the label.
                    if (ContextPermissions.checkSelfPermission(BudTestActivity.this, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_DENIED && ContextPermissions.checkSelfPermission(BudTestActivity.this, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        ActivityPermissions.requestPermissions(BudTestActivity.this, new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"}, 2);
                        return;
                    }

                    deviceNameText.setText("Connected to " + bluetoothDevice.getName());
                    break;
                case 2:
                    // A disconnect leaves the battery texts and bars as they were; only the name
                    // changes.
                    deviceNameText.setText("Earbud not Connected");
                    break;
            }

        }
    };

    final public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_earpiece);

        MobileAds.a(this.getApplicationContext(), new NoOpListener());
        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
        AdLoadRequest adRequest = new AdLoadRequest(builder);
        // Loads an interstitial with the unit id held by SplashActivity; BudTestLoadHandler
        // receives the result.
        y2.a_2.b(this, SplashActivity.interstitialAdUnitId, adRequest, new BudTestLoadHandler(this));
        leftProgressBar = findViewById(R.id.seekBar2);
        rightProgressBar = findViewById(R.id.seekBar3);
        volumeArc = findViewById(R.id.volumeBar);
        deviceNameText = findViewById(R.id.deviceName);
        // At most one stream plays at a time.
        soundPool = (new SoundPool.Builder()).setMaxStreams(1).setAudioAttributes((new AudioAttributes.Builder()).setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()).build();
        // load returns the id at once but finishes later, so a tap on bothButton before it ends
        // may play nothing. The listener set next does nothing on completion.
        soundId = soundPool.load(this, R.raw.minstrel, 1);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener());
        bothButton = findViewById(R.id.bothBtn);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        bothButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Full volume on the left and right channels, priority 0, no loop and normal rate.
                soundPool.play(soundId, 1.0F, 1.0F, 0, 0, 1.0F);
            }
        });
        leftBatteryText = findViewById(R.id.leftBatteryPercentageTextView);
        rightBatteryText = findViewById(R.id.rightBatteryPercentageTextView);
        // Must run before onResume, which calls isEnabled on the adapter this sets.
        bindBluetoothProfile();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The raw volume index, not a percentage, becomes the arc progress.
        int volumeIndex = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // For example, an index of 7 puts the arc at 7. VolumeArcListener writes each change
        // straight back as the stream index.
        volumeArc.setProgress(volumeIndex);
        volumeArc.setArcRotation(90);
        volumeArc.setStartAngle(180);
        volumeArc.setSweepAngle(180);
        volumeArc.setOnSeekArcChangeListener(new VolumeArcListener(audioManager));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        intentFilter.addAction("android.bluetooth.adapter.action.SCAN_MODE_CHANGED");
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        intentFilter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
        intentFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        // Registered here and unregistered in onDestroy, so the receiver stays active for the
        // whole life of the activity, not only while it is visible.
        this.registerReceiver(bluetoothReceiver, intentFilter);
    }

    // Calls BluetoothDevice.getBatteryLevel through reflection; 0 if that fails
    public static int readBatteryLevel(BluetoothDevice bluetoothDevice) {
        try {
            // Any exception, including a null device, a missing method or a null result, ends in
            // the catch below. Callers therefore cannot tell a failed read from a real 0.
            Method method = bluetoothDevice.getClass().getMethod("getBatteryLevel");
            return (Integer) method.invoke(bluetoothDevice);
        } catch (Exception exception) {
            return 0;
        }
    }

    /**
     * Reads the default adapter and asks for an A2DP proxy when Bluetooth is on. Then
     * it either requests BLUETOOTH_CONNECT and BLUETOOTH_SCAN or creates profileListener.
     */
    public final void bindBluetoothProfile() {
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The proxy is requested only while the adapter is on. The broadcast receiver calls this
        // method again after STATE_ON.
        if (this.bluetoothAdapter.isEnabled()) {
            this.bluetoothAdapter.getProfileProxy(this, this.profileListener, BluetoothProfile.A2DP);
        }

        if (ContextPermissions.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_DENIED && ContextPermissions.checkSelfPermission(this, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityPermissions.requestPermissions(this, new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"}, 2);
        } else {
            // The new listener replaces the one just passed to getProfileProxy, so that earlier
            // call still reports to the old instance; both hold this activity.
            this.profileListener = new ProfileServiceListener(this);
        }

    }

    /**
     * While interstitialAd is set, back is passed to it and the activity is not finished here.
     */
    public final void onBackPressed() {
        // The shown code never clears interstitialAd, so once it is set every back press takes
        // this branch.
        if (this.interstitialAd != null) {
            this.interstitialAd.e(this);
        } else {
            super.onBackPressed();
            // finish ends this activity here, whatever the default back handling did.
            this.finish();
        }
    }

    final public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate. Unregistering a receiver that is not registered
        // throws, so this must run once for each onCreate.
        this.unregisterReceiver(bluetoothReceiver);
        soundPool.release();
        // Cleared after release so the freed pool is not reused.
        soundPool = null;
    }

    // Volume up and down keys are consumed here
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Returning true keeps the system from handling the volume keys, and all other keys get the
        // default handling.
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                return true;
            } else {
                return super.onKeyDown(keyCode, keyEvent);
            }
        } else {
            return true;
        }
    }

    public final void onPause() {
        super.onPause();
        // autoPause pauses the active streams, and onResume resumes them and then loads the sample
        // again under a new id.
        soundPool.unload(soundId);
        soundPool.autoPause();
    }

    public final void onResume() {
        super.onResume();
        soundPool.autoResume();
        soundId = soundPool.load(this, R.raw.minstrel, 1);
        soundPool.setOnLoadCompleteListener(new ResumeSoundLoadListener());
        // Rebinding on each resume refreshes the name and battery; ProfileServiceListener closes
        // each proxy again.
        if (bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.getProfileProxy(this, profileListener, BluetoothProfile.A2DP);
        }

    }

    public static final int INITIAL_STATE = 0;
}
