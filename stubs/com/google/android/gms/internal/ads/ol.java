// Stand-in for the Google Mobile Ads SDK's ICacheService proxy; it carries the binder, nothing calls the service.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class ol implements IInterface {
    public final IBinder a;

    public ol(IBinder binder) {
        a = binder;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
