/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It serves no ad: see
 * MobileAds and InterstitialAd. Only the members the app calls are here.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
