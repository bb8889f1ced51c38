// Stand-in for Google Mobile Ads' MediaContent; not the real library.
// The media (image or video) of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {

    VideoController getVideoController();
}
