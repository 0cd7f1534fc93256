/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It serves no ad: see
 * MobileAds and InterstitialAd. Only the members the app calls are here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty banner: loadAd loads nothing, so the view stays empty and takes no room. */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
