/*
 * Shows this device's Bluetooth name, address and adapter state, lists paired devices, and lists
 * devices that a discovery scan finds. onCreate fills the paired columns, sets the status line,
 * registers DiscoveryReceiver and starts discovery. DiscoveryReceiver then appends each found
 * device to the unpaired columns. StateReceiver is registered in onResume and dropped in onPause.
 * It updates the status line, shows the "turn on" dialog when the adapter goes off, and when it
 * comes on it clears and refills all columns and restarts discovery. onDestroy ends discovery, and
 * a granted permission request rebuilds the screen through recreate.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import activitycompat.ActivityPermissions;
import compat.CompatActivity;
import contentcompat.ContextPermissions;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

import java.util.Set;

/**
 * Each column is built by appending a name or an address followed by a blank line, so the nth
 * entry of a name column and the nth entry of its address column describe the same device.
 */
public class BluetoothActivity extends CompatActivity {
    /**
     * Refilled from the adapter in onCreate and on STATE_ON, and read only by the loops that
     * follow those calls.
     */
    public Set<BluetoothDevice> bondedDevices;
    /**
     * Placeholders shown while the paired or unpaired name column is empty and hidden once it has
     * text.
     */
    public TextView noFoundPairView, noFoundUnPairView;
    public TextView statusText, nameText, addressText;
    public TextView nameView, macAddressTv, unNameTv, unMacAddressTv;
    public ImageView backBtn;
    /**
     * Stays null unless onCreate reaches the discovery setup; onDestroy checks it to decide
     * whether to unregister, and StateReceiver reuses it to register again.
     */
    public IntentFilter discoveryFilter;
    public final StateReceiver stateReceiver = new StateReceiver();
    /**
     * Built once in onCreate and shown only when the state reads STATE_OFF; its Ok button cancels
     * it and finishes the screen, and StateReceiver cancels it on STATE_ON.
     */
    public AlertDialog alert;
    public final DiscoveryReceiver discoveryReceiver = new DiscoveryReceiver();
    /**
     * Both come from getDefaultAdapter; bluetoothAdapter supplies the address, state and paired
     * devices, and discoveryAdapter supplies the local name and runs discovery.
     */
    public BluetoothAdapter bluetoothAdapter, discoveryAdapter;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth);
        statusText = findViewById(R.id.statusTxt);
        nameText = findViewById(R.id.nameTxt);
        unNameTv = findViewById(R.id.unNameTv);
        unMacAddressTv = findViewById(R.id.unMacAddressTv);
        addressText = findViewById(R.id.addressTxt);
        backBtn = findViewById(R.id.backBtn);
        nameView = findViewById(R.id.nameTv);
        macAddressTv = findViewById(R.id.macAddressTv);
        noFoundPairView = findViewById(R.id.noFoundPair);
        noFoundUnPairView = findViewById(R.id.noFoundUnPair);
        // Routing the back button through onBackPressed makes it end the screen the same way as
        // the system back key.
        backBtn.setOnClickListener(v -> onBackPressed());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Turn on Bluetooth First...");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Ok",
                (dialog, id) -> {
                    dialog.cancel();
                    finish();
                });
        // The dialog is only created here; the state switch below decides whether it appears.
        alert = builder.create();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth; only a toast is shown, and the block
        // below runs only if its own lookup is non-null.
        if (bluetoothAdapter == null) {
            Toast.makeText(getApplicationContext(), "Bluetooth Not Supported", Toast.LENGTH_SHORT).show();
        } else {
            // The request is made only when both BLUETOOTH_CONNECT and BLUETOOTH_SCAN are denied
            // on Android 12 (S) or later. Returning here leaves the rest of the screen empty until
            // onRequestPermissionsResult recreates it.
            if (ContextPermissions.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED &&
                    ContextPermissions.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityPermissions.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, 2);
                return;
            }
            bondedDevices = bluetoothAdapter.getBondedDevices();
            // Two paired devices give "A\n\nB\n\n" in nameView and their two addresses in the same
            // order in macAddressTv. A null name is appended as the text "null" by string
            // concatenation.
            if (bondedDevices.size() > 0) {
                for (BluetoothDevice device : bondedDevices) {
                    String deviceName = device.getName();
                    String deviceHardwareAddress = device.getAddress(); // MAC address
                    nameView.append(deviceName + "\n\n");
                    macAddressTv.append(deviceHardwareAddress + "\n\n");
                }
            }
        }
        discoveryAdapter = BluetoothAdapter.getDefaultAdapter();
        if (discoveryAdapter != null) {
            if (ContextPermissions.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED &&
                    ContextPermissions.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityPermissions.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, 2);
                return;
            }
            String deviceName = discoveryAdapter.getName();
            String deviceHardwareAddress = bluetoothAdapter.getAddress(); // MAC address
            BluetoothAdapter.getDefaultAdapter().getName();
            nameText.setText(deviceName);
            addressText.setText(deviceHardwareAddress);
            // Only STATE_OFF also raises the dialog; any value outside these four cases leaves the
            // status text unchanged.
            switch (bluetoothAdapter.getState()) {
                case BluetoothAdapter.STATE_OFF:
                    statusText.setText("Bluetooth is off");
                    alert.show();
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    statusText.setText("Bluetooth is turning off");
                    break;
                case BluetoothAdapter.STATE_ON:
                    statusText.setText("Bluetooth is on");
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    statusText.setText("Bluetooth is turning on");
                    break;
            }
            // The started and finished actions are received, but DiscoveryReceiver does nothing
            // with them; only ACTION_FOUND adds rows.
            discoveryFilter = new IntentFilter();
            discoveryFilter.addAction(BluetoothDevice.ACTION_FOUND);
            discoveryFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            discoveryFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            registerReceiver(discoveryReceiver, discoveryFilter);
            // Any exception from startDiscovery is swallowed, so a failed start just leaves the
            // unpaired columns empty.
            try {
                discoveryAdapter.startDiscovery();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(stateReceiver);
    }

    @Override
    public final void onResume() {
        // Registers the state receiver, then sets each placeholder from whether its name column is
        // still empty. This covers the rows that onCreate and discovery have filled by this point.
        super.onResume();
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(stateReceiver, filter);
        if (unNameTv.getText().toString().equals("")) {
            noFoundUnPairView.setVisibility(View.VISIBLE);
        } else {
            noFoundUnPairView.setVisibility(View.GONE);
        }

        if (nameView.getText().toString().equals("")) {
            noFoundPairView.setVisibility(View.VISIBLE);
        } else {
            noFoundPairView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once BLUETOOTH_CONNECT is granted, the screen is built again with it.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    @Override
    public final void onDestroy() {
        // onCreate registers the discovery receiver and starts discovery once it has built the
        // filter; both end with the screen.
        if (discoveryFilter != null) {
            unregisterReceiver(discoveryReceiver);
            try {
                discoveryAdapter.cancelDiscovery();
            } catch (Exception ignored) {
            }
        }
        super.onDestroy();
    }

    /**
     * Inner class so it can update the activity's views and adapters directly.
     */
    public class StateReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra yields ERROR, which matches no case, so the broadcast is
                // ignored.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        statusText.setText("Bluetooth is off");
                        alert.show();
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        statusText.setText("Bluetooth is turning off");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        statusText.setText("Bluetooth is on");
                        alert.cancel();
                        // The columns are filled afresh below, so no device is listed twice.
                        nameView.setText("");
                        macAddressTv.setText("");
                        unNameTv.setText("");
                        unMacAddressTv.setText("");
                        // The unpaired column was just emptied, so its placeholder shows until
                        // DiscoveryReceiver appends the first found device.
                        noFoundUnPairView.setVisibility(View.VISIBLE);
                        // Same paired-device fill as in onCreate, with the same early return when
                        // both permissions are denied on Android 12 or later.
                        if (bluetoothAdapter == null) {
                            Toast.makeText(getApplicationContext(), "Bluetooth Not Supported", Toast.LENGTH_SHORT).show();
                        } else {
                            if (ContextPermissions.checkSelfPermission(BluetoothActivity.this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED &&
                                    ContextPermissions.checkSelfPermission(BluetoothActivity.this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED &&
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                ActivityPermissions.requestPermissions(BluetoothActivity.this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, 2);
                                return;
                            }
                            bondedDevices = bluetoothAdapter.getBondedDevices();
                            if (bondedDevices.size() > 0) {
                                for (BluetoothDevice device : bondedDevices) {
                                    String deviceName = device.getName();
                                    String deviceHardwareAddress = device.getAddress(); // MAC address
                                    nameView.append(deviceName + "\n\n");
                                    macAddressTv.append(deviceHardwareAddress + "\n\n");
                                }
                            }
                        }
                        // onCreate's registration is dropped first, so each broadcast is heard once.
                        unregisterReceiver(discoveryReceiver);
                        // Reuses the filter built in onCreate, so found, started and finished
                        // broadcasts reach DiscoveryReceiver again for the new scan.
                        registerReceiver(discoveryReceiver, discoveryFilter);
                        try {
                            discoveryAdapter.startDiscovery();
                        } catch (Exception ignored) {
                        }
                        // The paired placeholder is recomputed after the refill; with no paired
                        // devices the column stays empty and the placeholder shows.
                        if (nameView.getText().toString().equals("")) {
                            noFoundPairView.setVisibility(View.VISIBLE);
                        } else {
                            noFoundPairView.setVisibility(View.GONE);
                        }
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        statusText.setText("Bluetooth is turning on");
                        break;
                }
            }
        }
    }

    /**
     * Turns each ACTION_FOUND broadcast into one row of the unpaired name and address columns.
     */
    public class DiscoveryReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // The found device is carried in the EXTRA_DEVICE extra of the broadcast.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                try {
                    if (ContextPermissions.checkSelfPermission(BluetoothActivity.this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED &&
                            ContextPermissions.checkSelfPermission(BluetoothActivity.this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED &&
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        ActivityPermissions.requestPermissions(BluetoothActivity.this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, 2);
                        return;
                    }
                    String name = device.getName();
                    // Devices that report no name, or the literal text "null", are listed as
                    // "Unknown Name" so the rows stay aligned with the address column.
                    if (name == null || name.equals("null")) name = "Unknown Name";
                    unNameTv.append(name + "\n\n");
                    unMacAddressTv.append(device.getAddress() + "\n\n");
                    // After an append the column always holds text, so this branch hides the
                    // placeholder; for example, after the first found device "Unknown Name\n\n" is
                    // present and the view goes GONE.
                    if (unNameTv.getText().toString().equals("")) {
                        noFoundUnPairView.setVisibility(View.VISIBLE);
                    } else {
                        noFoundUnPairView.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
}
