/*
 * Start screen of the app. It colours the system bars, starts consent gathering and, when consent
 * already allows ads, loads two banners and an interstitial. Three animated buttons open the
 * lessons, the privacy screen or a share chooser. The lessons button shows the interstitial first
 * when one is loaded, and the ad's callbacks then open MainActivity and load the next ad. Back
 * toggles an exit card instead of closing the screen, and the static mp field is the single player
 * slot that lesson screens such as Exercise9 share.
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
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.UserMessagingPlatform;

public class Launcher extends AppCompatActivity implements View.OnClickListener {
    ImageView imageName;
    /**
     * Exercise9 releases whatever player is stored here before storing a new one, and sets the
     * field to null when it is paused or left with back.
     */
    public static MediaPlayer mp;
    Button btnStartQaida, btnPrivacyPolicy, btnShareLink;
    Animation animUpLeft, animUpRight;
    /**
     * Target of the next navigation. The interstitial callbacks read it, so btnStartQaidaClicked
     * must assign it before calling show.
     */
    Intent mainIntent;
    Intent shareIntent;
    /**
     * Holds a loaded ad that has not been shown yet. It is null when none has loaded, when loading
     * failed, or once the last ad has been shown.
     */
    InterstitialAd sInterstitial;
    CardView exitCardViewWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.parseColor("#62c456"));
        w.setNavigationBarColor(Color.parseColor("#62c456"));
        setContentView(R.layout.activity_launcher);
        GDPRConsentClass gdprConsent = new GDPRConsentClass(this);
        gdprConsent.SetGDPRConsent();
        animUpLeft = AnimationUtils.loadAnimation(this, R.anim.plus_page_in_right);
        animUpRight = AnimationUtils.loadAnimation(this, R.anim.plus_page_in_left);
        /*----------------------------------------AdMob Ads-------------------------------------------*/
        // Requested only once consent allows ads, as GDPRConsentClass checks before starting the SDK.
        if (UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            AdView dialogAdView = findViewById(R.id.dialogAdView);
            AdRequest adRequestDialog = new AdRequest.Builder()
                    .build();
            dialogAdView.loadAd(adRequestDialog);
            // The first interstitial is requested only here; later ones are requested from the
            // dismiss and show-failure callbacks.
            requestNewInterstitialAd();
        }
        /*-----------------------------Exit dialog as cardview-------------------------------*/
        exitCardViewWidget = findViewById(R.id.exitCardViewWidget);
        exitCardViewWidget.setVisibility(View.GONE);
        /*--------------------------imageViews-------------------------*/
        imageName = findViewById(R.id.imageName);
        // setAnimation only attaches these animations. onResume replays them with startAnimation
        // each time the screen comes back into view.
        imageName.setAnimation(animUpRight);
        /*--------------------------Buttons-------------------------*/
        btnStartQaida = findViewById(R.id.btnStartQaida);
        btnStartQaida.setOnClickListener(this);
        btnStartQaida.setAnimation(animUpLeft);
        btnPrivacyPolicy = findViewById(R.id.btnPrivacyPolicy);
        btnPrivacyPolicy.setOnClickListener(this);
        btnPrivacyPolicy.setAnimation(animUpRight);
        btnShareLink = findViewById(R.id.btnShareLink);
        btnShareLink.setOnClickListener(this);
        btnShareLink.setAnimation(animUpLeft);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnStartQaida) {
            btnStartQaidaClicked();
        }
        if (v.getId() == R.id.btnPrivacyPolicy) {
            btnPrivacyPolicyClicked();
        }
        if (v.getId() == R.id.btnShareLink) {
            btnShareLinkClicked();
        }
    }

    /**
     * When an ad is loaded, MainActivity is opened from the ad's dismiss or show-failure callback;
     * otherwise it opens straight away.
     */
    void btnStartQaidaClicked() {
        mainIntent = new Intent(this, MainActivity.class);
        if (sInterstitial != null) {
            // No startActivity call is made on this branch; the ad's callbacks open mainIntent
            // after the ad closes or fails to show.
            sInterstitial.show(this);
        } else {
            startActivity(mainIntent);
        }
    }

    void btnPrivacyPolicyClicked() {
        mainIntent = new Intent(this, Privacy.class);
        startActivity(mainIntent);
    }

    void btnShareLinkClicked() {
        String shareSubject = getResources().getString(R.string.app_name);
        String shareBody = getResources().getString(R.string.sharelink);
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser lists the apps that accept plain text, titled "Share via".
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    private void attachInterstitialCallback() {
        sInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                requestNewInterstitialAd();
                // mainIntent here is the MainActivity intent set by btnStartQaidaClicked just
                // before show was called.
                startActivity(mainIntent);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                requestNewInterstitialAd();
                startActivity(mainIntent);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                sInterstitial = null;
            }
        });
    }

    private void requestNewInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ads_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        sInterstitial = interstitialAd;
                        // Full-screen callbacks belong to one ad object, so they are attached
                        // again to each newly loaded ad.
                        attachInterstitialCallback();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        sInterstitial = null;
                    }
                });
    }

    @Override
    protected void onResume() {
        imageName.startAnimation(animUpRight);
        btnStartQaida.startAnimation(animUpLeft);
        btnPrivacyPolicy.startAnimation(animUpRight);
        btnShareLink.startAnimation(animUpLeft);
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back never calls super, so on its own it cannot close this screen; it only shows or
        // hides the exit card.
        if (exitCardViewWidget.getVisibility() == View.GONE) {
            exitCardViewWidget.setVisibility(View.VISIBLE);
        } else {
            exitCardViewWidget.setVisibility(View.GONE);
        }
        Button buttonYes = findViewById(R.id.buttonYes);
        // Yes closes Launcher, while No only hides the card again. Both listeners are set again on
        // every back press.
        buttonYes.setOnClickListener(view -> finish());
        Button buttonNo = findViewById(R.id.buttonNo);
        buttonNo.setOnClickListener(view -> exitCardViewWidget.setVisibility(View.GONE));
    }
}
