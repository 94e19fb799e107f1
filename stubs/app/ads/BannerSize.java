// Stand-in for the Google Mobile Ads SDK's banner ad size.
package app.ads;

import android.content.Context;

public final class BannerSize {
    public final int width; // dp
    public final int height; // dp

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as the given width in dp, with a height that fits it: an eighth of it, from 50 to 90 dp. */
    public static BannerSize adaptiveForWidth(Context context, int width) {
        // The context is ignored, while the SDK's adaptive height also depends on the device's
        // screen.
        return new BannerSize(width, Math.max(50, Math.min(90, width / 8)));
    }
}
