// Stand-in for Google Play services' LocationCallback; not the real library.
// Callers override onLocationResult; the default does nothing.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
