// Stand-in for the Google Mobile Ads SDK's native ad media.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

public final class us {
    /** Controls the media's video; null when the media has no video. */
    public final IInterface a;

    public us(IInterface video) {
        a = video;
    }

    public final IInterface f() throws RemoteException {
        return a;
    }
}
