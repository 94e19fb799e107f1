/*
 * Dispatches incoming transactions for the IAppOpenCallback descriptor, reaching its handlers by
 * casting this to e51, so only e51 subclasses can run the handled branches. Code 2 calls p, code 3
 * passes the read string and 0 to a3, and code 4 unmarshals a t2.q2_2 for u.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public abstract class o00 extends hj implements p00 {

    public o00() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback");
    }

    @Override
    public final boolean u4(int code, Parcel parcel, Parcel reply) {
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    // Any other code returns false without writing a reply.
                    return false;
                }
                t2.q2_2 payload = (t2.q2_2) ij.a(parcel, t2.q2_2.CREATOR);
                ij.b(parcel);
                ((e51) this).u(payload);
            } else {
                String readString = parcel.readString();
                ij.b(parcel);
                ((v51) ((e51) this).j.c).a3(readString, 0);
            }
        } else {
            ((v51) ((e51) this).j.c).p();
        }
        reply.writeNoException();
        return true;
    }
}
