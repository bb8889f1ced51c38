// Stand-in for Google Mobile Ads' MobileAds; not the real library.
// The stand-in ad service needs no start-up, so initialize does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
