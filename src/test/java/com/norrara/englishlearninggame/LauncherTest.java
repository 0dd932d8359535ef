/*
 * Starts Launcher through the package's launch intent under Robolectric and checks each of its
 * buttons. Start opens MainActivity, showing a loaded interstitial first. Privacy opens the
 * bundled policy page, and Share sends the link through a chooser. Back toggles an exit card whose
 * Yes button finishes the screen. TestInterstitial.loadInto puts an ad into the screen and
 * attaches its callbacks, so tests can drive the ad's failure path by hand.
 */
package com.norrara.englishlearninggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Resolving the launch intent checks that Launcher is the app's entry point. Idling the main
     * looper runs work posted during setup before any assertion.
     */
    private Launcher start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Launcher.class.getName(), launch.getComponent().getClassName());
        Launcher launcher = Robolectric.buildActivity(Launcher.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    @Test
    public void startsFromTheLauncherIntentWithItsViewsAndConsent() {
        Launcher launcher = start();
        for (int id : new int[] {R.id.imageName, R.id.btnStartQaida, R.id.btnPrivacyPolicy, R.id.btnShareLink}) {
            assertEquals(View.VISIBLE, launcher.findViewById(id).getVisibility());
        }
        assertTrue(launcher.findViewById(R.id.adView) instanceof AdView);
        assertTrue(launcher.findViewById(R.id.dialogAdView) instanceof AdView);
        assertEquals(View.GONE, launcher.findViewById(R.id.exitCardViewWidget).getVisibility());
        // Once start has idled the looper, consent is expected to allow ad requests.
        assertTrue(UserMessagingPlatform.getConsentInformation(launcher).canRequestAds());
    }

    @Test
    public void startOpensTheLessonMap() throws ReflectiveOperationException {
        Launcher launcher = start();
        // With no ad loaded, Start opens the map at once.
        launcher.findViewById(R.id.btnStartQaida).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // A loaded ad shows first; when it fails to show, the map opens anyway and the ad is not kept.
        TestInterstitial ad = TestInterstitial.loadInto(launcher);
        launcher.findViewById(R.id.btnStartQaida).performClick();
        assertTrue(ad.shown);
        // While the ad is showing, nothing has been started yet; the map opens only from the ad's
        // callback.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        ad.callback.onAdFailedToShowFullScreenContent(new AdError());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // Runs any work the failure callback posted before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the flag shows whether the next tap tries the same ad again; it must not,
        // because the failed ad is not kept.
        ad.shown = false;
        launcher.findViewById(R.id.btnStartQaida).performClick();
        assertFalse(ad.shown);
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyShowsTheBundledPage() throws Exception {
        Launcher launcher = start();
        launcher.findViewById(R.id.btnPrivacyPolicy).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Privacy.class.getName(), next.getComponent().getClassName());

        Privacy privacy = Robolectric.buildActivity(Privacy.class, next).setup().get();
        WebView page = privacy.findViewById(R.id.privacyPolicyWebView);
        // The policy loads from the apk's assets, and the asset is read back to confirm it holds
        // the policy text.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream asset = privacy.getAssets().open("privacy_policy.html")) {
            assertTrue(new String(asset.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy Policy"));
        }
    }

    @Test
    public void shareOffersTheLinkThroughAChooser() {
        Launcher launcher = start();
        launcher.findViewById(R.id.btnShareLink).performClick();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(launcher.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(launcher.getString(R.string.sharelink), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backTogglesTheExitCardAndYesFinishes() {
        Launcher launcher = start();
        View card = launcher.findViewById(R.id.exitCardViewWidget);
        // The first Back shows the exit card and the second hides it again, without finishing.
        launcher.onBackPressed();
        assertEquals(View.VISIBLE, card.getVisibility());
        launcher.onBackPressed();
        assertEquals(View.GONE, card.getVisibility());

        // No hides the card and keeps the screen open; after Back shows the card again, Yes
        // finishes the screen.
        launcher.onBackPressed();
        launcher.findViewById(R.id.buttonNo).performClick();
        assertEquals(View.GONE, card.getVisibility());
        assertFalse(launcher.isFinishing());

        launcher.onBackPressed();
        launcher.findViewById(R.id.buttonYes).performClick();
        assertTrue(launcher.isFinishing());
    }
}
