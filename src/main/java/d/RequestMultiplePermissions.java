/*
 * Contract for requesting several permissions at once. Method a puts the name array into a
 * REQUEST_PERMISSIONS intent; b answers without a launch when the array is empty or every name is
 * already granted; and c rebuilds a name-to-granted map from the returned intent.
 */
package d;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;

import com.google.android.gms.internal.ads.j1;

import app.deque.CollectionSizes;
import app.deque.PairMaps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends ActivityResultContract {
    @Override
    public final Intent a(ComponentActivity componentActivity, Object input) {
        // The input must be a String[]; any other type fails this cast.
        String[] permissions = (String[]) input;
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }

    @Override
    public final SynchronousResult b(ComponentActivity componentActivity, Object input) {
        int empty;
        int granted;
        String[] permissions = (String[]) input;
        // An empty request is answered at once with the empty map.
        if (permissions.length == 0) {
            empty = 1;
        } else {
            empty = 0;
        }
        if (empty != 0) {
            return new SynchronousResult(app.deque.EmptyMap.INSTANCE);
        }
        int count = permissions.length;
        int index = 0;
        // Checks names in order and stops at the first one not granted; for [CAMERA, RECORD_AUDIO]
        // with only CAMERA granted, index 1 breaks and b returns null.
        while (true) {
            if (index < count) {
                if (contentcompat.ContextPermissions.checkSelfPermission(componentActivity, permissions[index]) != PackageManager.PERMISSION_GRANTED) {
                    granted = 0;
                } else {
                    granted = 1;
                }
                if (granted == 0) {
                    break;
                }
                index++;
            } else {
                // every requested permission is already granted
                int capacity = j1.f(permissions.length);
                // Sized from j1.f of the name count, never below 16; insertion order keeps the
                // request order.
                Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (String permission : permissions) {
                    // A name requested twice becomes one key.
                    linkedHashMap.put(permission, Boolean.TRUE);
                }
                return new SynchronousResult(linkedHashMap);
            }
        }
        // Reached only through the break, when some permission still needs the request.
        return null;
    }

    @Override
    public final Object c(int resultCode, Intent intent) {
        Map map;
        // Any code but RESULT_OK, or a missing intent, gives the fallback map.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            map = app.deque.EmptyMap.INSTANCE;
        } else {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // If either extra is missing, the result is the empty map.
            if (intArrayExtra == null || stringArrayExtra == null) {
                map = app.deque.EmptyMap.INSTANCE;
            } else {
                ArrayList grantResults = new ArrayList(intArrayExtra.length);
                for (int result : intArrayExtra) {
                    // PERMISSION_GRANTED becomes true; anything else becomes false.
                    grantResults.add(Boolean.valueOf(result == PackageManager.PERMISSION_GRANTED));
                }
                // Null names are dropped before pairing, which shifts later names onto earlier
                // results: names [A, null, B] with results [granted, denied, granted] give A true
                // and B false.
                ArrayList permissions = new ArrayList();
                for (String permission : stringArrayExtra) {
                    if (permission != null) {
                        permissions.add(permission);
                    }
                }
                Iterator permissionIterator = permissions.iterator();
                Iterator resultIterator = grantResults.iterator();
                // Pairing stops at the shorter list, so surplus names or results are discarded.
                ArrayList pairs = new ArrayList(Math.min(CollectionSizes.sizeOf(permissions), CollectionSizes.sizeOf(grantResults)));
                while (permissionIterator.hasNext() && resultIterator.hasNext()) {
                    pairs.add(new app.tuple.Pair(permissionIterator.next(), resultIterator.next()));
                }
                map = PairMaps.toMap(pairs);
            }
        }
        return map;
    }
}
