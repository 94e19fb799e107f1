// Stand-in for TedPermission's permission request.
package p6;

import android.content.Context;

public final class b_2 {
    public a_2 a;
    /** The permissions asked for. */
    public String[] b;
    /** The deny message. */
    public String c;
    /** The deny dialog's close text. */
    public String d;
    /** The rationale's confirm text. */
    public String e;
    public Context f;
}
