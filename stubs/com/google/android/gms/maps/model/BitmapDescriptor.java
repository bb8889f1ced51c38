// Stand-in for Google Maps' BitmapDescriptor; not the real library.
// Names an image: a drawable resource, or the default marker tinted with a hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;
    private final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }

    @Override
    public String toString() {
        return resourceId != 0
                ? "BitmapDescriptor{resource=" + resourceId + "}"
                : "BitmapDescriptor{defaultMarker hue=" + hue + "}";
    }
}
