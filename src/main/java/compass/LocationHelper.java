/*
 * Registers a GpsLocationListener for GPS updates on behalf of CompassFragment, but only when both
 * fine and coarse location permissions are granted and Utils.canUseLocation agrees. start removes
 * any existing listener, builds a new one with the current callback and requests updates, and stop
 * unregisters it. setCallback can be called before or after start, because start copies the stored
 * callback into each new listener.
 */
package compass;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import util.Logger;
import util.Utils;

public class LocationHelper {

    private Context context;
    private LocationCallback callback;
    private GpsLocationListener locationListener;
    private CompassFragment fragment;

    public LocationHelper(CompassFragment fragment) {
        this.context = fragment.getContext();
        this.fragment = fragment;
    }

    private boolean hasLocationPermission() {
        // Both permissions must be granted, so fine permission alone returns false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    public void start() {

        Logger.log("LocationHelper", "onCreate() called");

        if (hasLocationPermission() && Utils.canUseLocation(context)) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // A repeated start replaces the earlier listener rather than adding a second one.
            stop();

            locationListener = new GpsLocationListener(context);
            locationListener.setCallback(callback);

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Delivers updates no more often than about every 5000 ms, and only after the device
            // has moved at least 10 metres.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    5000, 10, locationListener);
        }
    }

    public void stop() {
        // Null until start has registered a listener, so calling stop before start does nothing.
        if (locationListener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        }
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
        if (locationListener != null) {
            locationListener.setCallback(callback);
        }
    }

    public interface LocationCallback {

    }
}
