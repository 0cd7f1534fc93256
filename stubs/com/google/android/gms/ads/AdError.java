/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It serves no ad: see
 * MobileAds and InterstitialAd. Only the members the app calls are here.
 */
package com.google.android.gms.ads;

/** Why an ad did not load or show: an error code and a message. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
