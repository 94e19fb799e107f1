/*
 * Handles a loaded native ad passed to a() by inflating the google_native_ad layout, registering
 * its asset views with the NativeAdView, filling each from the ad and placing the result in the
 * activity's nativeAdPlaceholder. A null text field leaves its view INVISIBLE, keeping its space.
 * The ad's video controller also receives a NativeVideoCallbacks instance.
 */
package app.ui;

import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.d20;
import com.google.android.gms.internal.ads.us;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity.MainActivity;

import t2.c3_2;

public final class NativeAdLoadedListener implements c3.b_2.c_2 {

    public final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d20 nativeAd) {
        // Inflated with a null root, so the root's XML layout attributes are not turned into
        // layout params; it is attached later by addView.
        NativeAdView adView =
                (NativeAdView) activity.getLayoutInflater()
                                       .inflate(R.layout.google_native_ad, null);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(
                adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.b());
        // Visibility is set in both branches, so each view's state does not depend on what the
        // layout declares.
        if (nativeAd.a() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.a());
        }
        if (nativeAd.e() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatButton) adView.getCallToActionView()).setText(nativeAd.e());
        }
        // Unlike the text fields, a null icon field collapses its view with GONE instead of
        // keeping an empty slot.
        if (nativeAd.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(nativeAd.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }
        mediaView.setMediaContent(nativeAd.f());
        // setNativeAd runs after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
        c3_2 mediaContent = nativeAd.f();
        m2.r_2 videoController = mediaContent.b;
        us media = mediaContent.a;
        // Only a non-null value from media.f() is passed to the controller; a RemoteException is
        // logged and the method carries on.
        try {
            if (media.f() != null) {
                videoController.b(media.f());
            }
        } catch (RemoteException e) {
            x2.j_2.e("Exception occurred while getting video controller", e);
        }
        videoController.a(new NativeVideoCallbacks());
        // Clearing the placeholder first means only the latest ad view is shown.
        activity.nativeAdPlaceholder.removeAllViews();
        activity.nativeAdPlaceholder.addView(adView);
    }
}
