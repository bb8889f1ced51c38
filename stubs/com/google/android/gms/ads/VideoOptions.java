// Stand-in for Google Mobile Ads' VideoOptions; not the real library.
// The callers set no option, so it only has a Builder.
package com.google.android.gms.ads;

public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
