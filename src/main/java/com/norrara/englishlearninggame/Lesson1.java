/*
 * Plays a short audio clip for each of 27 tappable page views. A quiz button opens Exercise1, with
 * an interstitial ad shown in between when one has loaded. All playback goes through the single
 * static player Launcher.mp, so each tap releases whatever it held and replaces it, and onPause
 * and onBackPressed stop and release it. An interstitial is requested in onCreate and kept in
 * sInterstitial, and the quiz cue's completion listener reads that field to choose between showing
 * the ad and starting the exercise at once. The ad callbacks request the next ad before
 * navigating.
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
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Lesson1 extends AppCompatActivity {

    /**
     * One animation instance, loaded once in onCreate and started on whichever view was tapped;
     * every click handler here shares it.
     */
    Animation shake;
    //For intertistial Ads
    InterstitialAd sInterstitial;
    /**
     * Built by the quiz click handler and read later by the completion listener and the ad
     * callbacks, so it has to be assigned before any of those run; it stays null until the quiz
     * button is first tapped.
     */
    Intent buttonMainIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status and navigation bars with the same fixed colour; the
        // draw-system-bar-backgrounds flag is what lets the window paint those bars itself.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        //Keep the screen on
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Inflated before any findViewById call below, which would otherwise search an empty
        // content view.
        setContentView(R.layout.activity_lesson1);

        //Loading the animation
        shake = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shake);

        // Clips are assigned in reversed order inside each run of three pages: page 3k+1 plays
        // clip 3k+3, page 3k+2 plays 3k+2 and page 3k+3 plays 3k+1. For example, Page_1 plays z3,
        // Page_4 plays z6 and Page_27 plays z25.
        View Page_1 = findViewById(R.id.Page_1);
        // Starts the asynchronous interstitial load right away so an ad may be ready by the time
        // the quiz cue finishes; sInterstitial stays null until the load callback fires.
        requestNewInterstitialAd();
        // Each page handler follows the same steps: shake the tapped view, release the clip the
        // shared player already holds, then create, rewind and start the clip for this page.
        Page_1.setOnClickListener(view -> {

            Page_1.startAnimation(shake);

            // Releasing the previous clip makes a new tap cut off the old sound instead of
            // overlapping it; the null check covers the first tap and the state left after onPause
            // or onBackPressed cleared the field.
            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            // MediaPlayer.create hands back a player that is already prepared, which is why start
            // can follow without a separate prepare step.
            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z3);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_2 = findViewById(R.id.Page_2);
        Page_2.setOnClickListener(view -> {

            Page_2.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z2);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_3 = findViewById(R.id.Page_3);
        Page_3.setOnClickListener(view -> {

            Page_3.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z1);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_4 = findViewById(R.id.Page_4);
        Page_4.setOnClickListener(view -> {

            Page_4.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z6);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });
        View Page_5 = findViewById(R.id.Page_5);
        Page_5.setOnClickListener(view -> {

            Page_5.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z5);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });
        View Page_6 = findViewById(R.id.Page_6);
        Page_6.setOnClickListener(view -> {

            Page_6.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z4);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });
        View Page_7 = findViewById(R.id.Page_7);
        Page_7.setOnClickListener(view -> {

            Page_7.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z9);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_8 = findViewById(R.id.Page_8);
        Page_8.setOnClickListener(view -> {

            Page_8.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z8);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_9 = findViewById(R.id.Page_9);
        Page_9.setOnClickListener(view -> {

            Page_9.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z7);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });


        View Page_10 = findViewById(R.id.Page_10);
        Page_10.setOnClickListener(view -> {

            Page_10.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z12);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_11 = findViewById(R.id.Page_11);
        Page_11.setOnClickListener(view -> {

            Page_11.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z11);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_12 = findViewById(R.id.Page_12);
        Page_12.setOnClickListener(view -> {

            Page_12.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z10);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_13 = findViewById(R.id.Page_13);
        Page_13.setOnClickListener(view -> {

            Page_13.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z15);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_14 = findViewById(R.id.Page_14);
        Page_14.setOnClickListener(view -> {

            Page_14.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z14);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_15 = findViewById(R.id.Page_15);
        Page_15.setOnClickListener(view -> {

            Page_15.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z13);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_16 = findViewById(R.id.Page_16);
        Page_16.setOnClickListener(view -> {

            Page_16.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z18);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_17 = findViewById(R.id.Page_17);
        Page_17.setOnClickListener(view -> {

            Page_17.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z17);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_18 = findViewById(R.id.Page_18);
        Page_18.setOnClickListener(view -> {

            Page_18.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z16);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_19 = findViewById(R.id.Page_19);
        Page_19.setOnClickListener(view -> {

            Page_19.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z21);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_20 = findViewById(R.id.Page_20);
        Page_20.setOnClickListener(view -> {

            Page_20.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z20);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_21 = findViewById(R.id.Page_21);
        Page_21.setOnClickListener(view -> {

            Page_21.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z19);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_22 = findViewById(R.id.Page_22);
        Page_22.setOnClickListener(view -> {

            Page_22.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z24);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_23 = findViewById(R.id.Page_23);
        Page_23.setOnClickListener(view -> {

            Page_23.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z23);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_24 = findViewById(R.id.Page_24);
        Page_24.setOnClickListener(view -> {

            Page_24.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z22);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_25 = findViewById(R.id.Page_25);
        Page_25.setOnClickListener(view -> {

            Page_25.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z27);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_26 = findViewById(R.id.Page_26);
        Page_26.setOnClickListener(view -> {

            Page_26.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z26);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        View Page_27 = findViewById(R.id.Page_27);
        Page_27.setOnClickListener(view -> {

            Page_27.startAnimation(shake);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.z25);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

        });

        // The quiz button plays the cue clip first and leaves navigation to the cue's completion
        // listener rather than doing it in this handler.
        View Page_Quiz = findViewById(R.id.Page_Quiz);
        Page_Quiz.setOnClickListener(view -> {

            Page_Quiz.startAnimation(shake);
            // Stored in the field rather than a local variable because the ad callbacks in
            // attachInterstitialCallback run later and need the same target.
            buttonMainIntent = new Intent(Lesson1.this, Exercise1.class);

            if (Launcher.mp != null) {
                Launcher.mp.release();
            }

            Launcher.mp = MediaPlayer.create(Lesson1.this, R.raw.exame);
            Launcher.mp.seekTo(0);
            Launcher.mp.start();

            // Chooses the path once the cue has played to its end: with an ad loaded it shows the
            // ad and leaves navigation to the ad callbacks, otherwise it opens the exercise at
            // once.
            Launcher.mp.setOnCompletionListener(mediaPlayer -> {
                if (sInterstitial != null){
                    sInterstitial.show(Lesson1.this);
                    // Sets the same three handlers again on the ad just shown, so its dismissal or
                    // show failure still reloads an ad and starts the exercise.
                    attachInterstitialCallback();
                }
                else {
                    startActivity(buttonMainIntent);
                }
            });

        });

    }

    /**
     * Registers the handlers that finish the ad flow; it dereferences sInterstitial, so callers
     * must make sure the field is non-null at the time of the call.
     */
    private void attachInterstitialCallback(){
        sInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // If the ad cannot be shown, a fresh one is requested and the learner still
                // reaches the exercise, so a broken ad does not block navigation.
                requestNewInterstitialAd();
                startActivity(buttonMainIntent);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // After the learner closes the ad, the next one is requested before leaving, so it
                // can be ready for a later quiz tap on this screen.
                requestNewInterstitialAd();
                startActivity(buttonMainIntent);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Clears the field as soon as the ad is on screen so this instance is not shown a
                // second time; a quiz tap before the reload finishes then goes straight to the
                // exercise.
                sInterstitial = null;
            }
        });
    }

    /**
     * Loads asynchronously and reports only through the callback below, so nothing waits on this
     * call and the outcome shows up solely as the value of sInterstitial.
     */
    private void requestNewInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id is read from a string resource, so switching units needs no code change.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ads_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Stores the ad and attaches its full-screen handlers immediately so they
                        // are in place before any show.
                        sInterstitial = interstitialAd;
                        attachInterstitialCallback();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, which makes the completion listener
                        // take its direct-navigation branch.
                        sInterstitial = null;
                    }
                });
    }

    /**
     * Stops and frees the shared player before the default back handling closes the screen;
     * nulling the field lets the onPause that follows skip the already released player.
     */
    @Override
    public void onBackPressed() {
        if (Launcher.mp != null) {
            // Only a clip that is still playing is stopped; a finished one goes straight to
            // release.
            if (Launcher.mp.isPlaying()) Launcher.mp.stop();
            Launcher.mp.release();
            Launcher.mp = null;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        // Same cleanup as onBackPressed, so leaving the screen by any route, including switching
        // apps or opening the exercise, silences the clip.
        if (Launcher.mp != null) {
            if (Launcher.mp.isPlaying()) Launcher.mp.stop();
            Launcher.mp.release();
            // Nulling the static field tells the next click handler there is nothing left to
            // release.
            Launcher.mp = null;
        }
        super.onPause();
    }

}
