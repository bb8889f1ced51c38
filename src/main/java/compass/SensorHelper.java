/*
 * Turns raw accelerometer and magnetometer events into a compass heading, pitch, roll and field
 * strength for one listener. Each event refreshes the stored vector of its own sensor, and
 * magnetometer events also report the field's magnitude. Once both vectors are usable, a rotation
 * matrix yields the three angles. start must come before any callbacks, and stop removes both
 * registrations at once.
 */
package compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reads the accelerometer and the magnetometer and hands on the orientation in degrees (x is the
 * heading, 0 up to 360) and the strength of the magnetic field in µT.
 */
public class SensorHelper implements SensorEventListener {

    public interface SensorListener {
        void onSensorChanged(float x, float y, float z);

        void onMagneticFieldChanged(float field);
    }

    private final SensorManager sensorManager;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];
    private SensorListener listener;

    public SensorHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(SensorListener listener) {
        this.listener = listener;
    }

    public void start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            if (listener != null) {
                // Magnitude is the vector's length; for example, readings of 30, 0 and 40 µT give
                // 50 µT.
                listener.onMagneticFieldChanged((float) Math.sqrt(geomagnetic[0] * geomagnetic[0]
                        + geomagnetic[1] * geomagnetic[1] + geomagnetic[2] * geomagnetic[2]));
            }
        }
        // getRotationMatrix returns false while the readings cannot give an orientation, for
        // example while gravity or geomagnetic is still all zeros. No angles are sent until both
        // sensors have reported.
        if (listener != null && SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotationMatrix, orientation);
            // The azimuth, in radians from -π to π, becomes degrees from 0 up to 360; for example,
            // -90° gives (-90 + 360) % 360 = 270°. Pitch and roll are passed on signed.
            float heading = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
            listener.onSensorChanged(heading, (float) Math.toDegrees(orientation[1]), (float) Math.toDegrees(orientation[2]));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
