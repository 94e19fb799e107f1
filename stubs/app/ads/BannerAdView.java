// Stand-in for the Google Mobile Ads SDK's banner AdView; it shows the test ad.
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class BannerAdView extends FrameLayout {
    public String adUnitId;
    public BannerSize adSize;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    /** Loads the test ad; it shows, at the set size, on the main looper, as a real answer arrives later. */
    public void loadRequest(AdLoadRequest request) {
        // The unit id and size are not checked up front: the Mobile Ads AdView throws
        // IllegalStateException when either is unset, while an unset size here fails later on the
        // main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView text = new TextView(getContext());
            text.setText("Test Ad");
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(text, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density), Gravity.CENTER));
        });
    }

    public void destroy() {
        removeAllViews();
    }

    /** The test ad does not refresh, so there is nothing to pause or resume. */
    public void pause() {
    }

    public void resume() {
    }
}
