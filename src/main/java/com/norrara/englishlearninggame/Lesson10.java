/*
 * Shows a banner ad and a single quiz button that plays a cue clip through the shared static
 * player Launcher.mp, then opens Exercise10, passing through an interstitial ad when one has
 * loaded. The interstitial is requested in onCreate and kept in sInterstitial. The ad callbacks
 * request the next ad and then navigate, and onPause and onBackPressed stop and release the shared
 * player.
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

public class Lesson10 extends AppCompatActivity {

    Animation shake;
    //For intertistial Ads
    InterstitialAd sInterstitial;
    Intent buttonMainIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        //Keep the screen on
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_lesson10);

        // The banner request is made right after inflation, because findViewById only finds the
        // AdView once the layout is set.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        shake = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shake);

        // Starts loading the interstitial early so it may be ready when the cue ends; the field
        // stays null until then.
        requestNewInterstitialAd();

        View Page_Quiz = findViewById(R.id.Page_Quiz);
        Page_Quiz.setOnClickListener(view -> {

            Page_Quiz.startAnimation(shake);
            // Kept in a field because the ad callbacks start this intent later, after the click
            // handler has returned.
            buttonMainIntent = new Intent(Lesson10.this, Exercise10.class);

            // Releases the earlier clip so sounds do not overlap; the field is null on first use
            // or after onPause.
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson10.this, R.raw.exame);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

            // Navigation waits for the cue to finish. With an ad ready it happens on dismissal or
            // show failure, otherwise it happens immediately.
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                if (sInterstitial != null){
                    sInterstitial.show(Lesson10.this);
                    attachInterstitialCallback();
                }
                else {
                    startActivity(buttonMainIntent);
                }
            });

        });

    }

    /**
     * Dereferences sInterstitial, so the field must be non-null when this is called; both the
     * dismissal and show-failure handlers request a new ad and then open the exercise.
     */
    private void attachInterstitialCallback(){
        sInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                requestNewInterstitialAd();
                startActivity(buttonMainIntent);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                requestNewInterstitialAd();
                startActivity(buttonMainIntent);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Clears the stored ad once it is on screen so it is not shown twice; until a
                // reload succeeds, the quiz button navigates directly.
                sInterstitial = null;
            }
        });
    }

    /**
     * Asynchronous: the outcome reaches sInterstitial only through the callback, so nothing here
     * waits for it.
     */
    private void requestNewInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ads_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        sInterstitial = interstitialAd;
                        attachInterstitialCallback();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, sending the completion listener
                        // down its direct-navigation branch.
                        sInterstitial = null;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Setting the field to null after release lets the onPause that follows a back press skip
        // the already released player.
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying()) Launcher.mp.stop();
            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        // Only a still-playing clip is stopped, but the player is released either way, so no sound
        // continues once the screen is left.
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying()) Launcher.mp.stop();
            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onPause();
    }

}
