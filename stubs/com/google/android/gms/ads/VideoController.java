// Stand-in for Google Mobile Ads' VideoController; not the real library.
// The stand-in ad service never serves an ad, so no instance of it is ever made here.
package com.google.android.gms.ads;

public abstract class VideoController {

    public abstract boolean hasVideoContent();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
