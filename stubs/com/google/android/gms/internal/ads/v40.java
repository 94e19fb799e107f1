// Stand-in for the Google Mobile Ads SDK's choice of the context a service client binds with.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class v40 {
    /** The application's context, or the given one when it has none. */
    public static Context a(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
