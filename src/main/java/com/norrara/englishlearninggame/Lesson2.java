/*
 * Runs a lesson screen with 52 sound buttons and one quiz button. All of them share the static mp
 * imported from Launcher, which this code fills with MediaPlayer instances. Each sound button
 * shakes, releases whatever player mp holds, and plays its own raw clip through a new player. The
 * quiz button plays R.raw.exame, and when that clip finishes it either shows a preloaded
 * interstitial ad and opens Exercise2 after the ad closes, or opens Exercise2 directly. An ad is
 * requested in onCreate and again after each dismissal or failed show, and sInterstitial holds the
 * ready ad in between; leaving the screen by back or pause stops and releases the player.
 */
package com.norrara.englishlearninggame;

import static com.norrara.englishlearninggame.Launcher.mp;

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
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Every click handler here writes to the same mp and releases the previous player before creating
 * the next, so at most one clip from this screen plays at a time.
 */
public class Lesson2 extends AppCompatActivity {
    /**
     * One Animation instance, loaded once in onCreate and passed to startAnimation by all 53
     * buttons.
     */
    Animation shake;
    /**
     * Holds a loaded ad ready to show. It is null before the first load completes, after a failed
     * load, and from the moment an ad is shown. The quiz completion listener checks it to choose
     * between showing the ad and opening Exercise2 directly.
     */
    InterstitialAd sInterstitial;
    /**
     * Built on each quiz press and kept in a field because the ad callbacks start Exercise2 with
     * it later. Those callbacks only fire for an ad shown from the quiz listener, so this is
     * always set by the time they use it.
     */
    Intent buttonMainIntent;
    /**
     * Sets up the window, loads the shake animation, starts the first ad request and wires all 53
     * click listeners. No audio plays until a button is pressed.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // The status and navigation bar colours set below only take effect when the window draws
        // the system bar backgrounds itself, which this flag enables.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        // Keeps the screen from timing out while this window is visible, including between
        // presses.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_lesson2);
        // Loaded after setContentView and before any listener is attached, so shake is already set
        // when the first click arrives.
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        // Loading is asynchronous, so sInterstitial stays null until onAdLoaded runs. A quiz clip
        // that finishes before then goes straight to Exercise2.
        requestNewInterstitialAd();

        // Each Page_N view gets its own listener. Odd page 2k-1 plays the two-letter raw name and
        // even page 2k the three-letter one: for k=13, Page_25 plays R.raw.mm and Page_26 plays
        // R.raw.mmm, ending with Page_52 and R.raw.zzz.
        View button_Page_1 = findViewById(R.id.Page_1);
        button_Page_1.setOnClickListener(v -> {
            button_Page_1.startAnimation(shake);
            // Releasing the old player first frees it and stops its clip, so quick presses never
            // stack sounds. After onPause or onBackPressed mp is null, and this check skips the
            // release.
            if (mp != null) {
                mp.release();
            }
            // create returns a player already prepared for the clip, so start can follow without a
            // separate prepare call. The new player replaces the released one in mp, where the
            // next press, back or pause will find and release it.
            mp = MediaPlayer.create(this, R.raw.aa);
            // The player is not released when its clip ends. It stays in mp until another press, a
            // back press or onPause releases it.
            mp.seekTo(0);
            mp.start();

        });
        // Page_2 through Page_52 repeat the Page_1 steps exactly, differing only in view id and
        // raw clip. A change to the step order has to be made in all 52 listeners to keep them
        // alike.
        View button_Page_2 = findViewById(R.id.Page_2);
        button_Page_2.setOnClickListener(v -> {
            button_Page_2.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.aaa);
            mp.seekTo(0);
            mp.start();

        });
        View button_Page_3 = findViewById(R.id.Page_3);
        button_Page_3.setOnClickListener(v -> {
            button_Page_3.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.bb);
            mp.seekTo(0);
            mp.start();

        });
        View button_Page_4 = findViewById(R.id.Page_4);
        button_Page_4.setOnClickListener(v -> {
            button_Page_4.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.bbb);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_5 = findViewById(R.id.Page_5);
        button_Page_5.setOnClickListener(v -> {
            button_Page_5.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.cc);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_6 = findViewById(R.id.Page_6);
        button_Page_6.setOnClickListener(v -> {
            button_Page_6.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.ccc);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_7 = findViewById(R.id.Page_7);
        button_Page_7.setOnClickListener(v -> {
            button_Page_7.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.dd);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_8 = findViewById(R.id.Page_8);
        button_Page_8.setOnClickListener(v -> {
            button_Page_8.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.ddd);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_9 = findViewById(R.id.Page_9);
        button_Page_9.setOnClickListener(v -> {
            button_Page_9.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.ee);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_10 = findViewById(R.id.Page_10);
        button_Page_10.setOnClickListener(v -> {
            button_Page_10.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.eee);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_11 = findViewById(R.id.Page_11);
        button_Page_11.setOnClickListener(v -> {
            button_Page_11.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.ff);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_12 = findViewById(R.id.Page_12);
        button_Page_12.setOnClickListener(v -> {
            button_Page_12.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.fff);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_13 = findViewById(R.id.Page_13);
        button_Page_13.setOnClickListener(v -> {
            button_Page_13.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.gg);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_14 = findViewById(R.id.Page_14);
        button_Page_14.setOnClickListener(v -> {
            button_Page_14.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.ggg);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_15 = findViewById(R.id.Page_15);
        button_Page_15.setOnClickListener(v -> {
            button_Page_15.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.hh);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_16 = findViewById(R.id.Page_16);
        button_Page_16.setOnClickListener(v -> {
            button_Page_16.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.hhh);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_17 = findViewById(R.id.Page_17);
        button_Page_17.setOnClickListener(v -> {
            button_Page_17.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.ii);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_18 = findViewById(R.id.Page_18);
        button_Page_18.setOnClickListener(v -> {
            button_Page_18.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.iii);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_19 = findViewById(R.id.Page_19);
        button_Page_19.setOnClickListener(v -> {
            button_Page_19.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.jj);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_20 = findViewById(R.id.Page_20);
        button_Page_20.setOnClickListener(v -> {
            button_Page_20.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.jjj);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_21 = findViewById(R.id.Page_21);
        button_Page_21.setOnClickListener(v -> {
            button_Page_21.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.kk);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_22 = findViewById(R.id.Page_22);
        button_Page_22.setOnClickListener(v -> {
            button_Page_22.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.kkk);
            mp.seekTo(0);
            mp.start();
        });
        // Like every sound listener, this one leaves sInterstitial and buttonMainIntent alone.
        // Only the quiz button leads to an ad or to Exercise2.
        View button_Page_23 = findViewById(R.id.Page_23);
        button_Page_23.setOnClickListener(v -> {
            button_Page_23.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.ll);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_24 = findViewById(R.id.Page_24);
        button_Page_24.setOnClickListener(v -> {
            button_Page_24.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.lll);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_25 = findViewById(R.id.Page_25);
        button_Page_25.setOnClickListener(v -> {
            button_Page_25.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.mm);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_26 = findViewById(R.id.Page_26);
        button_Page_26.setOnClickListener(v -> {
            button_Page_26.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.mmm);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_27 = findViewById(R.id.Page_27);
        button_Page_27.setOnClickListener(v -> {
            button_Page_27.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.nn);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_28 = findViewById(R.id.Page_28);
        button_Page_28.setOnClickListener(v -> {
            button_Page_28.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.nnn);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_29 = findViewById(R.id.Page_29);
        button_Page_29.setOnClickListener(v -> {
            button_Page_29.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.oo);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_30 = findViewById(R.id.Page_30);
        button_Page_30.setOnClickListener(v -> {
            button_Page_30.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.ooo);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_31 = findViewById(R.id.Page_31);
        button_Page_31.setOnClickListener(v -> {
            button_Page_31.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.pp);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_32 = findViewById(R.id.Page_32);
        button_Page_32.setOnClickListener(v -> {
            button_Page_32.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.ppp);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_33 = findViewById(R.id.Page_33);
        button_Page_33.setOnClickListener(v -> {
            button_Page_33.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.qq);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_34 = findViewById(R.id.Page_34);
        button_Page_34.setOnClickListener(v -> {
            button_Page_34.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.qqq);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_35 = findViewById(R.id.Page_35);
        button_Page_35.setOnClickListener(v -> {
            button_Page_35.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.rr);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_36 = findViewById(R.id.Page_36);
        button_Page_36.setOnClickListener(v -> {
            button_Page_36.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.rrr);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_37 = findViewById(R.id.Page_37);
        button_Page_37.setOnClickListener(v -> {
            button_Page_37.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.ss);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_38 = findViewById(R.id.Page_38);
        button_Page_38.setOnClickListener(v -> {
            button_Page_38.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.sss);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_39 = findViewById(R.id.Page_39);
        button_Page_39.setOnClickListener(v -> {
            button_Page_39.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.tt);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_40 = findViewById(R.id.Page_40);
        button_Page_40.setOnClickListener(v -> {
            button_Page_40.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.ttt);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_41 = findViewById(R.id.Page_41);
        button_Page_41.setOnClickListener(v -> {
            button_Page_41.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.uu);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_42 = findViewById(R.id.Page_42);
        button_Page_42.setOnClickListener(v -> {
            button_Page_42.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.uuu);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_43 = findViewById(R.id.Page_43);
        button_Page_43.setOnClickListener(v -> {
            button_Page_43.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.vv);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_44 = findViewById(R.id.Page_44);
        button_Page_44.setOnClickListener(v -> {
            button_Page_44.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.vvv);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_45 = findViewById(R.id.Page_45);
        button_Page_45.setOnClickListener(v -> {
            button_Page_45.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.ww);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_46 = findViewById(R.id.Page_46);
        button_Page_46.setOnClickListener(v -> {
            button_Page_46.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.www);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_47 = findViewById(R.id.Page_47);
        button_Page_47.setOnClickListener(v -> {
            button_Page_47.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.xx);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_48 = findViewById(R.id.Page_48);
        button_Page_48.setOnClickListener(v -> {
            button_Page_48.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.xxx);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_49 = findViewById(R.id.Page_49);
        button_Page_49.setOnClickListener(v -> {
            button_Page_49.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.yy);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_50 = findViewById(R.id.Page_50);
        button_Page_50.setOnClickListener(v -> {
            button_Page_50.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.yyy);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_51 = findViewById(R.id.Page_51);
        button_Page_51.setOnClickListener(v -> {
            button_Page_51.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.zz);
            mp.seekTo(0);
            mp.start();
        });
        View button_Page_52 = findViewById(R.id.Page_52);
        button_Page_52.setOnClickListener(v -> {
            button_Page_52.startAnimation(shake);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, R.raw.zzz);
            mp.seekTo(0);
            mp.start();
        });
        // Quiz button: unlike the sound buttons it moves on to Exercise2, but only after its own
        // clip, R.raw.exame, has finished playing.
        View button_Page_Quiz = findViewById(R.id.Page_Quiz);
        button_Page_Quiz.setOnClickListener(v -> {
            button_Page_Quiz.startAnimation(shake);
            buttonMainIntent = new Intent(Lesson2.this, Exercise2.class);
            if (mp !=null) {
                mp.release();

            }
            // This clip replaces any sound-button player in mp, so a clip still playing from
            // another button is cut off before this one starts.
            mp=MediaPlayer.create(this,R.raw.exame);
            mp.seekTo(0);
            mp.start();
            // The lambda parameter is also named mp and shadows the static field inside the
            // listener, though the body uses neither. If the player is released before the clip
            // ends, by another button press, a back press or onPause, this listener does not run
            // and Exercise2 is not opened.
            mp.setOnCompletionListener(mp -> {
                // With a loaded ad, the ad is shown first and Exercise2 starts once it is
                // dismissed or fails to show. With no ad, Exercise2 starts straight away, so the quiz never waits
                // on ad loading.
                if (sInterstitial != null) {
                    sInterstitial.show(Lesson2.this);
                    attachInterstitialCallback();
                } else {
                    // No ad is ready because it is still loading, its load failed, or it was
                    // already shown and not yet replaced. Exercise2 opens immediately.
                    startActivity(buttonMainIntent);
                }
            });
        });
    }
    /**
     * Sets the show-time callback on the ad held in sInterstitial, so that field must be non-null
     * when this is called. It is called from onAdLoaded and from the quiz listener after show.
     * Both outcomes that end an ad request a fresh ad before opening Exercise2, so a later quiz
     * can have an ad ready if that load succeeds.
     */
    private void attachInterstitialCallback() {
        sInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The new request starts before Exercise2 opens, so a load is under way while the
                // quiz runs. Its result reaches sInterstitial whenever onAdLoaded fires.
                requestNewInterstitialAd();
                startActivity(buttonMainIntent);
            }

