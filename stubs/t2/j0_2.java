// Stand-in for the Google Mobile Ads SDK's native ad loader settings, which the builder collects.
package t2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.e20;
import com.google.android.gms.internal.ads.ms;

public final class j0_2 {
    public final String a; // ad unit id
    public e20 b; // told of the loaded native ad
    public ms c; // native ad options
    public x3_2 d; // told of the load's events

    public j0_2(String adUnitId) {
        a = adUnitId;
    }

    /**
     * Only stores the listener and never throws, where the SDK passes it over a binder call that
     * can throw.
     */
    public final void U2(e20 listener) throws RemoteException {
        b = listener;
    }

    public final void r3(ms options) throws RemoteException {
        c = options;
    }

    public final void a1(x3_2 listener) throws RemoteException {
        d = listener;
    }
}
