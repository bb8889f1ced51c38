/*
 * Reports whether the device has at least one accelerometer or magnetometer by asking
 * SensorManager for every sensor of that type; an empty list means the device has none.
 */
package compass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

public class SensorChecker {

    @SuppressLint("WrongConstant")
    public static boolean hasAccelerometer(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getSensorList returns an empty list, not null, when no sensor of the type exists.
        return !sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).isEmpty();
    }

    @SuppressLint("WrongConstant")
    public static boolean hasMagnetometer(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return !sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD).isEmpty();
    }
}
