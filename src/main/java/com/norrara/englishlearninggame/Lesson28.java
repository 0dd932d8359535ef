/*
 * Drives a lesson page whose single action leads into its exercise, with a sound clip and, when
 * one has loaded, a full-screen ad in between. The ad arrives asynchronously into sInterstitial,
 * and handlers from attachInterstitialCallback request the next ad and open the exercise. A tap
 * plays the clip in the static Launcher.mp, and its completion listener decides between the ad and
 * a direct start. Lifecycle exits release that player.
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

/**
 * Lesson screen: tapping Page_Quiz plays a short sound, then opens Exercise28. If an interstitial
 * ad has loaded by then, it is shown first and the exercise opens once the ad is dismissed or
 * fails to show.
 */
public class Lesson28 extends AppCompatActivity {
    Animation shake;
    /**
     * Kept as a field because the ad callbacks need it long after the click handler has finished;
     * it is null before the first tap.
     */
    Intent buttonMainIntent;
    /**
     * Null whenever there is no unshown ad to display, whether none has loaded, a load failed or
     * the ad has already appeared.
     */
    InterstitialAd sInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));

        // Stops the display from sleeping while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_lesson28);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads asynchronously and does not hold up the rest of setup.
        mAdView.loadAd(adRequest);

        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        requestNewInterstitialAd();

        final View Page_Quiz = findViewById(R.id.Page_Quiz);
        Page_Quiz.setOnClickListener(view -> {
            Page_Quiz.startAnimation(shake);
            buttonMainIntent = new Intent(Lesson28.this, Exercise28.class);

            // Frees a player left over from an earlier tap or another screen before a new one
            // replaces it.
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Lesson28.this, R.raw.exame);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // If the player is released in onPause before the clip ends, this listener never fires
            // and the exercise does not open.
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                // Takes the ad path only when an unshown ad is stored; otherwise the exercise
                // starts at once.
                if (sInterstitial != null) {
                    sInterstitial.show(Lesson28.this);
                    attachInterstitialCallback();

                } else {
                    startActivity(buttonMainIntent);
                }
            });
        });
    }

    /**
     * Requires sInterstitial to be non-null. Each closing outcome loads a replacement ad first,
     * then starts the saved intent.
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
                // An interstitial can be shown once, so the reference is dropped on display.
                sInterstitial = null;
            }
        });
    }

    private void requestNewInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ads_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                sInterstitial = interstitialAd;
                attachInterstitialCallback();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Clears the reference, so the next completed clip goes straight to the exercise.
                sInterstitial = null;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Stops the clip if it is still playing, then releases it and clears the shared reference
        // so later null checks see no player.
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying())
                Launcher.mp.stop();

            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying())
                Launcher.mp.stop();

            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onPause();
    }
}
