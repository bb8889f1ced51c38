/*
 * Receives the GPS updates that LocationHelper.start registers; each new location is written to
 * the log, and provider and status changes are ignored.
 */
package compass;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.annotation.NonNull;

import util.Logger;

public class GpsLocationListener implements LocationListener {
    private Context context;
    private LocationHelper.LocationCallback callback;

    public GpsLocationListener(Context context) {
        this.context = context;
    }

    /**
     * LocationHelper.start and its setCallback both pass the current callback here, so it can
     * change while the listener is registered.
     */
    public void setCallback(LocationHelper.LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {

        Logger.log("LocationListener", "onLocationChanged() called with: location = " + "[" + location + "]");

    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
