// Stand-in for Google Maps' Marker; not the real library.
// The handle GoogleMap.addMarker returns; the callers use nothing on it.
package com.google.android.gms.maps.model;

public final class Marker {
}
