/*
 * Shows a lesson page with a banner ad and a tappable quiz view. A tap plays a sound through the
 * shared player Launcher.mp. When the sound ends, the code shows a loaded interstitial ad and
 * opens Exercise25 after the ad closes or fails to show, or it opens Exercise25 at once if no ad
 * is ready. A new interstitial is requested on create and after each ad close or failure. Pausing
 * or going back releases the player.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Lesson25 extends AppCompatActivity {

    /**
     * Set by the quiz tap and read later by the ad callbacks to open the exercise.
     */
    Intent buttonMainIntent;
    /**
     * Holds the ready ad or null; the sound's completion listener checks it to choose between
     * showing an ad and opening the exercise directly.
     */
    InterstitialAd sInterstitial;

    Animation shake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_lesson25);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        // Loads early so an ad may be ready by the time the quiz sound ends; the load may still be
        // pending or have failed when the user taps.
        requestNewInterstitialAd();

        View Page_Quiz = findViewById(R.id.Page_Quiz);
        Page_Quiz.setOnClickListener(view -> {
            Page_Quiz.startAnimation(shake);

            buttonMainIntent = new Intent(Lesson25.this, Exercise25.class);

            // Frees any earlier player before replacing it, so repeated taps keep only one
            // instance.
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Lesson25.this, R.raw.exame);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

            Launcher.mp.setOnCompletionListener(mp -> {
                if (sInterstitial != null) {
                    sInterstitial.show(Lesson25.this);
                    attachInterstitialCallback();
                } else {
                    startActivity(buttonMainIntent);
                }
            });
        });
    }

    /**
     * Hooks ad close and show failure so that each requests the next ad and then opens the
     * exercise; it needs sInterstitial to be non-null.
     */
    private void attachInterstitialCallback() {
        sInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                requestNewInterstitialAd();
                startActivity(buttonMainIntent);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                requestNewInterstitialAd();
                startActivity(buttonMainIntent);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Cleared so that a later sound ending, before the next load finishes, goes
                // straight to the exercise.
                sInterstitial = null;
            }
        });
    }

    /**
     * If loading fails, sInterstitial stays null, so the quiz tap falls back to opening the
     * exercise without an ad.
     */
    private void requestNewInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(Lesson25.this, getResources().getString(R.string.interstitial_ads_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                sInterstitial = interstitialAd;
                attachInterstitialCallback();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                sInterstitial = null;
            }
        });
    }

    @Override
    public void onBackPressed() {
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
        // Stops the player if it is playing, then releases and nulls the shared player so later
        // taps start fresh; onBackPressed does the same.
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
