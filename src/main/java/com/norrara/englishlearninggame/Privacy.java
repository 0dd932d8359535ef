/*
 * Displays the privacy policy page bundled in the app's assets in a WebView, below a banner ad,
 * with the system bars tinted. Each time a page finishes loading, a javascript: URL turns the body
 * text white so it stays readable over the transparent WebView background.
 */
package com.norrara.englishlearninggame;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Privacy extends AppCompatActivity {

    WebView privacyPolicyWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The bar colours only take effect because the flag set on the line above is on.
        window.setStatusBarColor(Color.parseColor("#80d473")); // Zmieńcie kod koloru na swój
        window.setNavigationBarColor(Color.parseColor("#80d473"));

        setContentView(R.layout.activity_privacy);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Inicjalizacja WebViewa
        privacyPolicyWebView = findViewById(R.id.privacyPolicyWebView);
        // Required so that the javascript: URL run in onPageFinished can execute.
        privacyPolicyWebView.getSettings().setJavaScriptEnabled(true);
        privacyPolicyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after loading so that document.body exists when its text colour is set.
                view.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#FFFFFF\");");
            }
        });
        privacyPolicyWebView.loadUrl("file:///android_asset/privacy_policy.html");
        // Fully transparent, so the layout background shows through the page.
        privacyPolicyWebView.setBackgroundColor(Color.TRANSPARENT);
        privacyPolicyWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
