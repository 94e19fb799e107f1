// Stand-in for the Google Mobile Ads SDK's IAppOpenCallback interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface p00 extends IInterface {
}
