/*
 * Checks two activity result contracts, where a builds the input intent, b gives the synchronous
 * result and c parses the returned result. The multiple-permission request builds its intent,
 * answers at once when nothing needs asking, and turns a result intent into a map from names to
 * granted flags. The intent contract passes its intent through and wraps the result code and data.
 */
package d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.activity.ComponentActivity;
import androidx.activity.result.a_2;
import app.deque.EmptyMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    static final String CAMERA = "android.permission.CAMERA", AUDIO = "android.permission.RECORD_AUDIO", BT = "android.permission.BLUETOOTH_CONNECT";
    static final String NAMES = "androidx.activity.result.contract.extra.PERMISSIONS";

    @Test
    public void requestMultiplePermissions() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        RequestMultiplePermissions contract = new RequestMultiplePermissions();
        String[] names = {AUDIO, CAMERA};
        Intent request = contract.a(activity, names);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", request.getAction());
        assertArrayEquals(names, request.getStringArrayExtra(NAMES));

        // Asking for no names gives the shared empty map without launching.
        assertSame(EmptyMap.INSTANCE, contract.b(activity, new String[0]).value);
        shadowOf(activity.getApplication()).grantPermissions(AUDIO, CAMERA);
        // When every name is already granted, the result is a map in request order with true for
        // each.
        Map granted = (Map) contract.b(activity, names).value;
        assertEquals(Arrays.asList(AUDIO, CAMERA), new ArrayList<>(granted.keySet()));
        assertEquals(Arrays.asList(true, true), new ArrayList<>(granted.values()));
        // One name not granted, BT here, means there is no synchronous result, so the request must
        // launch.
        assertNull(contract.b(activity, new String[] {AUDIO, BT, CAMERA}));

        // The result lists three names but only two grant codes, so BT has no code and is left
        // out.
        Intent answer = new Intent().putExtra(NAMES, new String[] {AUDIO, CAMERA, BT})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1});
        // RESULT_OK, -1, with grant codes 0 and -1 maps to granted and denied.
        assertEquals(Map.of(AUDIO, true, CAMERA, false), contract.c(-1, answer));
        // Any other result code, a missing intent or a missing grant array all give the empty map.
        assertSame(EmptyMap.INSTANCE, contract.c(0, answer));
        assertSame(EmptyMap.INSTANCE, contract.c(-1, null));
        assertSame(EmptyMap.INSTANCE, contract.c(-1, new Intent().putExtra(NAMES, names)));
    }

    @Test
    public void startIntent() {
        StartIntentContract contract = new StartIntentContract();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        assertSame(intent, contract.a(null, intent));
        // The result code and data come back unchanged in an a_2.
        a_2 result = (a_2) contract.c(-1, intent);
        assertEquals(-1, result.resultCode);
        assertSame(intent, result.data);
    }
}
