/*
 * Shows a lesson page with a banner ad and a quiz button leading to Exercise15. A tap shakes the
 * button and plays a sound through Launcher.mp, the shared player. When the sound ends, a
 * preloaded interstitial is shown if sInterstitial holds one, and otherwise the exercise opens
 * right away. Each dismissal or failed show of an ad triggers a new load.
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

public class Lesson15 extends AppCompatActivity {

    Animation shake;
    /**
     * Either the loaded interstitial or null. It is nulled once an ad has shown, so the completion
     * listener will not show that ad again.
     */
    InterstitialAd sInterstitial;
    /**
     * Kept as a field so the later ad callbacks can open the same exercise the tap chose.
     */
    Intent buttonMainIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Needed before setting bar colours, which have no effect unless the window draws the
        // system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_lesson15);
        AdView mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        shake= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        // Loading begins at creation, giving the ad time to arrive before the first tap's sound
        // ends. Until the asynchronous load succeeds, sInterstitial is null.
        requestNewInterstitialAd();
        View quiz = findViewById(R.id.Page_Quiz);
        quiz.setOnClickListener(view -> {
            quiz.startAnimation(shake);
            buttonMainIntent =new Intent(Lesson15.this, Exercise15.class);
            // Releases any earlier player first, so repeated taps keep only one player in
            // Launcher.mp.
            if(Launcher.mp !=null){
                Launcher.mp.release();
            }
            Launcher.mp = MediaPlayer.create(Lesson15.this, R.raw.exame);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();
            // Navigation waits for the sound to finish. With no loaded ad the exercise opens at
            // once; otherwise it opens when the ad is dismissed or fails to show.
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                    if (sInterstitial != null) {
                        sInterstitial.show(Lesson15.this);
                        attachInterstitialCallback();
                        } else {
                        startActivity(buttonMainIntent);
                        }
            });
        });
    }

    /**
     * Dismissal and failure to show both reload an ad and open the exercise, so the user is never
     * stuck on the ad. A successful show only clears sInterstitial.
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
                sInterstitial=null;
            }
        });
    }
    /**
     * Each call runs one asynchronous load. A loaded ad is saved and gets its full-screen callback
     * at once; a failed load sets sInterstitial to null, so the following completion opens the
     * exercise directly.
     */
    private void requestNewInterstitialAd(){
        AdRequest adRequest=new AdRequest.Builder().build();
        InterstitialAd.load(Lesson15.this,getResources().getString(R.string.interstitial_ads_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        sInterstitial=interstitialAd;
                        attachInterstitialCallback();
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        sInterstitial=null;
                    }
                });
    }

    @Override
    public void onBackPressed(){
        // Stops playback and releases the shared player before going back, nulling Launcher.mp so
        // no released player is reused.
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
        // The same release runs on every pause, including when the exercise is started over this
        // screen.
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
