/*
 * Displays lesson 7 with a banner ad and a quiz button. Tapping the button shakes it, plays a
 * sound through the shared Launcher.mp player and, once the sound ends, opens Exercise7. If an
 * interstitial ad has loaded, that ad is shown first. sInterstitial holds the current ad:
 * requestNewInterstitialAd fills it or clears it, and attachInterstitialCallback sets the
 * callbacks that move on to the exercise and fetch the next ad. onPause and onBackPressed release
 * the shared player, which also drops any pending navigation.
 */
package com.norrara.englishlearninggame;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Lesson7 extends AppCompatActivity {

    /**
     * Destination of the pending navigation; it is null until the first tap, then read by the
     * completion listener and both ad callbacks.
     */
    Intent buttonMainIntent;

    /**
     * Null when no ad has loaded, when the last load failed, or once the current ad has been
     * shown.
     */
    InterstitialAd sInterstitial;

    /**
     * Loaded once in onCreate and replayed on every tap.
     */
    Animation shake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // The bar colours set below take effect only while this flag is on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473")); // Zmieńcie kod koloru na swój
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_lesson7);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        // Starts loading early so an ad may be ready by the time the tap sound finishes.
        requestNewInterstitialAd();

        final View buttonMain = findViewById(R.id.Page_Quiz);
        buttonMain.setOnClickListener(view -> {
            buttonMain.startAnimation(shake);

            buttonMainIntent = new Intent(Lesson7.this, Exercise7.class);

            // Releasing the old player also drops its completion listener, so a second tap during
            // the sound cancels the first navigation and only the newest one runs.
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Lesson7.this, R.raw.exame);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

            // Once the sound finishes, show the interstitial if one is ready, otherwise go straight on
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                if (sInterstitial != null) {
                    sInterstitial.show(Lesson7.this);
                    // Sets the dismiss callback again on the ad just shown; navigation then waits
                    // for the ad to close or fail to show.
                    attachInterstitialCallback();
                } else {
                    startActivity(buttonMainIntent);
                }
            });
        });
    }

    private void attachInterstitialCallback() {
        // Dismissal and failure to show both request a new ad and then open Exercise7, so the user
        // gets there whether or not the ad appears.
        sInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // A shown interstitial cannot be reused, so a replacement is fetched for the next
                // tap.
                requestNewInterstitialAd();
                startActivity(buttonMainIntent);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // A tap made before the replacement loads finds null and navigates directly.
                sInterstitial = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                requestNewInterstitialAd();
                startActivity(buttonMainIntent);
            }
        });
    }

    private void requestNewInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous and its result arrives in one of the two callbacks below; the
        // ad unit id comes from a string resource.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ads_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The new ad is stored before the callback is attached, since
                // attachInterstitialCallback reads sInterstitial.
                sInterstitial = interstitialAd;
                attachInterstitialCallback();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Nothing retries here; the next load happens only in onCreate or after an ad
                // closes or fails to show.
                sInterstitial = null;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Stops the sound on leaving; setting the field to null tells the next tap there is no old
        // player to release.
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying()) {
                Launcher.mp.stop();
            }
            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Also runs when home is pressed or when another activity opens, so leaving before the
        // sound ends cancels the move to the exercise.
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying()) {
                Launcher.mp.stop();
            }
            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onPause();
    }
}
