// Stand-in for the Google Mobile Ads SDK's app-open callback that e51 passes events to.
package com.google.android.gms.internal.ads;

public interface v51 {
    /** The ad failed, with a message and an error code. */
    void a3(String message, int code);

    /** The ad is ready. */
    void p();
}
