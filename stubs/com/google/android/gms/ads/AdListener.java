// Stand-in for Google Mobile Ads' AdListener; not the real library.
// Callers override the methods they need; the defaults do nothing.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
