// Stand-in for Google Mobile Ads' AdSize; not the real library.
// An anchored adaptive banner size is kept as the width in dp it was asked for.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }

    @Override
    public String toString() {
        return "AdSize{anchored adaptive, width=" + width + "dp}";
    }
}
