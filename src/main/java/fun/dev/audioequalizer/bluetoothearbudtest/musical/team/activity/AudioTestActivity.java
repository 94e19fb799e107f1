/*
 * Runs a six-page audio test flow in a swipe pager under an adaptive banner ad. onCreate sets up
 * the ad sized to the screen width, fills the pager through CachedPagesAdapter and adds a
 * page-change callback that stops the shared static mediaPlayer and resets the static play buttons
 * of the test fragments on each page switch. The ad view is paused, resumed and destroyed with the
 * activity, and leaving through back resets four static ResultFragment scores to -1.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdLoadRequest;
import app.ads.BannerAdView;
import app.ads.BannerSize;
import app.audio.test.BinauralTestFragment;
import app.audio.test.GoldenTestFragment;
import app.audio.test.HighTestFragment;
import app.audio.test.LowTestFragment;
import app.audio.test.ResultFragment;
import app.audio.test.StereoTestFragment;
import compat.CompatActivity;
import app.pager.SwipePager;
import app.select.CachedPagesAdapter;
import app.ui.NoOpCallback;

import com.google.android.gms.ads.MobileAds;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.utils.StyleViewPager;

import java.util.ArrayList;

public class AudioTestActivity extends CompatActivity {

    /**
     * Static, so a single player created when the class loads serves every instance; every page
     * change of the pager stops it.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Static, so it refers to the pager of the most recently created instance, and the callback
     * reads it from there.
     */
    public static StyleViewPager pager;
    public RelativeLayout relativeLayout;
    public LinearLayout selectionLayout;
    public FrameLayout adContainer;
    public BannerAdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_test);
        MobileAds.a(getApplicationContext(), new NoOpCallback());
        adContainer = findViewById(R.id.adviewcontainer);
        // The banner is built in code and added to its container before its size and request are
        // set.
        adView = new BannerAdView(this);
        adView.setAdUnitId(SplashActivity.bannerAdUnitId);
        adContainer.addView(adView);
        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
        // The request is built from a fresh builder with no options set.
        AdLoadRequest adRequest = new AdLoadRequest(builder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Width and density are read as floats so the division keeps its fraction until the cast.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Adaptive banner width is in dp, screen pixels over density truncated: 1080 px at density
        // 2.75 gives 392.7, so 392.
        int adWidth = (int) (widthPixels / density);
        BannerSize adSize = BannerSize.adaptiveForWidth(getApplicationContext(), adWidth);
        adView.setAdSize(adSize);
        adView.loadRequest(adRequest);
        // pager is assigned before the callback is registered, and the callback reads this static
        // field on every event.
        pager = findViewById(R.id.pagerIntroSlider);
        relativeLayout = findViewById(R.id.relativeLayout);
        selectionLayout = findViewById(R.id.selectionView);
        // Pages come from CachedPagesAdapter over the fragment manager of this activity's fragment
        // host.
        pager.setAdapter(new CachedPagesAdapter(fragmentController.host.fragmentManager));
        // Pages 0 to 4 are Test 1 to 5 and page 5 is the result. Each page stops playback, resets
        // the play icons and spin of nearby tests, sets its title and highlights its own step
        // indicator.
        SwipePager.PageChangeCallback pageChangeCallback = new SwipePager.PageChangeCallback() {
            @Override
            public void onPageChanged() {
                // Every branch calls mediaPlayer.stop before touching the UI, so playback from a
                // previous test ends when the page changes.
                if (pager.getCurrentItem() == 0) {
                    mediaPlayer.stop();
                    LowTestFragment.playButton.setImageResource(R.drawable.ic_play);
                    // setAnimation(null) detaches the button's animation along with the icon
                    // reset.
                    LowTestFragment.playButton.setAnimation(null);
                    ((TextView) findViewById(R.id.tv_title)).setText("Test 1");
                    ((ImageView) findViewById(R.id.img1)).setImageResource(R.drawable.ic_next_select);
                    ((ImageView) findViewById(R.id.img2)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img3)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img4)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img5)).setImageResource(R.drawable.ic_unselect);
                    // Test pages keep relativeLayout and selectionLayout visible, undoing the
                    // hiding done on the result page.
                    relativeLayout.setVisibility(View.VISIBLE);
                    selectionLayout.setVisibility(View.VISIBLE);
                } else if (pager.getCurrentItem() == 1) {
                    mediaPlayer.stop();
                    HighTestFragment.playButton.setImageResource(R.drawable.ic_play);
                    HighTestFragment.playButton.setAnimation(null);
                    // The null check skips this reset while StereoTestFragment.playButton is still
                    // unset.
                    if (StereoTestFragment.playButton != null) {
                        StereoTestFragment.playButton.setImageResource(R.drawable.ic_play);
                        StereoTestFragment.playButton.setAnimation(null);
                    }
                    ((TextView) findViewById(R.id.tv_title)).setText("Test 2");
                    ((ImageView) findViewById(R.id.img1)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img2)).setImageResource(R.drawable.ic_next_select);
                    ((ImageView) findViewById(R.id.img3)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img4)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img5)).setImageResource(R.drawable.ic_unselect);
                    relativeLayout.setVisibility(View.VISIBLE);
                    selectionLayout.setVisibility(View.VISIBLE);
                } else if (pager.getCurrentItem() == 2) {
                    // Page 2 resets LowTestFragment's button and, if present,
                    // GoldenTestFragment's.
                    mediaPlayer.stop();
                    LowTestFragment.playButton.setImageResource(R.drawable.ic_play);
                    LowTestFragment.playButton.setAnimation(null);
                    // Same null guard, for GoldenTestFragment.
                    if (GoldenTestFragment.playButton != null) {
                        GoldenTestFragment.playButton.setImageResource(R.drawable.ic_play);
                        GoldenTestFragment.playButton.setAnimation(null);
                    }
                    ((TextView) findViewById(R.id.tv_title)).setText("Test 3");
                    ((ImageView) findViewById(R.id.img1)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img2)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img3)).setImageResource(R.drawable.ic_next_select);
                    ((ImageView) findViewById(R.id.img4)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img5)).setImageResource(R.drawable.ic_unselect);
                    relativeLayout.setVisibility(View.VISIBLE);
                    selectionLayout.setVisibility(View.VISIBLE);
                } else if (pager.getCurrentItem() == 3) {
                    // Page 3 resets StereoTestFragment's button and, if present,
                    // BinauralTestFragment's.
                    mediaPlayer.stop();
                    StereoTestFragment.playButton.setImageResource(R.drawable.ic_play);
                    StereoTestFragment.playButton.setAnimation(null);
                    // Same null guard, for BinauralTestFragment.
                    if (BinauralTestFragment.playButton != null) {
                        BinauralTestFragment.playButton.setImageResource(R.drawable.ic_play);
                        BinauralTestFragment.playButton.setAnimation(null);
                    }
                    ((TextView) findViewById(R.id.tv_title)).setText("Test 4");
                    ((ImageView) findViewById(R.id.img1)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img2)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img3)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img4)).setImageResource(R.drawable.ic_next_select);
                    ((ImageView) findViewById(R.id.img5)).setImageResource(R.drawable.ic_unselect);
                    relativeLayout.setVisibility(View.VISIBLE);
                    selectionLayout.setVisibility(View.VISIBLE);
                } else if (pager.getCurrentItem() == 4) {
                    mediaPlayer.stop();
                    ((TextView) findViewById(R.id.tv_title)).setText("Test 5");
                    // Only GoldenTestFragment's button is reset on this page.
                    GoldenTestFragment.playButton.setImageResource(R.drawable.ic_play);
                    GoldenTestFragment.playButton.setAnimation(null);
                    ((ImageView) findViewById(R.id.img1)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img2)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img3)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img4)).setImageResource(R.drawable.ic_unselect);
                    ((ImageView) findViewById(R.id.img5)).setImageResource(R.drawable.ic_next_select);
                    relativeLayout.setVisibility(View.VISIBLE);
                    selectionLayout.setVisibility(View.VISIBLE);
                } else if (pager.getCurrentItem() == 5) {
                    mediaPlayer.stop();
                    BinauralTestFragment.playButton.setImageResource(R.drawable.ic_play);
                    BinauralTestFragment.playButton.setAnimation(null);
                    ((TextView) findViewById(R.id.tv_title)).setText("Result");
                    // Hiding both layouts with GONE also frees their space for the result page.
                    relativeLayout.setVisibility(View.GONE);
                    selectionLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(int state) {
                // Swiping is re-enabled at state 0 and disabled at state 2; other states leave the
                // flag unchanged.
                if (state == 0) {
                    pager.setPagingEnabled(true);
                } else if (state == 2) {
                    pager.setPagingEnabled(false);
                }
            }

            @Override
            public void onScrolled() {

            }
        };
        // Register the callback directly in the pager's callback list.
        if (pager.pageChangeCallbacks == null) {
            pager.pageChangeCallbacks = new ArrayList<>();
        }
        pager.pageChangeCallbacks.add(pageChangeCallback);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the stored results are reset as well.
                onBackPressed();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The four scores are set to -1 after super.onBackPressed, and finish then ends the
        // activity explicitly.
        ResultFragment.highResult = -1;
        ResultFragment.lowResult = -1;
        ResultFragment.stereoResult = -1;
        ResultFragment.goldenResult = -1;
        finish();
    }

    @Override
    public final void onDestroy() {
        // adView is created in onCreate; the check covers destruction before that point.
        if (adView != null) {
            adView.destroy();
        }
        // super.onDestroy runs after the ad view is destroyed.
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The ad is paused before super.onPause and, below, resumed before super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
}
