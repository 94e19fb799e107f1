// Stand-in for Google Play services' base client of a bound service.
package s2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class b_2 {
    public final Context a;
    public final Looper b;
    public final int c; // the service's id
    public final p3.b_2.a_2 d;
    public final p3.b_2.b_3 e;
    /** The features the bound service reports; null while no service is bound, as here. */
    public m3.d_2[] features;

    /**
     * Only stores its arguments and never binds or connects, where Play services' base client
     * binds the service when it connects.
     */
    public b_2(Context context, Looper looper, int serviceId, p3.b_2.a_2 connectionCallbacks,
               p3.b_2.b_3 connectionFailedListener) {
        a = context;
        b = looper;
        c = serviceId;
        d = connectionCallbacks;
        e = connectionFailedListener;
    }

    public m3.d_2[] i() {
        return features;
    }

    /** The service's binder descriptor. */
    public abstract String y();

    /** The action that binds the service. */
    public abstract String z();

    /** The features this client needs. */
    public abstract m3.d_2[] t();

    /** The service's interface over the given binder. */
    public abstract IInterface r(IBinder binder);
}
