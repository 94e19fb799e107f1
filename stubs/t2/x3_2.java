// Stand-in for the Google Mobile Ads SDK's wrapper that passes load events to the app's AdListener.
package t2;

import ads.AdListener;

public final class x3_2 {
    public final AdListener a;

    public x3_2(AdListener listener) {
        a = listener;
    }
}
