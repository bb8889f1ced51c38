package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Ad state lives in static fields, so every reference through INSTANCE sees the same process-wide
 * values.
 */
public final class AdConfig {
    public static final AdConfig INSTANCE;
    private static int timeoutMillis;
    private static InterstitialAd interstitialAd;
    private static InterstitialAd bannerAd;
    private static com.google.android.gms.ads.nativead.NativeAd nativeAd;
    private static boolean splashEnabled;
    private static boolean rewardEnabled;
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

    public final boolean isRewardEnabled() {
        return rewardEnabled;
    }

    public final boolean isSplashEnabled() {
        return splashEnabled;
    }

    public final void setTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    public final void setSplashEnabled(boolean enabled) {
        splashEnabled = enabled;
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

    public final void setInterstitialAd(InterstitialAd ad) {
        interstitialAd = ad;
    }

    public final void setNativeAd(com.google.android.gms.ads.nativead.NativeAd ad) {
        nativeAd = ad;
    }

    public final void setRewardEnabled(boolean enabled) {
        rewardEnabled = enabled;
    }

    public final void setBannerAd(InterstitialAd ad) {
        bannerAd = ad;
    }

    static {
        INSTANCE = new AdConfig();
        splashEnabled = true;
        // Defaults: a 15000 ms (15 second) timeout, and splash and reward enabled. The other flags
        // start false and the ads start null.
        timeoutMillis = 15000;
        rewardEnabled = true;
    }
}
