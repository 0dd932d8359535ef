/*
 * Runs the lesson-selection screen of the learning game. There are 28 tappable page views, and
 * each one opens a lesson activity. Page 1 is always open, and every later page opens only when
 * the page before it has a stored rating of 1 to 3 stars. During onCreate the code turns each
 * exercise's static total into a 0 to 3 rating, saves it in this activity's private preferences,
 * and reads the ratings back to choose each page's background and set the unlock flags that the
 * click listeners check when tapped. Every second unlocked tap goes through a loaded interstitial,
 * whose callbacks start the lesson held in the shared mainIntent field and request the next ad; a
 * reset dialog clears flags, stored ratings and totals, and the back key frees the lock-sound
 * player kept in Launcher.mp.
 */
package com.norrara.englishlearninggame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.internal.ContextUtils;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    /**
     * Unlock flags, one per page from page 2 upward. Each starts false in a new instance and is
     * set true only in onCreate, when the page before it has a stored rating of 1, 2 or 3.
     * resetAllButtons is the only code here that sets them back to false. The listener for page N
     * reads unlockPageN when tapped, not when it is attached, so a flag set after the listeners
     * are wired still takes effect.
     */
    public boolean unlockPage2, unlockPage3, unlockPage4, unlockPage5, unlockPage6, unlockPage7, unlockPage8, unlockPage9;
    public boolean unlockPage10, unlockPage11, unlockPage12, unlockPage13, unlockPage14, unlockPage15, unlockPage16, unlockPage17;
    public boolean unlockPage18, unlockPage19, unlockPage20, unlockPage21, unlockPage22, unlockPage23, unlockPage24, unlockPage25;
    public boolean unlockPage26, unlockPage27, unlockPage28, unlockPage29, unlockPage30, unlockPage31, unlockPage32, unlockPage33;
    public boolean unlockPage34, unlockPage35, unlockPage36, unlockPage37, unlockPage38, unlockPage39, unlockPage40, unlockPage41;
    public boolean unlockPage42, unlockPage43, unlockPage44, unlockPage45, unlockPage46, unlockPage47, unlockPage48;
    /**
     * The lesson to open. Each unlocked tap writes it before the ad decision. The interstitial
     * callbacks read it later, when the ad closes or fails to show, so the lesson they start is
     * the one from the most recent unlocked tap.
     */
    private Intent mainIntent;


    /**
     * Views for the lesson buttons, bound in onCreate by their Page_N ids. Their backgrounds carry
     * the lock, unlock and star states. onCreate sets those backgrounds from stored ratings, and
     * resetAllButtons redraws page1 to page28 directly.
     */
    TextView page1, page2, page3, page4, page5, page6, page7, page8, page9;
    TextView page10, page11, page12, page13, page14, page15, page16, page17;
    TextView page18, page19, page20, page21, page22, page23, page24, page25;
    TextView page26, page27, page28, page29, page30, page31, page32, page33;
    TextView page34, page35, page36, page37, page38, page39, page40, page41;
    TextView page42, page43, page44, page45, page46, page47, page48;
    /**
     * Opens the reset confirmation dialog; nothing is cleared until the dialog's positive button
     * is pressed.
     */
    TextView resetAll;

    /**
     * Loaded once in onCreate and reused on every locked tap; starting it again on a view restarts
     * the shake on that view.
     */
    Animation shake;

    /**
     * The ready interstitial, or null when none has loaded yet, the last load failed, or the last
     * ad has already been shown. The listeners test it for null to choose between showing the ad
     * and starting the lesson straight away.
     */
    InterstitialAd sInterstitial;

    /**
     * Counts unlocked taps on all pages together; even values are the taps that try to show an ad.
     * Locked taps leave it unchanged. It is static, so it belongs to the class rather than to one
     * activity instance, but onCreate sets it back to 0 each time the screen is created.
     */
    public static int btnClickCounter;

    /**
     * Builds the whole screen in one pass: window colours and layout, banner ads and the first
     * interstitial request, the 28 click listeners, the write-back of ratings, and then the
     * background and unlock pass. The listeners are attached before the unlock flags are computed;
     * this works because each listener reads its flag only when tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The superclass setup runs first, before the window and the content view are touched.
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        // The status and navigation bar colours set next only take effect while the window draws
        // its own system bar backgrounds, which this flag turns on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80d473"));
        window.setNavigationBarColor(Color.parseColor("#80d473"));
        // Inflates the layout. Every findViewById below depends on this having run first;
        // otherwise no views are found.
        setContentView(R.layout.activity_main);

        // Only the animation resource is needed, so the application context is enough. This one
        // Animation object is shared by every locked page.
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        // Restarts the tap count each time the screen is created. The first unlocked tap
        // afterwards (count 1) opens its lesson directly, and the second (count 2) is the first
        // that may show an ad.
        btnClickCounter = 0;

        // Six banner slots, each found by its own id and given a fresh AdRequest. The loads run on
        // their own and nothing here waits for them.
        AdView mAdView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);

        AdView mAdView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);

        AdView mAdView3= findViewById(R.id.adView3);
        AdRequest adRequest3 = new AdRequest.Builder().build();
        mAdView3.loadAd(adRequest3);

        AdView mAdView4= findViewById(R.id.adView4);
        AdRequest adRequest4 = new AdRequest.Builder().build();
        mAdView4.loadAd(adRequest4);

        AdView mAdView5= findViewById(R.id.adView5);
        AdRequest adRequest5 = new AdRequest.Builder().build();
        mAdView5.loadAd(adRequest5);

        AdView mAdView6= findViewById(R.id.adView6);
        AdRequest adRequest6 = new AdRequest.Builder().build();
        mAdView6.loadAd(adRequest6);

        // Starts loading the first interstitial now, so one may be ready by the second unlocked
        // tap. The result arrives later through the load callback, which fills sInterstitial.
        requestNewInterstitialAd();

        // Every second lesson opened shows an interstitial first, if one is loaded
        page1 = findViewById(R.id.Page_1);
        // Page 1 has no unlock check, so it opens on every tap whatever the stored ratings are,
        // including right after a reset.
        page1.setOnClickListener(view -> {
            // The intent is stored before the ad decision. If an ad is shown, the lesson is
            // started later by the ad callbacks, which read it from this field.
            mainIntent = new Intent(MainActivity.this, Lesson1.class);
            // Incremented before the parity check. With the count at 0 after onCreate, the first
            // tap gives 1 (odd, no ad) and the second gives 2 (even, ad if one is loaded).
            btnClickCounter++;
            if (btnClickCounter % 2 == 0) {
                // An even tap with no loaded ad opens the lesson at once, and that tap still
                // counts. The next chance for an ad is therefore two unlocked taps later: count 2
                // with no ad opens directly, count 3 opens directly, and count 4 tries again.
                if (sInterstitial != null) {
                    // show() only presents the ad. The lesson starts once the ad is dismissed or
                    // fails to show.
                    sInterstitial.show(MainActivity.this);
                } else {
                    // Reached when the count is even but sInterstitial is null, for example while
                    // a load is still in progress, or after the last ad was shown and the field
                    // was cleared.
                    startActivity(mainIntent);
                }
            } else {
                // Odd counts (1, 3, 5 and so on) never look at the ad.
                startActivity(mainIntent);
            }
        });

        page2 = findViewById(R.id.Page_2);
        // Page 2 opens Lesson2 only when the rating pass at the end of onCreate found a stored
        // rating of 1, 2 or 3 for page 1.
        page2.setOnClickListener(view -> {
            if(unlockPage2){
                mainIntent = new Intent(MainActivity.this, Lesson2.class);
                // Only unlocked taps advance the shared counter. A locked tap between two unlocked
                // ones therefore does not change which tap gets the ad.
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }

            }
            else{
                // A locked tap shakes this view and plays the lock sound; it neither counts toward
                // the ad nor opens a lesson.
                page2.startAnimation(shake);
                // A new player is made on each locked tap, after the one before is released,
                // and kept in Launcher.mp, so onBackPressed can stop and release it.
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                // create returns a player already prepared from the raw resource, so start can
                // follow without a separate prepare call.
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                // Rewinds to the beginning before playing; the player here is brand new, so this
                // leaves it at position 0.
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 3 is gated by unlockPage3, which page 2's stored rating sets. For example, a stored
        // 2 for page 2 lets this tap open Lesson3.
        page3 = findViewById(R.id.Page_3);
        page3.setOnClickListener(view -> {
            if(unlockPage3) {
                mainIntent = new Intent(MainActivity.this, Lesson3.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                // The locked branch releases the previous lock-sound player before replacing it.
                // Each locked tap therefore frees the old player instead of leaving it behind when
                // Launcher.mp is overwritten.
                page3.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 4 depends on page 3's rating. A stored 0 for page 3 leaves unlockPage4 false, so
        // tapping here only shakes the view and plays the lock sound.
        page4 = findViewById(R.id.Page_4);
        page4.setOnClickListener(view -> {
            if(unlockPage4) {
                mainIntent = new Intent(MainActivity.this, Lesson4.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                // Same shake object as every other page; reusing it on this view restarts the
                // animation from its first frame.
                page4.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 5 is gated by unlockPage5, which comes from page 4's stored rating. The counter is
        // shared with every other page, so whether this tap shows an ad depends on taps made on
        // other pages too.
        page5 = findViewById(R.id.Page_5);
        page5.setOnClickListener(view -> {
            if(unlockPage5) {
                mainIntent = new Intent(MainActivity.this, Lesson5.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page5.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 6 depends on page 5's rating. Example: unlocked taps on page 1 and then page 6 give
        // counts 1 and 2. The page 6 tap shows the ad if one is loaded, and Lesson6 starts when
        // the ad is dismissed.
        page6 = findViewById(R.id.Page_6);
        page6.setOnClickListener(view -> {
            if(unlockPage6) {
                mainIntent = new Intent(MainActivity.this, Lesson6.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                // Locked page 6 taps leave btnClickCounter and mainIntent as they were, so a
                // pending ad callback still starts the lesson from the last unlocked tap.
                page6.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 7 is gated by unlockPage7, which is set from page 6's stored rating when onCreate
        // reads the preferences back.
        page7 = findViewById(R.id.Page_7);
        page7.setOnClickListener(view -> {
            if(unlockPage7) {
                mainIntent = new Intent(MainActivity.this, Lesson7.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page7.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 8 opens Lesson8 once page 7 holds a rating of 1, 2 or 3. A page 7 rating of 0 keeps
        // it locked.
        page8 = findViewById(R.id.Page_8);
        page8.setOnClickListener(view -> {
            if(unlockPage8) {
                mainIntent = new Intent(MainActivity.this, Lesson8.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page8.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 9 depends on page 8's rating. It takes the same unlocked path as the pages above,
        // with Lesson9 as the target.
        page9 = findViewById(R.id.Page_9);
        page9.setOnClickListener(view -> {
            if(unlockPage9) {
                mainIntent = new Intent(MainActivity.this, Lesson9.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page9.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 10 needs unlockPage10, which is set from page 9's stored rating in the pass at the
        // end of onCreate.
        page10 = findViewById(R.id.Page_10);
        page10.setOnClickListener(view -> {
            if(unlockPage10) {
                mainIntent = new Intent(MainActivity.this, Lesson10.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page10.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 11 depends on page 10's rating. After resetAllButtons this flag stays false until
        // onCreate runs again and finds a rating of 1 to 3 for page 10.
        page11 = findViewById(R.id.Page_11);
        page11.setOnClickListener(view -> {
            if(unlockPage11) {
                mainIntent = new Intent(MainActivity.this, Lesson11.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page11.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 12 depends on page 11's rating. Example: unlocked taps on pages 1, 11 and 12 give
        // counts 1, 2 and 3, so the page 12 tap opens Lesson12 directly whatever the ad state.
        page12 = findViewById(R.id.Page_12);
        page12.setOnClickListener(view -> {
            if(unlockPage12) {
                mainIntent = new Intent(MainActivity.this, Lesson12.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page12.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 13 opens Lesson13, gated by the stored rating of page 12.
        page13 = findViewById(R.id.Page_13);
        page13.setOnClickListener(view -> {
            if(unlockPage13) {
                mainIntent = new Intent(MainActivity.this, Lesson13.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page13.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 14 is gated by unlockPage14, which comes from page 13's rating. A locked tap here
        // releases any lock-sound player left by an earlier locked tap on any page before it plays
        // a new one.
        page14 = findViewById(R.id.Page_14);
        page14.setOnClickListener(view -> {
            if(unlockPage14) {
                mainIntent = new Intent(MainActivity.this, Lesson14.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page14.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 15 opens Lesson15 once page 14 holds a rating of 1 to 3.
        page15 = findViewById(R.id.Page_15);
        page15.setOnClickListener(view -> {
            if(unlockPage15) {
                mainIntent = new Intent(MainActivity.this, Lesson15.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page15.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 16 depends on page 15's rating. On an even-count tap with an ad loaded, starting
        // Lesson16 is left to the dismiss or show-failure callback.
        page16 = findViewById(R.id.Page_16);
        page16.setOnClickListener(view -> {
            if(unlockPage16) {
                mainIntent = new Intent(MainActivity.this, Lesson16.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page16.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 17 is gated by unlockPage17, which is set from page 16's stored rating.
        page17= findViewById(R.id.Page_17);
        page17.setOnClickListener(view -> {
            if(unlockPage17) {
                mainIntent = new Intent(MainActivity.this, Lesson17.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page17.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 18 opens Lesson18 when page 17's stored rating is 1, 2 or 3.
        page18 = findViewById(R.id.Page_18);
        page18.setOnClickListener(view -> {
            if(unlockPage18) {
                mainIntent = new Intent(MainActivity.this, Lesson18.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page18.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 19 depends on page 18's rating. Example: a page 18 total of 8 stores 2, which
        // unlocks this page the next time onCreate runs.
        page19 = findViewById(R.id.Page_19);
        page19.setOnClickListener(view -> {
            if(unlockPage19) {
                mainIntent = new Intent(MainActivity.this, Lesson19.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page19.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 20 is gated by the stored rating of page 19; the locked branch below uses the
        // shared shake and the shared lock-sound player.
        page20 = findViewById(R.id.Page_20);
        page20.setOnClickListener(view -> {
            if(unlockPage20) {
                mainIntent = new Intent(MainActivity.this, Lesson20.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page20.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 21 opens Lesson21 when unlockPage21 is true, that is, when page 20's stored rating
        // is 1 to 3.
        page21 = findViewById(R.id.Page_21);
        page21.setOnClickListener(view -> {
            if(unlockPage21) {
                mainIntent = new Intent(MainActivity.this, Lesson21.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page21.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 22 depends on page 21's rating. A page 21 total of exactly 1 stores 0 and keeps
        // this page locked.
        page22 = findViewById(R.id.Page_22);
        page22.setOnClickListener(view -> {
            if(unlockPage22) {
                mainIntent = new Intent(MainActivity.this, Lesson22.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page22.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 23 is gated by page 22's stored rating.
        page23 = findViewById(R.id.Page_23);
        page23.setOnClickListener(view -> {
            if(unlockPage23) {
                mainIntent = new Intent(MainActivity.this, Lesson23.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page23.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 24 opens Lesson24 once page 23 holds a rating. With no stored value, page 23 reads
        // as 100 and this page stays locked.
        page24 = findViewById(R.id.Page_24);
        page24.setOnClickListener(view -> {
            if(unlockPage24) {
                mainIntent = new Intent(MainActivity.this, Lesson24.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page24.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 25 is gated by page 24's stored rating.
        page25 = findViewById(R.id.Page_25);
        page25.setOnClickListener(view -> {
            if(unlockPage25) {
                mainIntent = new Intent(MainActivity.this, Lesson25.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page25.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 26 opens Lesson26 when page 25's stored rating is 1, 2 or 3.
        page26 = findViewById(R.id.Page_26);
        page26.setOnClickListener(view -> {
            if(unlockPage26) {
                mainIntent = new Intent(MainActivity.this, Lesson26.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page26.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 27 is gated by page 26's stored rating.
        page27 = findViewById(R.id.Page_27);
        page27.setOnClickListener(view -> {
            if(unlockPage27) {
                mainIntent = new Intent(MainActivity.this, Lesson27.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page27.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // Page 28 is the last page given a listener here, gated by page 27's stored rating.
        page28 = findViewById(R.id.Page_28);
        page28.setOnClickListener(view -> {
            if(unlockPage28) {
                mainIntent = new Intent(MainActivity.this, Lesson28.class);
                btnClickCounter++;
                if (btnClickCounter % 2 == 0) {
                    if (sInterstitial != null) {
                        sInterstitial.show(MainActivity.this);
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    startActivity(mainIntent);
                }
            }
            else{
                page28.startAnimation(shake);
                if (Launcher.mp != null) {
                    Launcher.mp.release();
                }
                Launcher.mp = MediaPlayer.create(MainActivity.this, R.raw.button_lock);
                Launcher.mp.seekTo(0);
                Launcher.mp.start();
            }
        });

        // The reset view only asks for confirmation; resetAllButtons runs from the dialog's
        // positive button, not from this tap.
        resetAll = findViewById(R.id.resetAll);
        resetAll.setOnClickListener(view -> AlertDialoge());


        // Store the star rating (0-3) earned in each exercise
        SharedPreferences sharedPref = Objects.requireNonNull(ContextUtils.getActivity(MainActivity.this)).getPreferences(Context.MODE_PRIVATE);
        // Three stars for a total of 10 or more; for example, 12 stores 3 under page 1's key. The
        // totals are static fields read on every onCreate, so the latest total decides: a later
        // total of 5 after an earlier 3-star run stores 1.
        if(Exercise1.totalMarks1 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_1), 3);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background. The getInt reads later in this method therefore already see this value.
            editor.apply();
        }
        // Exercise 2 follows the same rule; a total of exactly 10 meets the 10-or-more bound and
        // stores 3.
        if(Exercise2.totalMarks2 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_2), 3);
            editor.apply();
        }
        // Exercise 3: a total of 15 stores 3 under its own key.
        if(Exercise3.totalMarks3 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_3), 3);
            editor.apply();
        }
        // Exercise 4: 3 stars for 10 or more. Each block opens its own editor, so a write for one
        // exercise never depends on another block.
        if(Exercise4.totalMarks4 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_4), 3);
            editor.apply();
        }
        if(Exercise5.totalMarks5 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_5), 3);
            editor.apply();
        }
        if(Exercise6.totalMarks6 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_6), 3);
            editor.apply();
        }
        if(Exercise7.totalMarks7 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_7), 3);
            editor.apply();
        }
        // Exercise 8: a total of 10 or more stores 3, which later unlocks page 9.
        if(Exercise8.totalMarks8 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_8), 3);
            editor.apply();
        }
        if(Exercise9.totalMarks9 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_9), 3);
            editor.apply();
        }
        if(Exercise10.totalMarks10 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_10), 3);
            editor.apply();
        }
        if(Exercise11.totalMarks11 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_11), 3);
            editor.apply();
        }
        if(Exercise12.totalMarks12 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_12), 3);
            editor.apply();
        }
        if(Exercise13.totalMarks13 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_13), 3);
            editor.apply();
        }
        // Exercise 14: 3 stars once the total reaches 10.
        if(Exercise14.totalMarks14 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_14), 3);
            editor.apply();
        }
        if(Exercise15.totalMarks15 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_15), 3);
            editor.apply();
        }
        if(Exercise16.totalMarks16 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_16), 3);
            editor.apply();
        }
        if(Exercise17.totalMarks17 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_17), 3);
            editor.apply();
        }
        if(Exercise18.totalMarks18 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_18), 3);
            editor.apply();
        }
        if(Exercise19.totalMarks19 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_19), 3);
            editor.apply();
        }
        // Exercise 20: a total of 11 stores 3.
        if(Exercise20.totalMarks20 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_20), 3);
            editor.apply();
        }
        if(Exercise21.totalMarks21 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_21), 3);
            editor.apply();
        }
        if(Exercise22.totalMarks22 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_22), 3);
            editor.apply();
        }
        if(Exercise23.totalMarks23 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_23), 3);
            editor.apply();
        }
        if(Exercise24.totalMarks24 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_24), 3);
            editor.apply();
        }
        if(Exercise25.totalMarks25 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_25), 3);
            editor.apply();
        }
        if(Exercise26.totalMarks26 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_26), 3);
            editor.apply();
        }
        if(Exercise27.totalMarks27 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_27), 3);
            editor.apply();
        }
        // Exercise 28: the last of the 3-star checks; the 2-star group follows.
        if(Exercise28.totalMarks28 >= 10)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_28), 3);
            editor.apply();
        }
        // Two stars for totals of 7 and 8. The ranges of the 3-star and 2-star groups don't
        // overlap, so the order between these two groups does not matter; for example, a total of
        // 8 stores 2.
        if(Exercise1.totalMarks1 >= 7 && Exercise1.totalMarks1 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_1), 2);
            editor.apply();
        }
        // Exercise 2: a total of 7 meets the lower bound and stores 2.
        if(Exercise2.totalMarks2 >= 7 && Exercise2.totalMarks2 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_2), 2);
            editor.apply();
        }
        if(Exercise3.totalMarks3 >= 7 && Exercise3.totalMarks3 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_3), 2);
            editor.apply();
        }
        if(Exercise4.totalMarks4 >= 7 && Exercise4.totalMarks4 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_4), 2);
            editor.apply();
        }
        if(Exercise5.totalMarks5 >= 7 && Exercise5.totalMarks5 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_5), 2);
            editor.apply();
        }
        if(Exercise6.totalMarks6 >= 7 && Exercise6.totalMarks6 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_6), 2);
            editor.apply();
        }
        if(Exercise7.totalMarks7 >= 7 && Exercise7.totalMarks7 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_7), 2);
            editor.apply();
        }
        if(Exercise8.totalMarks8 >= 7 && Exercise8.totalMarks8 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_8), 2);
            editor.apply();
        }
        // Exercise 9: 2 stars for totals 7 and 8, which later unlocks page 10.
        if(Exercise9.totalMarks9 >= 7 && Exercise9.totalMarks9 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_9), 2);
            editor.apply();
        }
        if(Exercise10.totalMarks10 >= 7 && Exercise10.totalMarks10 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_10), 2);
            editor.apply();
        }
        if(Exercise11.totalMarks11 >= 7 && Exercise11.totalMarks11 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_11), 2);
            editor.apply();
        }
        if(Exercise12.totalMarks12 >= 7 && Exercise12.totalMarks12 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_12), 2);
            editor.apply();
        }
        if(Exercise13.totalMarks13 >= 7 && Exercise13.totalMarks13 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_13), 2);
            editor.apply();
        }
        if(Exercise14.totalMarks14 >= 7 && Exercise14.totalMarks14 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_14), 2);
            editor.apply();
        }
        if(Exercise15.totalMarks15 >= 7 && Exercise15.totalMarks15 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_15), 2);
            editor.apply();
        }
        if(Exercise16.totalMarks16 >= 7 && Exercise16.totalMarks16 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_16), 2);
            editor.apply();
        }
        if(Exercise17.totalMarks17 >= 7 && Exercise17.totalMarks17 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_17), 2);
            editor.apply();
        }
        // Exercise 18: a total of 8 stores 2.
        if(Exercise18.totalMarks18 >= 7 && Exercise18.totalMarks18 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_18), 2);
            editor.apply();
        }
        if(Exercise19.totalMarks19 >= 7 && Exercise19.totalMarks19 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_19), 2);
            editor.apply();
        }
        if(Exercise20.totalMarks20 >= 7 && Exercise20.totalMarks20 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_20), 2);
            editor.apply();
        }
        if(Exercise21.totalMarks21 >= 7 && Exercise21.totalMarks21 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_21), 2);
            editor.apply();
        }
        if(Exercise22.totalMarks22 >= 7 && Exercise22.totalMarks22 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_22), 2);
            editor.apply();
        }
        if(Exercise23.totalMarks23 >= 7 && Exercise23.totalMarks23 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_23), 2);
            editor.apply();
        }
        if(Exercise24.totalMarks24 >= 7 && Exercise24.totalMarks24 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_24), 2);
            editor.apply();
        }
        if(Exercise25.totalMarks25 >= 7 && Exercise25.totalMarks25 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_25), 2);
            editor.apply();
        }
        if(Exercise26.totalMarks26 >= 7 && Exercise26.totalMarks26 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_26), 2);
            editor.apply();
        }
        if(Exercise27.totalMarks27 >= 7 && Exercise27.totalMarks27 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_27), 2);
            editor.apply();
        }
        // Exercise 28: the last 2-star check.
        if(Exercise28.totalMarks28 >= 7 && Exercise28.totalMarks28 < 9)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_28), 2);
            editor.apply();
        }
        // One star for totals 1 to 6; for example, 4 stores 1. Totals of 0 or below, such as the
        // -1 that resetAllButtons sets, match no group at all, so nothing is written and the
        // stored value stays as it was.
        if(Exercise1.totalMarks1 >= 1 && Exercise1.totalMarks1 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_1), 1);
            editor.apply();
        }
        // Exercise 2: a total of 6 is below 7 and stores 1.
        if(Exercise2.totalMarks2 >= 1 && Exercise2.totalMarks2 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_2), 1);
            editor.apply();
        }
        if(Exercise3.totalMarks3 >= 1 && Exercise3.totalMarks3 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_3), 1);
            editor.apply();
        }
        if(Exercise4.totalMarks4 >= 1 && Exercise4.totalMarks4 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_4), 1);
            editor.apply();
        }
        if(Exercise5.totalMarks5 >= 1 && Exercise5.totalMarks5 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_5), 1);
            editor.apply();
        }
        if(Exercise6.totalMarks6 >= 1 && Exercise6.totalMarks6 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_6), 1);
            editor.apply();
        }
        if(Exercise7.totalMarks7 >= 1 && Exercise7.totalMarks7 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_7), 1);
            editor.apply();
        }
        if(Exercise8.totalMarks8 >= 1 && Exercise8.totalMarks8 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_8), 1);
            editor.apply();
        }
        if(Exercise9.totalMarks9 >= 1 && Exercise9.totalMarks9 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_9), 1);
            editor.apply();
        }
        // Exercise 10: one star for totals 1 to 6.
        if(Exercise10.totalMarks10 >= 1 && Exercise10.totalMarks10 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_10), 1);
            editor.apply();
        }
        if(Exercise11.totalMarks11 >= 1 && Exercise11.totalMarks11 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_11), 1);
            editor.apply();
        }
        if(Exercise12.totalMarks12 >= 1 && Exercise12.totalMarks12 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_12), 1);
            editor.apply();
        }
        if(Exercise13.totalMarks13 >= 1 && Exercise13.totalMarks13 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_13), 1);
            editor.apply();
        }
        if(Exercise14.totalMarks14 >= 1 && Exercise14.totalMarks14 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_14), 1);
            editor.apply();
        }
        if(Exercise15.totalMarks15 >= 1 && Exercise15.totalMarks15 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_15), 1);
            editor.apply();
        }
        if(Exercise16.totalMarks16 >= 1 && Exercise16.totalMarks16 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_16), 1);
            editor.apply();
        }
        if(Exercise17.totalMarks17 >= 1 && Exercise17.totalMarks17 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_17), 1);
            editor.apply();
        }
        if(Exercise18.totalMarks18 >= 1 && Exercise18.totalMarks18 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_18), 1);
            editor.apply();
        }
        // Exercise 19: a total of 3 stores 1.
        if(Exercise19.totalMarks19 >= 1 && Exercise19.totalMarks19 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_19), 1);
            editor.apply();
        }
        if(Exercise20.totalMarks20 >= 1 && Exercise20.totalMarks20 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_20), 1);
            editor.apply();
        }
        if(Exercise21.totalMarks21 >= 1 && Exercise21.totalMarks21 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_21), 1);
            editor.apply();
        }
        if(Exercise22.totalMarks22 >= 1 && Exercise22.totalMarks22 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_22), 1);
            editor.apply();
        }
        if(Exercise23.totalMarks23 >= 1 && Exercise23.totalMarks23 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_23), 1);
            editor.apply();
        }
        if(Exercise24.totalMarks24 >= 1 && Exercise24.totalMarks24 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_24), 1);
            editor.apply();
        }
        if(Exercise25.totalMarks25 >= 1 && Exercise25.totalMarks25 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_25), 1);
            editor.apply();
        }
        if(Exercise26.totalMarks26 >= 1 && Exercise26.totalMarks26 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_26), 1);
            editor.apply();
        }
        if(Exercise27.totalMarks27 >= 1 && Exercise27.totalMarks27 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_27), 1);
            editor.apply();
        }
        // Exercise 28: the last 1-star check; a total of exactly 1 here is overwritten in the next
        // group.
        if(Exercise28.totalMarks28 >= 1 && Exercise28.totalMarks28 < 7)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_28), 1);
            editor.apply();
        }
        // This group runs last so it overrides the 1-star write above. A total of exactly 1 passes
        // both checks: it is first stored as 1 and ends as 0, which shows the zero-star background
        // and leaves page 2 locked.
        if(Exercise1.totalMarks1 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_1), 0);
            editor.apply();
        }
        // Exercise 2: a total of 1 ends as 0 and keeps page 3 locked.
        if(Exercise2.totalMarks2 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_2), 0);
            editor.apply();
        }
        if(Exercise3.totalMarks3 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_3), 0);
            editor.apply();
        }
        if(Exercise4.totalMarks4 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_4), 0);
            editor.apply();
        }
        if(Exercise5.totalMarks5 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_5), 0);
            editor.apply();
        }
        if(Exercise6.totalMarks6 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_6), 0);
            editor.apply();
        }
        if(Exercise7.totalMarks7 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_7), 0);
            editor.apply();
        }
        if(Exercise8.totalMarks8 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_8), 0);
            editor.apply();
        }
        if(Exercise9.totalMarks9 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_9), 0);
            editor.apply();
        }
        // Exercise 10: exactly 1 is stored as 0.
        if(Exercise10.totalMarks10 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_10), 0);
            editor.apply();
        }
        if(Exercise11.totalMarks11 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_11), 0);
            editor.apply();
        }
        if(Exercise12.totalMarks12 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_12), 0);
            editor.apply();
        }
        if(Exercise13.totalMarks13 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_13), 0);
            editor.apply();
        }
        if(Exercise14.totalMarks14 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_14), 0);
            editor.apply();
        }
        if(Exercise15.totalMarks15 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_15), 0);
            editor.apply();
        }
        if(Exercise16.totalMarks16 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_16), 0);
            editor.apply();
        }
        if(Exercise17.totalMarks17 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_17), 0);
            editor.apply();
        }
        if(Exercise18.totalMarks18 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_18), 0);
            editor.apply();
        }
        if(Exercise19.totalMarks19 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_19), 0);
            editor.apply();
        }
        if(Exercise20.totalMarks20 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_20), 0);
            editor.apply();
        }
        if(Exercise21.totalMarks21 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_21), 0);
            editor.apply();
        }
        if(Exercise22.totalMarks22 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_22), 0);
            editor.apply();
        }
        if(Exercise23.totalMarks23 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_23), 0);
            editor.apply();
        }
        if(Exercise24.totalMarks24 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_24), 0);
            editor.apply();
        }
        if(Exercise25.totalMarks25 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_25), 0);
            editor.apply();
        }
        if(Exercise26.totalMarks26 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_26), 0);
            editor.apply();
        }
        if(Exercise27.totalMarks27 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_27), 0);
            editor.apply();
        }
        // Exercise 28: the last override, so by now each exercise with a total of 1 or more holds
        // its final value for the read-back below.
        if(Exercise28.totalMarks28 == 1)
        {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(getString(R.string.Exame_28), 0);
            editor.apply();
        }

        // Show each page's stored rating; any rated page unlocks the next one
        int defaultValue1 = 100;
        // Reads page 1's rating and falls back to 100 when the key was never written. Both 100 and
        // the 101 written by resetAllButtons match none of the four checks, so the page keeps its
        // current background and unlockPage2 stays false.
        int backgroundScore1 = sharedPref.getInt(getString(R.string.Exame_1), defaultValue1);
        // Ratings 1 to 3 each set a star background and unlock the next page. Only one of the four
        // checks can match, because the value equals at most one of 0 to 3.
        if(backgroundScore1 == 3)
        {
            page1.setBackground(getDrawable(R.drawable.threestar));
            unlockPage2 = true;
        }
        if(backgroundScore1 == 2)
        {
            page1.setBackground(getDrawable(R.drawable.twostar));
            unlockPage2 = true;
        }
        if(backgroundScore1 == 1)
        {
            page1.setBackground(getDrawable(R.drawable.onestar));
            unlockPage2 = true;
        }
        // A stored 0 shows the zero-star background, but unlike 1 to 3 it does not unlock page 2.
        if(backgroundScore1 == 0)
        {
            page1.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue2 = 100;
        // Page 2's rating drives its own background and unlockPage3. If it is unset (100) while
        // unlockPage2 was set just above, the later unlock pass gives page 2 the plain unlocked
        // background.
        int backgroundScore2 = sharedPref.getInt(getString(R.string.Exame_2), defaultValue2);
        if(backgroundScore2 == 3)
        {
            page2.setBackground(getDrawable(R.drawable.threestar));
            unlockPage3 = true;
        }
        if(backgroundScore2 == 2)
        {
            page2.setBackground(getDrawable(R.drawable.twostar));
            unlockPage3 = true;
        }
        if(backgroundScore2 == 1)
        {
            page2.setBackground(getDrawable(R.drawable.onestar));
            unlockPage3 = true;
        }
        if(backgroundScore2 == 0)
        {
            page2.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue3 = 100;
        // Page 3: a stored 1 gives the one-star background and sets unlockPage4.
        int backgroundScore3 = sharedPref.getInt(getString(R.string.Exame_3), defaultValue3);
        if(backgroundScore3 == 3)
        {
            page3.setBackground(getDrawable(R.drawable.threestar));
            unlockPage4 = true;
        }
        if(backgroundScore3 == 2)
        {
            page3.setBackground(getDrawable(R.drawable.twostar));
            unlockPage4 = true;
        }
        if(backgroundScore3 == 1)
        {
            page3.setBackground(getDrawable(R.drawable.onestar));
            unlockPage4 = true;
        }
        if(backgroundScore3 == 0)
        {
            page3.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue4 = 100;
        // Page 4: a stored 3 gives the three-star background and unlocks page 5.
        int backgroundScore4 = sharedPref.getInt(getString(R.string.Exame_4), defaultValue4);
        if(backgroundScore4 == 3)
        {
            page4.setBackground(getDrawable(R.drawable.threestar));
            unlockPage5 = true;
        }
        if(backgroundScore4 == 2)
        {
            page4.setBackground(getDrawable(R.drawable.twostar));
            unlockPage5 = true;
        }
        if(backgroundScore4 == 1)
        {
            page4.setBackground(getDrawable(R.drawable.onestar));
            unlockPage5 = true;
        }
        if(backgroundScore4 == 0)
        {
            page4.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue5 = 100;
        // Page 5: a stored 0 shows zero stars and leaves page 6 locked.
        int backgroundScore5 = sharedPref.getInt(getString(R.string.Exame_5), defaultValue5);
        if(backgroundScore5 == 3)
        {
            page5.setBackground(getDrawable(R.drawable.threestar));
            unlockPage6 = true;
        }
        if(backgroundScore5 == 2)
        {
            page5.setBackground(getDrawable(R.drawable.twostar));
            unlockPage6 = true;
        }
        if(backgroundScore5 == 1)
        {
            page5.setBackground(getDrawable(R.drawable.onestar));
            unlockPage6 = true;
        }
        if(backgroundScore5 == 0)
        {
            page5.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue6 = 100;
        // Page 6: any of 1, 2 or 3 unlocks page 7.
        int backgroundScore6 = sharedPref.getInt(getString(R.string.Exame_6), defaultValue6);
        if(backgroundScore6 == 3)
        {
            page6.setBackground(getDrawable(R.drawable.threestar));
            unlockPage7 = true;
        }
        if(backgroundScore6 == 2)
        {
            page6.setBackground(getDrawable(R.drawable.twostar));
            unlockPage7 = true;
        }
        if(backgroundScore6 == 1)
        {
            page6.setBackground(getDrawable(R.drawable.onestar));
            unlockPage7 = true;
        }
        if(backgroundScore6 == 0)
        {
            page6.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue7 = 100;
        // Page 7's stored rating sets its background and unlockPage8.
        int backgroundScore7 = sharedPref.getInt(getString(R.string.Exame_7), defaultValue7);
        if(backgroundScore7 == 3)
        {
            page7.setBackground(getDrawable(R.drawable.threestar));
            unlockPage8 = true;
        }
        if(backgroundScore7 == 2)
        {
            page7.setBackground(getDrawable(R.drawable.twostar));
            unlockPage8 = true;
        }
        if(backgroundScore7 == 1)
        {
            page7.setBackground(getDrawable(R.drawable.onestar));
            unlockPage8 = true;
        }
        if(backgroundScore7 == 0)
        {
            page7.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue8 = 100;
        // Page 8: a stored 2 shows two stars and unlocks page 9.
        int backgroundScore8 = sharedPref.getInt(getString(R.string.Exame_8), defaultValue8);
        if(backgroundScore8 == 3)
        {
            page8.setBackground(getDrawable(R.drawable.threestar));
            unlockPage9 = true;
        }
        if(backgroundScore8 == 2)
        {
            page8.setBackground(getDrawable(R.drawable.twostar));
            unlockPage9 = true;
        }
        if(backgroundScore8 == 1)
        {
            page8.setBackground(getDrawable(R.drawable.onestar));
            unlockPage9 = true;
        }
        if(backgroundScore8 == 0)
        {
            page8.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue9 = 100;
        // Page 9's rating decides unlockPage10.
        int backgroundScore9 = sharedPref.getInt(getString(R.string.Exame_9), defaultValue9);
        if(backgroundScore9 == 3)
        {
            page9.setBackground(getDrawable(R.drawable.threestar));
            unlockPage10 = true;
        }
        if(backgroundScore9 == 2)
        {
            page9.setBackground(getDrawable(R.drawable.twostar));
            unlockPage10 = true;
        }
        if(backgroundScore9 == 1)
        {
            page9.setBackground(getDrawable(R.drawable.onestar));
            unlockPage10 = true;
        }
        if(backgroundScore9 == 0)
        {
            page9.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue10 = 100;
        // Page 10: with the key never written, this reads 100, so it sets no star and leaves page
        // 11 locked.
        int backgroundScore10 = sharedPref.getInt(getString(R.string.Exame_10), defaultValue10);
        if(backgroundScore10 == 3)
        {
            page10.setBackground(getDrawable(R.drawable.threestar));
            unlockPage11 = true;
        }
        if(backgroundScore10 == 2)
        {
            page10.setBackground(getDrawable(R.drawable.twostar));
            unlockPage11 = true;
        }
        if(backgroundScore10 == 1)
        {
            page10.setBackground(getDrawable(R.drawable.onestar));
            unlockPage11 = true;
        }
        if(backgroundScore10 == 0)
        {
            page10.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue11 = 100;
        // Page 11's rating decides unlockPage12.
        int backgroundScore11 = sharedPref.getInt(getString(R.string.Exame_11), defaultValue11);
        if(backgroundScore11 == 3)
        {
            page11.setBackground(getDrawable(R.drawable.threestar));
            unlockPage12 = true;
        }
        if(backgroundScore11 == 2)
        {
            page11.setBackground(getDrawable(R.drawable.twostar));
            unlockPage12 = true;
        }
        if(backgroundScore11 == 1)
        {
            page11.setBackground(getDrawable(R.drawable.onestar));
            unlockPage12 = true;
        }
        if(backgroundScore11 == 0)
        {
            page11.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue12 = 100;
        // Page 12: a stored 1 unlocks page 13.
        int backgroundScore12 = sharedPref.getInt(getString(R.string.Exame_12), defaultValue12);
        if(backgroundScore12 == 3)
        {
            page12.setBackground(getDrawable(R.drawable.threestar));
            unlockPage13 = true;
        }
        if(backgroundScore12 == 2)
        {
            page12.setBackground(getDrawable(R.drawable.twostar));
            unlockPage13 = true;
        }
        if(backgroundScore12 == 1)
        {
            page12.setBackground(getDrawable(R.drawable.onestar));
            unlockPage13 = true;
        }
        if(backgroundScore12 == 0)
        {
            page12.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue13 = 100;
        // Page 13's rating decides unlockPage14.
        int backgroundScore13 = sharedPref.getInt(getString(R.string.Exame_13), defaultValue13);
        if(backgroundScore13 == 3)
        {
            page13.setBackground(getDrawable(R.drawable.threestar));
            unlockPage14 = true;
        }
        if(backgroundScore13 == 2)
        {
            page13.setBackground(getDrawable(R.drawable.twostar));
            unlockPage14 = true;
        }
        if(backgroundScore13 == 1)
        {
            page13.setBackground(getDrawable(R.drawable.onestar));
            unlockPage14 = true;
        }
        if(backgroundScore13 == 0)
        {
            page13.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue14 = 100;
        // Page 14: 101 after a reset matches none of the checks, so page 15 stays locked.
        int backgroundScore14 = sharedPref.getInt(getString(R.string.Exame_14), defaultValue14);
        if(backgroundScore14 == 3)
        {
            page14.setBackground(getDrawable(R.drawable.threestar));
            unlockPage15 = true;
        }
        if(backgroundScore14 == 2)
        {
            page14.setBackground(getDrawable(R.drawable.twostar));
            unlockPage15 = true;
        }
        if(backgroundScore14 == 1)
        {
            page14.setBackground(getDrawable(R.drawable.onestar));
            unlockPage15 = true;
        }
        if(backgroundScore14 == 0)
        {
            page14.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue15 = 100;
        // Page 15's rating decides unlockPage16.
        int backgroundScore15 = sharedPref.getInt(getString(R.string.Exame_15), defaultValue15);
        if(backgroundScore15 == 3)
        {
            page15.setBackground(getDrawable(R.drawable.threestar));
            unlockPage16 = true;
        }
        if(backgroundScore15 == 2)
        {
            page15.setBackground(getDrawable(R.drawable.twostar));
            unlockPage16 = true;
        }
        if(backgroundScore15 == 1)
        {
            page15.setBackground(getDrawable(R.drawable.onestar));
            unlockPage16 = true;
        }
        if(backgroundScore15 == 0)
        {
            page15.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue16 = 100;
        // Page 16: a stored 3 unlocks page 17.
        int backgroundScore16 = sharedPref.getInt(getString(R.string.Exame_16), defaultValue16);
        if(backgroundScore16 == 3)
        {
            page16.setBackground(getDrawable(R.drawable.threestar));
            unlockPage17 = true;
        }
        if(backgroundScore16 == 2)
        {
            page16.setBackground(getDrawable(R.drawable.twostar));
            unlockPage17 = true;
        }
        if(backgroundScore16 == 1)
        {
            page16.setBackground(getDrawable(R.drawable.onestar));
            unlockPage17 = true;
        }
        if(backgroundScore16 == 0)
        {
            page16.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue17 = 100;
        // Page 17's rating decides unlockPage18.
        int backgroundScore17 = sharedPref.getInt(getString(R.string.Exame_17), defaultValue17);
        if(backgroundScore17 == 3)
        {
            page17.setBackground(getDrawable(R.drawable.threestar));
            unlockPage18 = true;
        }
        if(backgroundScore17 == 2)
        {
            page17.setBackground(getDrawable(R.drawable.twostar));
            unlockPage18 = true;
        }
        if(backgroundScore17 == 1)
        {
            page17.setBackground(getDrawable(R.drawable.onestar));
            unlockPage18 = true;
        }
        if(backgroundScore17 == 0)
        {
            page17.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue18 = 100;
        // Page 18: a stored 0 leaves page 19 locked.
        int backgroundScore18 = sharedPref.getInt(getString(R.string.Exame_18), defaultValue18);
        if(backgroundScore18 == 3)
        {
            page18.setBackground(getDrawable(R.drawable.threestar));
            unlockPage19 = true;
        }
        if(backgroundScore18 == 2)
        {
            page18.setBackground(getDrawable(R.drawable.twostar));
            unlockPage19 = true;
        }
        if(backgroundScore18 == 1)
        {
            page18.setBackground(getDrawable(R.drawable.onestar));
            unlockPage19 = true;
        }
        if(backgroundScore18 == 0)
        {
            page18.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue19 = 100;
        // Page 19's rating decides unlockPage20.
        int backgroundScore19 = sharedPref.getInt(getString(R.string.Exame_19), defaultValue19);
        if(backgroundScore19 == 3)
        {
            page19.setBackground(getDrawable(R.drawable.threestar));
            unlockPage20 = true;
        }
        if(backgroundScore19 == 2)
        {
            page19.setBackground(getDrawable(R.drawable.twostar));
            unlockPage20 = true;
        }
        if(backgroundScore19 == 1)
        {
            page19.setBackground(getDrawable(R.drawable.onestar));
            unlockPage20 = true;
        }
        if(backgroundScore19 == 0)
        {
            page19.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue20 = 100;
        // Page 20: a stored 2 unlocks page 21.
        int backgroundScore20 = sharedPref.getInt(getString(R.string.Exame_20), defaultValue20);
        if(backgroundScore20 == 3)
        {
            page20.setBackground(getDrawable(R.drawable.threestar));
            unlockPage21 = true;
        }
        if(backgroundScore20 == 2)
        {
            page20.setBackground(getDrawable(R.drawable.twostar));
            unlockPage21 = true;
        }
        if(backgroundScore20 == 1)
        {
            page20.setBackground(getDrawable(R.drawable.onestar));
            unlockPage21 = true;
        }
        if(backgroundScore20 == 0)
        {
            page20.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue21 = 100;
        // Page 21's rating decides unlockPage22.
        int backgroundScore21 = sharedPref.getInt(getString(R.string.Exame_21), defaultValue21);
        if(backgroundScore21 == 3)
        {
            page21.setBackground(getDrawable(R.drawable.threestar));
            unlockPage22 = true;
        }
        if(backgroundScore21 == 2)
        {
            page21.setBackground(getDrawable(R.drawable.twostar));
            unlockPage22 = true;
        }
        if(backgroundScore21 == 1)
        {
            page21.setBackground(getDrawable(R.drawable.onestar));
            unlockPage22 = true;
        }
        if(backgroundScore21 == 0)
        {
            page21.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue22 = 100;
        // Page 22: a stored 1 unlocks page 23.
        int backgroundScore22 = sharedPref.getInt(getString(R.string.Exame_22), defaultValue22);
        if(backgroundScore22 == 3)
        {
            page22.setBackground(getDrawable(R.drawable.threestar));
            unlockPage23 = true;
        }
        if(backgroundScore22 == 2)
        {
            page22.setBackground(getDrawable(R.drawable.twostar));
            unlockPage23 = true;
        }
        if(backgroundScore22 == 1)
        {
            page22.setBackground(getDrawable(R.drawable.onestar));
            unlockPage23 = true;
        }
        if(backgroundScore22 == 0)
        {
            page22.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue23 = 100;
        // Page 23's rating decides unlockPage24.
        int backgroundScore23 = sharedPref.getInt(getString(R.string.Exame_23), defaultValue23);
        if(backgroundScore23 == 3)
        {
            page23.setBackground(getDrawable(R.drawable.threestar));
            unlockPage24 = true;
        }
        if(backgroundScore23 == 2)
        {
            page23.setBackground(getDrawable(R.drawable.twostar));
            unlockPage24 = true;
        }
        if(backgroundScore23 == 1)
        {
            page23.setBackground(getDrawable(R.drawable.onestar));
            unlockPage24 = true;
        }
        if(backgroundScore23 == 0)
        {
            page23.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue24 = 100;
        // Page 24: a stored 3 unlocks page 25.
        int backgroundScore24 = sharedPref.getInt(getString(R.string.Exame_24), defaultValue24);
        if(backgroundScore24 == 3)
        {
            page24.setBackground(getDrawable(R.drawable.threestar));
            unlockPage25 = true;
        }
        if(backgroundScore24 == 2)
        {
            page24.setBackground(getDrawable(R.drawable.twostar));
            unlockPage25 = true;
        }
        if(backgroundScore24 == 1)
        {
            page24.setBackground(getDrawable(R.drawable.onestar));
            unlockPage25 = true;
        }
        if(backgroundScore24 == 0)
        {
            page24.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue25 = 100;
        // Page 25's rating decides unlockPage26.
        int backgroundScore25 = sharedPref.getInt(getString(R.string.Exame_25), defaultValue25);
        if(backgroundScore25 == 3)
        {
            page25.setBackground(getDrawable(R.drawable.threestar));
            unlockPage26 = true;
        }
        if(backgroundScore25 == 2)
        {
            page25.setBackground(getDrawable(R.drawable.twostar));
            unlockPage26 = true;
        }
        if(backgroundScore25 == 1)
        {
            page25.setBackground(getDrawable(R.drawable.onestar));
            unlockPage26 = true;
        }
        if(backgroundScore25 == 0)
        {
            page25.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue26 = 100;
        // Page 26: a stored 2 unlocks page 27.
        int backgroundScore26 = sharedPref.getInt(getString(R.string.Exame_26), defaultValue26);
        if(backgroundScore26 == 3)
        {
            page26.setBackground(getDrawable(R.drawable.threestar));
            unlockPage27 = true;
        }
        if(backgroundScore26 == 2)
        {
            page26.setBackground(getDrawable(R.drawable.twostar));
            unlockPage27 = true;
        }
        if(backgroundScore26 == 1)
        {
            page26.setBackground(getDrawable(R.drawable.onestar));
            unlockPage27 = true;
        }
        if(backgroundScore26 == 0)
        {
            page26.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue27 = 100;
        // Page 27's rating decides unlockPage28.
        int backgroundScore27 = sharedPref.getInt(getString(R.string.Exame_27), defaultValue27);
        if(backgroundScore27 == 3)
        {
            page27.setBackground(getDrawable(R.drawable.threestar));
            unlockPage28 = true;
        }
        if(backgroundScore27 == 2)
        {
            page27.setBackground(getDrawable(R.drawable.twostar));
            unlockPage28 = true;
        }
        if(backgroundScore27 == 1)
        {
            page27.setBackground(getDrawable(R.drawable.onestar));
            unlockPage28 = true;
        }
        if(backgroundScore27 == 0)
        {
            page27.setBackground(getDrawable(R.drawable.zerostar));
        }
        int defaultValue28 = 100;
        // Page 28's rating sets its own background and unlockPage29.
        int backgroundScore28 = sharedPref.getInt(getString(R.string.Exame_28), defaultValue28);
        if(backgroundScore28 == 3)
        {
            page28.setBackground(getDrawable(R.drawable.threestar));
            unlockPage29 = true;
        }
        if(backgroundScore28 == 2)
        {
            page28.setBackground(getDrawable(R.drawable.twostar));
            unlockPage29 = true;
        }
        if(backgroundScore28 == 1)
        {
            page28.setBackground(getDrawable(R.drawable.onestar));
            unlockPage29 = true;
        }
        if(backgroundScore28 == 0)
        {
            page28.setBackground(getDrawable(R.drawable.zerostar));
        }
        // Unlocked pages without a rating yet get the plain unlocked background
        if(unlockPage2)
        {
            // Runs after all ratings are read, because it needs both the flag set from the
            // previous page and this page's own value. A page rated 0 to 3 already has its star
            // background, so only an unrated one (100 or 101) switches to the unlock background.
            // Example: page 1 rated 2 and page 2 unset gives page 2 the unlock background.
            if(backgroundScore2 != 3 && backgroundScore2 != 2 && backgroundScore2 != 1 && backgroundScore2 != 0)
                page2.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage3)
        {
            // Page 3: unlocked by page 2's rating but not yet rated itself, so it shows the unlock
            // background.
            if(backgroundScore3 != 3 && backgroundScore3 != 2 && backgroundScore3 != 1 && backgroundScore3 != 0)
                page3.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage4)
        {
            // Page 4: if page 4 has a stored 0, the zero-star background set above stays in place
            // even though the page is unlocked.
            if(backgroundScore4 != 3 && backgroundScore4 != 2 && backgroundScore4 != 1 && backgroundScore4 != 0)
                page4.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage5)
        {
            // Page 5 gets the unlock background only while unrated.
            if(backgroundScore5 != 3 && backgroundScore5 != 2 && backgroundScore5 != 1 && backgroundScore5 != 0)
                page5.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage6)
        {
            if(backgroundScore6 != 3 && backgroundScore6 != 2 && backgroundScore6 != 1 && backgroundScore6 != 0)
                page6.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage7)
        {
            if(backgroundScore7 != 3 && backgroundScore7 != 2 && backgroundScore7 != 1 && backgroundScore7 != 0)
                page7.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage8)
        {
            if(backgroundScore8 != 3 && backgroundScore8 != 2 && backgroundScore8 != 1 && backgroundScore8 != 0)
                page8.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage9)
        {
            if(backgroundScore9 != 3 && backgroundScore9 != 2 && backgroundScore9 != 1 && backgroundScore9 != 0)
                page9.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage10)
        {
            // Page 10: a page that is both locked and unrated gets nothing from this pass and
            // keeps the background it already has.
            if(backgroundScore10 != 3 && backgroundScore10 != 2 && backgroundScore10 != 1 && backgroundScore10 != 0)
                page10.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage11)
        {
            if(backgroundScore11 != 3 && backgroundScore11 != 2 && backgroundScore11 != 1 && backgroundScore11 != 0)
                page11.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage12)
        {
            if(backgroundScore12 != 3 && backgroundScore12 != 2 && backgroundScore12 != 1 && backgroundScore12 != 0)
                page12.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage13)
        {
            if(backgroundScore13 != 3 && backgroundScore13 != 2 && backgroundScore13 != 1 && backgroundScore13 != 0)
                page13.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage14)
        {
            if(backgroundScore14 != 3 && backgroundScore14 != 2 && backgroundScore14 != 1 && backgroundScore14 != 0)
                page14.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage15)
        {
            if(backgroundScore15 != 3 && backgroundScore15 != 2 && backgroundScore15 != 1 && backgroundScore15 != 0)
                page15.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage16)
        {
            // Page 16 gets the unlock background only while unrated.
            if(backgroundScore16 != 3 && backgroundScore16 != 2 && backgroundScore16 != 1 && backgroundScore16 != 0)
                page16.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage17)
        {
            if(backgroundScore17 != 3 && backgroundScore17 != 2 && backgroundScore17 != 1 && backgroundScore17 != 0)
                page17.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage18)
        {
            if(backgroundScore18 != 3 && backgroundScore18 != 2 && backgroundScore18 != 1 && backgroundScore18 != 0)
                page18.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage19)
        {
            if(backgroundScore19 != 3 && backgroundScore19 != 2 && backgroundScore19 != 1 && backgroundScore19 != 0)
                page19.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage20)
        {
            if(backgroundScore20 != 3 && backgroundScore20 != 2 && backgroundScore20 != 1 && backgroundScore20 != 0)
                page20.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage21)
        {
            if(backgroundScore21 != 3 && backgroundScore21 != 2 && backgroundScore21 != 1 && backgroundScore21 != 0)
                page21.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage22)
        {
            // Page 22 gets the unlock background only while unrated.
            if(backgroundScore22 != 3 && backgroundScore22 != 2 && backgroundScore22 != 1 && backgroundScore22 != 0)
                page22.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage23)
        {
            if(backgroundScore23 != 3 && backgroundScore23 != 2 && backgroundScore23 != 1 && backgroundScore23 != 0)
                page23.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage24)
        {
            if(backgroundScore24 != 3 && backgroundScore24 != 2 && backgroundScore24 != 1 && backgroundScore24 != 0)
                page24.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage25)
        {
            if(backgroundScore25 != 3 && backgroundScore25 != 2 && backgroundScore25 != 1 && backgroundScore25 != 0)
                page25.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage26)
        {
            if(backgroundScore26 != 3 && backgroundScore26 != 2 && backgroundScore26 != 1 && backgroundScore26 != 0)
                page26.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage27)
        {
            if(backgroundScore27 != 3 && backgroundScore27 != 2 && backgroundScore27 != 1 && backgroundScore27 != 0)
                page27.setBackground(getDrawable(R.drawable.unlock));
        }
        if(unlockPage28)
        {
            // Page 28: the last page this pass updates.
            if(backgroundScore28 != 3 && backgroundScore28 != 2 && backgroundScore28 != 1 && backgroundScore28 != 0)
                page28.setBackground(getDrawable(R.drawable.unlock));
        }
    }

    /**
     * Returns progress to its first-run state in memory, in storage and on screen. Flags for pages
     * 2 to 28 go false, every rating key gets 101, every exercise total gets -1, page 1 shows the
     * unlock background, and pages 2 to 28 show the lock background. It redraws the views itself
     * because it does not run onCreate again.
     */
    public void resetAllButtons()
    {
        // Cleared first, so a tap right after the reset finds pages 2 to 28 locked without waiting
        // for the screen to be created again.
        unlockPage2 = false;
        unlockPage3 = false;
        unlockPage4 = false;
        unlockPage5 = false;
        unlockPage6 = false;
        unlockPage7 = false;
        unlockPage8 = false;
        unlockPage9 = false;
        unlockPage10 = false;
        unlockPage11 = false;
        unlockPage12 = false;
        unlockPage13 = false;
        unlockPage14 = false;
        unlockPage15 = false;
        unlockPage16 = false;
        unlockPage17 = false;
        unlockPage18 = false;
        unlockPage19 = false;
        unlockPage20 = false;
        unlockPage21 = false;
        unlockPage22 = false;
        unlockPage23 = false;
        unlockPage24 = false;
        unlockPage25 = false;
        unlockPage26 = false;
        unlockPage27 = false;
        unlockPage28 = false;

        // The same per-activity preference file that onCreate uses, so the keys written here are
        // the ones onCreate reads.
        SharedPreferences sharedPref1 = Objects.requireNonNull(ContextUtils.getActivity(MainActivity.this)).getPreferences(Context.MODE_PRIVATE);
        // One editor is reused for all 28 keys, with apply called after each put.
        SharedPreferences.Editor editor = sharedPref1.edit();
        // 101 lies outside 0 to 3, so on the next onCreate every page reads as unrated: no star
        // background and no unlock.
        editor.putInt(getString(R.string.Exame_1), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_2), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_3), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_4), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_5), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_6), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_7), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_8), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_9), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_10), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_11), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_12), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_13), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_14), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_15), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_16), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_17), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_18), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_19), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_20), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_21), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_22), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_23), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_24), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_25), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_26), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_27), 101);
        editor.apply();
        editor.putInt(getString(R.string.Exame_28), 101);
        editor.apply();

        // Totals are set to -1 because onCreate turns totals into ratings every time it runs. -1
        // fails the 10-or-more, 7-to-8, 1-to-6 and exactly-1 checks, so the next onCreate leaves
        // the 101 values in place instead of rewriting stars from old totals.
        Exercise1.totalMarks1 = -1;
        Exercise2.totalMarks2 = -1;
        Exercise3.totalMarks3 = -1;
        Exercise4.totalMarks4 = -1;
        Exercise5.totalMarks5 = -1;
        Exercise6.totalMarks6 = -1;
        Exercise7.totalMarks7 = -1;
        Exercise8.totalMarks8 = -1;
        Exercise9.totalMarks9 = -1;
        Exercise10.totalMarks10 = -1;
        Exercise11.totalMarks11 = -1;
        Exercise12.totalMarks12 = -1;
        Exercise13.totalMarks13 = -1;
        Exercise14.totalMarks14 = -1;
        Exercise15.totalMarks15 = -1;
        Exercise16.totalMarks16 = -1;
        Exercise17.totalMarks17 = -1;
        Exercise18.totalMarks18 = -1;
        Exercise19.totalMarks19 = -1;
        Exercise20.totalMarks20 = -1;
        Exercise21.totalMarks21 = -1;
        Exercise22.totalMarks22 = -1;
        Exercise23.totalMarks23 = -1;
        Exercise24.totalMarks24 = -1;
        Exercise25.totalMarks25 = -1;
        Exercise26.totalMarks26 = -1;
        Exercise27.totalMarks27 = -1;
        Exercise28.totalMarks28 = -1;

        // Page 1 never locks, so it gets the unlock background; the rest are redrawn as locked to
        // match the cleared flags.
        page1.setBackground(getDrawable(R.drawable.unlock));
        page2.setBackground(getDrawable(R.drawable.lock));
        page3.setBackground(getDrawable(R.drawable.lock));
        page4.setBackground(getDrawable(R.drawable.lock));
        page5.setBackground(getDrawable(R.drawable.lock));
        page6.setBackground(getDrawable(R.drawable.lock));
        page7.setBackground(getDrawable(R.drawable.lock));
        page8.setBackground(getDrawable(R.drawable.lock));
        page9.setBackground(getDrawable(R.drawable.lock));
        page10.setBackground(getDrawable(R.drawable.lock));
        page11.setBackground(getDrawable(R.drawable.lock));
        page12.setBackground(getDrawable(R.drawable.lock));
        page13.setBackground(getDrawable(R.drawable.lock));
        page14.setBackground(getDrawable(R.drawable.lock));
        page15.setBackground(getDrawable(R.drawable.lock));
        page16.setBackground(getDrawable(R.drawable.lock));
        page17.setBackground(getDrawable(R.drawable.lock));
        page18.setBackground(getDrawable(R.drawable.lock));
        page19.setBackground(getDrawable(R.drawable.lock));
        page20.setBackground(getDrawable(R.drawable.lock));
        page21.setBackground(getDrawable(R.drawable.lock));
        page22.setBackground(getDrawable(R.drawable.lock));
        page23.setBackground(getDrawable(R.drawable.lock));
        page24.setBackground(getDrawable(R.drawable.lock));
        page25.setBackground(getDrawable(R.drawable.lock));
        page26.setBackground(getDrawable(R.drawable.lock));
        page27.setBackground(getDrawable(R.drawable.lock));
        page28.setBackground(getDrawable(R.drawable.lock));
    }
    /**
     * Asks for confirmation before a reset. The positive button runs resetAllButtons. The negative
     * button closes the dialog, and because the dialog is cancelable, a back press or a tap
     * outside also closes it with nothing changed.
     */
    public void AlertDialoge()
    {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
        builder.setIcon(R.mipmap.dialoge_icon);
        builder.setTitle("Reset All");
        builder.setMessage("Are you sure to reset your progress?");
        builder.setCancelable(true);

        // The click listener runs on the main thread, so resetAllButtons can change the page views
        // directly.
        builder.setPositiveButton("yes", (dialogInterface, i) -> resetAllButtons());

        builder.setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss());

        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Wires the loaded ad so that the lesson starts after the ad in every outcome, and a fresh ad
     * is requested each time the ad ends. It reads sInterstitial, so it must be called only after
     * that field holds the newly loaded ad, as onAdLoaded does.
     */
    private void attachInterstitialCallback() {
        sInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show still opens the tapped lesson, so the tap ends in the lesson
                // either way. The replacement load is requested first so it can run while the
                // lesson is open.
                requestNewInterstitialAd();
                startActivity(mainIntent);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Once the ad is closed, requests a replacement and starts the lesson stored by
                // the tap that showed the ad.
                requestNewInterstitialAd();
                startActivity(mainIntent);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Cleared as soon as the ad appears, because a shown interstitial can't be shown
                // again. Until the next load succeeds, even-count taps open lessons directly.
                sInterstitial = null;
            }
        });
    }

    /**
     * Loads an interstitial in the background. On success it is stored and given its callbacks. On
     * failure the field stays null, and the only places that ask again are onCreate and the
     * dismiss and show-failure callbacks.
     */
    private void requestNewInterstitialAd() {
        // Each load gets its own new request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource. The load runs asynchronously and reports
        // through exactly one of the two callbacks below.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ads_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Stored before the callback is attached, because
                        // attachInterstitialCallback reads this field.
                        sInterstitial = interstitialAd;
                        attachInterstitialCallback();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Keeps the listeners on the direct-start path until a later load
                        // succeeds.
                        sInterstitial = null;
                    }
                });
    }
    /**
     * Stops and frees the lock-sound player before leaving, so it neither keeps playing nor holds
     * its resources once this screen is left.
     */
    @Override
    public void onBackPressed() {
        if (Launcher.mp != null) {
            // stop is called only while the player is playing; release follows in both cases.
            if (Launcher.mp.isPlaying()) {
                Launcher.mp.stop();
            }
            Launcher.mp.release();
            // Set to null so that a later locked tap, or this method again, sees no player and
            // does not release it a second time.
            Launcher.mp = null;
        }
        // The superclass runs last, after the player is freed; in the default case it finishes the
        // activity.
        super.onBackPressed();
    }
}
