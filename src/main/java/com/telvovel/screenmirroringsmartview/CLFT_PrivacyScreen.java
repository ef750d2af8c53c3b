/*
 * Shows the privacy policy page in a full-screen portrait WebView. The page is loaded from the URL
 * kept in the privacy_policy string resource, with JavaScript and built-in zoom controls enabled.
 */
package com.telvovel.screenmirroringsmartview;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CLFT_PrivacyScreen extends Activity {
    WebView privacymir;

    /**
     * Defers to the base class, which returns false. Because a client is set, links load inside
     * this WebView instead of being handed to another app.
     */
    private class WebViewClient extends android.webkit.WebViewClient {
        WebViewClient() {
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.clft_privacy_policy);
        this.privacymir = findViewById(R.id.privacymir);
        WebSettings s = this.privacymir.getSettings();
        s.setBuiltInZoomControls(true);
        s.setJavaScriptEnabled(true);
        this.privacymir.setWebViewClient(new WebViewClient());
        // The URL string is read from resources at load time.
        this.privacymir.loadUrl(getString(R.string.privacy_policy));
    }
}
