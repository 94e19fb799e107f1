// Stand-in for TedPermission's request builder.
package p6;

import android.content.Context;

public final class c_2 {
    public final b_2 a = new b_2();

    public c_2(Context context) {
        a.f = context;
    }
}
