// Stand-in for the Google Mobile Ads SDK entry point, which this registry does not serve. There
// is no ad network to start here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
