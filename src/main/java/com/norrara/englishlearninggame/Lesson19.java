/*
 * Shows the lesson 19 page; a tap on the quiz area shakes it, plays a sound through the player in
 * Launcher.mp, and opens Exercise19 once playback completes. A ready interstitial is shown before
 * that. The ad load and full-screen callbacks share sInterstitial and buttonMainIntent with the
 * tap handler, and both closing and failing to show reload an ad and then navigate.
 */
package com.norrara.englishlearninggame;

import android.annotation.SuppressLint;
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

public class Lesson19 extends AppCompatActivity {
    Animation shake;
    /**
     * Null whenever no ad can be shown: after a failed load, before any load completes, and from
     * the moment an ad appears.
     */
    InterstitialAd sInterstitial;
    /**
     * Rebuilt on every tap; the completion listener and the ad callbacks run later and read
     * whatever this holds then.
     */
    Intent buttonMainIntent;

    @Override
    @SuppressLint({"SourceLockedOrientationActivity", "MissingInflatedId"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_lesson19);

        //Banner Ads
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        //InterstitialsAds
        requestNewInterstitialAd();

        final View view = findViewById(R.id.Page_Quiz);

        view.setOnClickListener(v -> {
                view.startAnimation(shake);
                buttonMainIntent = new Intent(this, Exercise19.class);

            // Any previous player is released before a new one takes its place in the shared
            // reference.
            if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                //for music
                Launcher.mp = MediaPlayer.create(this, R.raw.exame);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
                // The next screen opens only after the sound completes, either straight away or
                // after the ad.
                Launcher.mp.setOnCompletionListener(mp -> {
                    if (sInterstitial != null) {
                        sInterstitial.show(Lesson19.this);
                        attachInterstitialCallback();
                    } else {
                        startActivity(buttonMainIntent);
                    }

                });
            });
    }
    private void attachInterstitialCallback() {
        sInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Closing the ad triggers the next load and then opens the exercise for the
                // current tap.
                requestNewInterstitialAd();
                startActivity(buttonMainIntent);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show is handled like a dismissal, so the user still reaches the
                // exercise.
                requestNewInterstitialAd();
                startActivity(buttonMainIntent);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Emptied once the ad is on screen, so a later tap shows no ad unless a new load
                // has succeeded.
                sInterstitial = null;
            }
        });
    }
    private void requestNewInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ads_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                sInterstitial = interstitialAd;
                // Registered on every successful load, so each new ad ends in the exercise whether
                // it is dismissed or fails to show.
                attachInterstitialCallback();
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                sInterstitial = null;
            }
        });
    }
    @Override
    public void onBackPressed(){
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying())
                Launcher.mp.stop();

            Launcher.mp.release();
            Launcher.mp = null;
            }

        super.onBackPressed();
    }

    @Override
    protected void onPause(){
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying())
                Launcher.mp.stop();

            // Setting the field to null after release keeps the next tap from releasing the same
            // player again.
            Launcher.mp.release();
            Launcher.mp = null;
            }
        super.onPause();
    }
}
