/*
 * Checks the Bluetooth information screen and the policy screen. With a fake adapter and one
 * bonded device, the Bluetooth screen stays empty until its permission result arrives, then lists
 * the adapter and devices. It adds discovered devices from broadcasts without duplicates across an
 * off and on cycle, and closes from the turn-on prompt. The policy screen loads its address into a
 * web view only when a network is available; otherwise it shows a toast and has no web view.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class BluetoothAndPolicyTest {

    /**
     * Reads the text of the TextView with the given id.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bluetoothInfoShowsAdapterAndDevices() {
        // The adapter's name, address, on state and one bonded device are set before launch so the
        // screen can read them.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.setName("My phone");
        shadowOf(adapter).setAddress("00:11:22:AA:BB:CC");
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        BluetoothDevice buds = ShadowBluetoothDevice.newInstance("12:34:56:78:9A:BC");
        shadowOf(buds).setName("Buds");
        shadowOf(adapter).setBondedDevices(Set.of(buds));

        MainActivity home = (MainActivity) AppStart.launch();
        home.bluetoothInfoButton.performClick();
        // opened before the permissions are granted, it fills in once they are
        ActivityController<BluetoothActivity> screen = Robolectric.buildActivity(BluetoothActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        assertEquals("", text(screen.get(), R.id.nameTxt));
        String[] asked = {"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The permission result is delivered by hand with request code 2 and both grants 0, and
        // only then does the screen fill in.
        screen.get().onRequestPermissionsResult(2, asked, new int[] {0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothActivity info = screen.get();
        assertEquals("Bluetooth is on", text(info, R.id.statusTxt));
        assertEquals("My phone", text(info, R.id.nameTxt));
        assertEquals("00:11:22:AA:BB:CC", text(info, R.id.addressTxt));
        // Each device entry ends with two line breaks, so one device gives its name followed by
        // two newlines.
        assertEquals("Buds\n\n", text(info, R.id.nameTv));
        assertEquals("12:34:56:78:9A:BC\n\n", text(info, R.id.macAddressTv));
        // The paired placeholder hides because a bonded device exists, while the unpaired one
        // shows because none has been found yet.
        assertEquals(View.GONE, info.findViewById(R.id.noFoundPair).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.noFoundUnPair).getVisibility());

        // a device found by discovery joins the other columns
        BluetoothDevice found = ShadowBluetoothDevice.newInstance("AB:CD:EF:01:23:45");
        info.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        shadowOf(Looper.getMainLooper()).idle();
        // A found device without a name is listed as Unknown Name, and the unpaired placeholder
        // hides.
        assertEquals("Unknown Name\n\n", text(info, R.id.unNameTv));
        assertEquals(View.GONE, info.findViewById(R.id.noFoundUnPair).getVisibility());

        // Bluetooth off, the request dismissed, and on again: each device is listed once
        info.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // The turn-on prompt shown for the off state is cancelled, which leaves the screen open
        // for the on broadcast.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        info.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();
        info.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        shadowOf(Looper.getMainLooper()).idle();
        // After the off and on cycle and the same device found again, each column still lists one
        // entry.
        assertEquals("Buds\n\n", text(info, R.id.nameTv));
        assertEquals("Unknown Name\n\n", text(info, R.id.unNameTv));

        // Bluetooth turned off: the screen asks to turn it on, and Ok closes it
        info.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bluetooth is off", text(info, R.id.statusTxt));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Turn on Bluetooth First...", shadowOf(alert).getMessage().toString());
        // Ok on the prompt finishes the screen.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(info.isFinishing());
    }

    @Test
    public void policyLoadsTheAddressOnlyOnline() {
        MainActivity home = (MainActivity) AppStart.launch();
        home.findViewById(R.id.ivpolicy).performClick();
        Activity_Policy policy = (Activity_Policy) AppStart.follow(home);
        String address = System.getenv("POLICY_URL");
        // The expected address comes from the POLICY_URL environment variable, or is empty when
        // that variable is unset.
        assertEquals(address == null ? "" : address, shadowOf(policy.webView).getLastLoadedUrl());

        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the policy screen leaves its web view null and shows a toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.ivpolicy).performClick();
        policy = (Activity_Policy) AppStart.follow(home);
        assertEquals(null, policy.webView);
        assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
    }
}
