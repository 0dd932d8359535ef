/*
 * Gathers the user's consent for ads and starts the Mobile Ads SDK once that consent allows ads.
 * SetGDPRConsent asks the consent service for an update asynchronously; on success it loads and
 * shows the consent form when one is required, then starts the SDK if ads may be requested. It
 * also checks straight away, so consent stored from an earlier run can start the SDK without
 * waiting for the update.
 */
package com.norrara.englishlearninggame;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class GDPRConsentClass {
    String TAG="GDPR_DEBUG_CHECK";
    Activity myActivity;
    /**
     * Becomes true on the first initializeMobileAdsSdk call. getAndSet checks and sets it in one
     * atomic step, so the immediate path and the callback path cannot both initialize the SDK.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    public GDPRConsentClass(Activity myActivity ){
        this.myActivity = myActivity;
    }

    public void SetGDPRConsent(){
        // Marks this consent request as not coming from a user under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(myActivity);
        consentInformation.requestConsentInfoUpdate(myActivity, params,
                () -> {
                    // Load and show the consent form if it is required.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(myActivity, loadAndShowError -> {
                        if (loadAndShowError != null) {
                            // Consent gathering failed.
                            Log.w(TAG, String.format("%s: %s",
                                    loadAndShowError.getErrorCode(),
                                    loadAndShowError.getMessage()));
                        }

                        if (consentInformation.canRequestAds()) {
                            initializeMobileAdsSdk();
                        }
                    });
                },
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w(TAG, String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                });

        // Runs before the asynchronous update above has returned, so it reflects consent already
        // stored on the device.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(myActivity);
    }
}
