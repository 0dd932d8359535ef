// Stand-in for the Google Mobile Ads error, which this registry does not serve.
package com.google.android.gms.ads;

/**
 * Has no code, message or domain, unlike the SDK's AdError.
 */
public class AdError {
}
