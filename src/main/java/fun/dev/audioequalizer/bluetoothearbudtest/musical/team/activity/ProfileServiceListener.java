package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.os.Handler;

import activitycompat.ActivityPermissions;

import contentcompat.ContextPermissions;

import java.util.List;

/**
 * Receives the A2DP proxy, shows the first connected device, schedules its battery read and closes
 * the proxy.
 */
final public class ProfileServiceListener implements BluetoothProfile.ServiceListener {
    public final BudTestActivity activity;

    @SuppressLint({"SetTextI18n"})
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        BudTestActivity budTestActivity = this.activity;
        // 2 is BluetoothProfile.A2DP; other profiles are ignored.
        if (profile == 2) {
            // Exceptions in this block are swallowed, and the screen keeps what it showed.
            try {
                BluetoothA2dp a2dpProxy = (BluetoothA2dp) proxy;
                if (ContextPermissions.checkSelfPermission(budTestActivity, "android.permission.BLUETOOTH_CONNECT") == -1 && ContextPermissions.checkSelfPermission(budTestActivity, "android.permission.BLUETOOTH_SCAN") == -1 && Build.VERSION.SDK_INT >= 31) {
                    ActivityPermissions.requestPermissions(budTestActivity, new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"}, 2);
                    budTestActivity.bluetoothAdapter.closeProfileProxy(2, a2dpProxy);
                    return;
                }

                List<BluetoothDevice> devices = a2dpProxy.getConnectedDevices();
                // An empty device list changes nothing on screen.
                if (devices.size() != 0) {
                    // Only the first connected device is used
                    for (BluetoothDevice bluetoothDevice : devices) {
                        (new Handler()).postDelayed(new BatteryLevelTask(this, bluetoothDevice), 2000L);
                        // The name shows at once; BatteryLevelTask runs 2000 ms later.
                        budTestActivity.deviceNameText.setText("Connected to " + bluetoothDevice.getName());
                        break;
                    }
                }

                // The proxy is closed after each read, or when permissions are missing, so every
                // bind opens a new one.
                budTestActivity.bluetoothAdapter.closeProfileProxy(2, a2dpProxy);
            } catch (Exception ignored) {
            }
        }
    }

    public final void onServiceDisconnected(int profile) {
    }

    public ProfileServiceListener(BudTestActivity activity) {
        this.activity = activity;
    }
}
