/*
 * Receives the A2DP profile proxy that BudTestActivity requests and uses it to find the connected
 * audio device. When the permission check passes, it takes the first connected device, shows its
 * name at once and posts a BatteryLevelTask that fills the battery views two seconds later. It
 * then closes the proxy.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import activitycompat.ActivityPermissions;

import contentcompat.ContextPermissions;

import java.util.List;

final public class ProfileServiceListener implements BluetoothProfile.ServiceListener {
    /**
     * The screen whose views and adapter this listener updates; set once in the constructor.
     */
    public final BudTestActivity activity;

    @SuppressLint({"SetTextI18n"})
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        BudTestActivity budTestActivity = this.activity;
        // Other profiles are ignored.
        if (profile == BluetoothProfile.A2DP) {
            try {
                BluetoothA2dp a2dpProxy = (BluetoothA2dp) proxy;
                // Requests with code 2, as BudTestActivity does, and then stops without reading
                // devices.
                if (ContextPermissions.checkSelfPermission(budTestActivity, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_DENIED && ContextPermissions.checkSelfPermission(budTestActivity, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ActivityPermissions.requestPermissions(budTestActivity, new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"}, 2);
                    budTestActivity.bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, a2dpProxy);
                    return;
                }

                List<BluetoothDevice> devices = a2dpProxy.getConnectedDevices();
                // With no connected device, the name label keeps its previous text and no battery
                // task is posted.
                if (devices.size() != 0) {
                    // Only the first connected device is used
                    for (BluetoothDevice bluetoothDevice : devices) {
                        (new Handler()).postDelayed(new BatteryLevelTask(this, bluetoothDevice), 2000L);
                        budTestActivity.deviceNameText.setText("Connected to " + bluetoothDevice.getName());
                        break;
                    }
                }

                // The proxy is closed after each read, or when permissions are missing, so every
                // bind opens a new one.
                budTestActivity.bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, a2dpProxy);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Disconnects leave the screen unchanged.
     */
    public final void onServiceDisconnected(int profile) {
    }

    public ProfileServiceListener(BudTestActivity activity) {
        this.activity = activity;
    }
}
