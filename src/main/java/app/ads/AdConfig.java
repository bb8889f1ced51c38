/*
 * Holds process-wide ad state in static fields: the loaded interstitial and native ads, an enabled
 * flag, a removed-ads flag, a timeout and three progress flags. Callers reach it through the
 * single INSTANCE, and each getter and setter reads or writes the shared static directly, so every
 * caller sees the same values.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The constructor is private, so the static block's INSTANCE is the only object of this class.
 */
public final class AdConfig {
    public static final AdConfig INSTANCE;
    /**
     * Static, so the value is kept across screens for as long as the process lives.
     */
    private static int timeoutMillis;
    private static InterstitialAd interstitialAd;
    private static InterstitialAd splashInterstitialAd;
    private static com.google.android.gms.ads.nativead.NativeAd nativeAd;
    private static boolean adsEnabled;
    private static boolean removedAdsEnabled;
    private static boolean loading;
    private static boolean reloading;
    private static boolean shown;

    private AdConfig() {
    }

    public final int getTimeoutMillis() {
        return timeoutMillis;
    }

    public final InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public final com.google.android.gms.ads.nativead.NativeAd getNativeAd() {
        return nativeAd;
    }

    public final boolean isRemovedAdsEnabled() {
        return removedAdsEnabled;
    }

    public final boolean isAdsEnabled() {
        return adsEnabled;
    }

    /**
     * Takes any int as it is, including zero or a negative value; nothing here checks the range.
     */
    public final void setTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    public final void setAdsEnabled(boolean enabled) {
        adsEnabled = enabled;
    }

    public final void setLoading(boolean value) {
        loading = value;
    }

    public final void setReloading(boolean value) {
        reloading = value;
    }

    public final void setShown(boolean value) {
        shown = value;
    }

    /**
     * Replaces the stored ad, and null is accepted; the old reference is dropped here.
     */
    public final void setInterstitialAd(InterstitialAd ad) {
        interstitialAd = ad;
    }

    public final void setNativeAd(com.google.android.gms.ads.nativead.NativeAd ad) {
        nativeAd = ad;
    }

    public final void setRemovedAdsEnabled(boolean enabled) {
        removedAdsEnabled = enabled;
    }

    public final void setSplashInterstitialAd(InterstitialAd ad) {
        splashInterstitialAd = ad;
    }

    static {
        // Runs once, when the class is first loaded, before any getter can be called.
        INSTANCE = new AdConfig();
        adsEnabled = true;
        // Defaults: a 15000 ms (15 second) timeout, and both ad flags enabled. The other flags
        // start false and the ads start null.
        timeoutMillis = 15000;
        removedAdsEnabled = true;
    }
}
