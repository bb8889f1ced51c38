// Stand-in for Google Maps' Polyline; not the real library.
// The handle GoogleMap.addPolyline returns; once removed the map no longer lists it.
package com.google.android.gms.maps.model;

public final class Polyline {

    private Cap endCap;
    private boolean removed;

    public void remove() {
        removed = true;
    }

    public void setEndCap(Cap endCap) {
        this.endCap = endCap;
    }

    public boolean isRemoved() {
        return removed;
    }
}
