/*
 * Shows a policy page in a WebView: onCreate takes its URL from SplashActivity, checks the active
 * network, and either shows a toast and stops or sets up the WebView and loads the page through
 * refreshWebView.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

public class Activity_Policy extends Activity {
    public WebView webView;
    public String policyUrl;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);
        policyUrl = SplashActivity.fundevpolicy();
        // Counts as connected only if an active network exists and reports connecting, available
        // and connected; with no active network the flag stays false.
        boolean isNetworkConnected = false;
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isConnectedOrConnecting()) {
                if (manager.getActiveNetworkInfo().isAvailable()) {
                    if (manager.getActiveNetworkInfo().isConnected()) {
                        isNetworkConnected = true;
                    }
                }
            }
        }
        if (!isNetworkConnected) {
            Toast.makeText(getApplicationContext(), "Please Check Your Network Connection", Toast.LENGTH_SHORT).show();
            // Returning here leaves webView unset and no page loaded.
            return;
        }
        webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps followed links inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // Wide viewport with overview mode zooms the page out to fit the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        refreshWebView(this.webView);
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Loads policyUrl into the webView field, whatever view is passed in.
     */
    public void refreshWebView(View view) {
        webView.loadUrl(policyUrl);
    }
}
