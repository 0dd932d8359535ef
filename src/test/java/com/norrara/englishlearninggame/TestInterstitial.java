package com.norrara.englishlearninggame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** An interstitial a test hands to a screen, as a filled load would: it records show() and its callback. */
final class TestInterstitial extends InterstitialAd {
    /**
     * Set by show(). Tests clear it to see whether a later tap shows this ad again.
     */
    boolean shown;
    FullScreenContentCallback callback;

    @Override
    public void show(Activity activity) {
        shown = true;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** After the stand-in's "no fill", puts an ad in the screen's sInterstitial and attaches its callbacks, as onAdLoaded does. */
    static TestInterstitial loadInto(Activity screen) throws ReflectiveOperationException {
        // Lets the screen's own load attempt finish first, so it cannot replace the ad set here.
        shadowOf(Looper.getMainLooper()).idle();
        TestInterstitial ad = new TestInterstitial();
        // Both members are looked up on the screen's own class. That class must itself declare
        // sInterstitial and a no-argument attachInterstitialCallback.
        Field field = screen.getClass().getDeclaredField("sInterstitial");
        field.setAccessible(true);
        field.set(screen, ad);
        Method attach = screen.getClass().getDeclaredMethod("attachInterstitialCallback");
        attach.setAccessible(true);
        attach.invoke(screen);
        return ad;
    }
}
