// Stand-in for the Google Mobile Ads SDK's media content of a native ad.
package t2;

import com.google.android.gms.internal.ads.us;

import m2.r_2;

public final class c3_2 {
    public final us a; // the media itself
    public final r_2 b; // controls its video

    public c3_2(us media, r_2 videoController) {
        a = media;
        b = videoController;
    }
}