            // An ad that fails to show is replaced by a new request, and Exercise2 starts at once.
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                requestNewInterstitialAd();
                startActivity(buttonMainIntent);
            }

            // Clearing the field marks the ad as used, so a later quiz completion never tries to
            // show the same ad twice. The ad object still holds this callback, so its dismiss
            // event still arrives after the field is null.
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                sInterstitial = null;
            }
        });
    }
    /**
     * Starts an asynchronous interstitial load using the interstitial_ads_unit_id string resource
     * and a default AdRequest. It returns at once and reports through the callback below, which is
     * the only place a loaded ad is stored in sInterstitial.
     */
    private void requestNewInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        InterstitialAd.load(this,getResources().getString(R.string.interstitial_ads_unit_id),adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Storing the ad and attaching its callback in one step means any ad the quiz
                // listener can show already has the dismiss and failure handlers that open
                // Exercise2.
                sInterstitial = interstitialAd;
                attachInterstitialCallback();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // sInterstitial stays null until a later request succeeds. Requests are made only
                // in onCreate and after an ad closes or fails to show, so until then the quiz
                // opens Exercise2 directly.
                sInterstitial = null;
            }
        });
    }
    /**
     * Stops and frees the shared player before the default back handling runs, so a clip from this
     * screen does not keep playing after leaving it.
     */
    @Override
    public void onBackPressed() {
        if (mp != null) {
            // stop is only called on a player that is still playing, and release follows either
            // way. Setting mp to null lets the click handlers and onPause skip the already
            // released object.
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
            mp = null;
        }
        super.onBackPressed();
    }

    /**
     * Runs whenever the activity leaves the foreground, including when Exercise2 opens over it, so
     * any clip from this screen stops then. After a back press this runs too, but mp is already
     * null by that point.
     */
    @Override
    protected void onPause() {
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
            mp = null;
        }
        super.onPause();
    }

}
