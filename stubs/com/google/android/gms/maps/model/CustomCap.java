// Stand-in for Google Maps' CustomCap; not the real library.
// A polyline end drawn with a bitmap at a reference stroke width.
package com.google.android.gms.maps.model;

public final class CustomCap extends Cap {

    private final BitmapDescriptor bitmapDescriptor;
    private final float refWidth;

    public CustomCap(BitmapDescriptor bitmapDescriptor, float refWidth) {
        this.bitmapDescriptor = bitmapDescriptor;
        this.refWidth = refWidth;
    }
}
