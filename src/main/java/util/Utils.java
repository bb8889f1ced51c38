package util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Utils {
    /**
     * The last heading handed on by the compass, in degrees.
     */
    private static float azimuth;

    private Utils() {
    }

    /**
     * Location can be used when the device has a GPS receiver.
     */
    public static boolean canUseLocation(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    public static void updateAzimuth(float value) {
        azimuth = value;
    }
}
