/*
 * Client for a bound remote service whose interface descriptor is ICacheService and whose start
 * action is the CACHE string. The constructor passes the context through v40.a, together with the
 * looper, the id 123 and both callbacks, to s2.b_2. Method r turns a binder into an ol, and E
 * reports whether a flag is on and the connected feature list contains m2.w_2.a.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ll extends s2.b_2 {


    public final boolean E() {
        m3.d_2[] features = i();
        np flag = yp.G1;
        // When the flag is off, the answer is false before the features are examined.
        if (((Boolean) t2.u_2.d.c.a(flag)) == false) {
            return false;
        }
        m3.d_2 feature = m2.w_2.a;
        // A null feature array counts as empty, so the search below ends at -1 and E returns
        // false.
        int length = features != null ? features.length : 0;
        int index = 0;
        // Linear search comparing each entry to m2.w_2.a with p3.k_2.a; for three features with a
        // match at position 1, it stops at 1 and E returns true.
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            } else if (p3.k_2.a(features[index], feature)) {
                break;
            } else {
                index++;
            }
        }
        if (index < 0) {
            return false;
        }
        return true;
    }

    @Override
    public final String y() {
        // Must match the descriptor queried in r, or the local-interface lookup there will not
        // find an in-process implementation.
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }

    @Override
    public final String z() {
        return "com.google.android.gms.ads.service.CACHE";
    }

    public ll(Context context, Looper looper, p3.b_2.a_2 connectionCallbacks, p3.b_2.b_3 connectionFailedListener) {
        super(v40.a(context), looper, 123, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final m3.d_2[] t() {
        return m2.w_2.b;
    }

    @Override
    public final IInterface r(IBinder iBinder) {
        ol service;
        if (iBinder == null) {
            service = null;
        } else {
            // A non-null result means the binder lives in this process under that descriptor;
            // otherwise a new ol is built around the binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.cache.ICacheService");
            if (queryLocalInterface instanceof ol) {
                service = (ol) queryLocalInterface;
            } else {
                service = new ol(iBinder);
            }
        }
        return service;
    }
}
