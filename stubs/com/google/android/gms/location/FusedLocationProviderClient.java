// Stand-in for Google Play services' FusedLocationProviderClient; not the real library.
// Hands on to the platform LocationManager: last known fixes of the GPS and network providers,
// and updates from the GPS provider. Tasks are the real play-services-tasks ones.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FusedLocationProviderClient {

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    // The newer of the GPS and network last known fixes; null if neither is known or allowed.
    public Task<Location> getLastLocation() {
        Location gps = lastKnown(LocationManager.GPS_PROVIDER);
        Location network = lastKnown(LocationManager.NETWORK_PROVIDER);
        Location newest = gps;
        if (newest == null || (network != null && network.getTime() > newest.getTime())) {
            newest = network;
        }
        return Tasks.forResult(newest);
    }

    // Each GPS fix is passed on as a LocationResult; updates stop after request's numUpdates.
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback,
            Looper looper) {
        LocationListener listener = new LocationListener() {
            private int count;

            @Override
            public void onLocationChanged(Location location) {
                count++;
                if (count >= request.numUpdates) {
                    locationManager.removeUpdates(this);
                }
                if (count <= request.numUpdates) {
                    callback.onLocationResult(LocationResult.create(List.of(location)));
                }
            }
        };
        listeners.put(callback, listener);
        try {
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, request.interval, 0f, listener, looper);
        } catch (SecurityException | IllegalArgumentException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    // Stops the updates that requestLocationUpdates started for this callback.
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private Location lastKnown(String provider) {
        try {
            return locationManager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
