// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback; not the real library.
// Callers override the methods they need; the defaults do nothing.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
