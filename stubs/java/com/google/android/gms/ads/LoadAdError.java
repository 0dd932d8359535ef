// Stand-in for the Google Mobile Ads load error, which this registry does not serve.
package com.google.android.gms.ads;

/**
 * Has no code or message, unlike the SDK's LoadAdError.
 */
public class LoadAdError extends AdError {
}
