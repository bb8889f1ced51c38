// Stand-in for the AdMob mediation adapter class; not the real library.
// Only its Class object is used, as the key of a network extras bundle in AdRequest.Builder.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
