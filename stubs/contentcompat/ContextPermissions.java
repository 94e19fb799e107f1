// Stand-in for AndroidX Core's ContextCompat permission check.
package contentcompat;

import android.content.Context;
import android.os.Process;

public final class ContextPermissions {
    /** 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED) for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
