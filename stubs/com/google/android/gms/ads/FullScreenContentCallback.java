// Stand-in for Google Mobile Ads' FullScreenContentCallback; not the real library.
// Callers override the methods they need; the defaults do nothing.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
