/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It serves no ad: see
 * MobileAds and InterstitialAd. Only the members the app calls are here.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
