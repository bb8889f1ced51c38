/*
 * Turns raw accelerometer and magnetometer readings into a compass heading in degrees. After start
 * registers both sensors, each event updates a smoothed gravity or geomagnetic vector. Once the
 * two vectors give a rotation matrix, the heading is worked out from it and passed to the
 * listener. Set the listener before start, and call stop to unregister both sensors.
 */
package app.ads;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class CompassSensor
        implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    /**
     * Smoothed sensor vectors; they start at zero and move toward real readings over many events.
     */
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];
    /**
     * Latest heading, always in the range from 0 up to, but not including, 360.
     */
    private float azimuth;
    private float declination;
    private OrientationListener listener;
    Context context;

    public CompassSensor(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.context = context;
    }

    public void setListener(OrientationListener orientationListener) {
        this.listener = orientationListener;
    }

    public void start() {
        this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        // One listener object serves both sensors, and onSensorChanged tells them apart by sensor
        // type.
        this.sensorManager.registerListener(this, this.magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Guards the shared vectors and matrices, which every event overwrites in place.
        synchronized (this) {
            // low-pass filter on the raw sensor values
            float previousWeight = 0.97f;
            // The complement of previousWeight, so the two weights add up to about 1; a new
            // reading moves the value only about 3%.
            float sampleWeight = 0.029999971f;
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                this.gravity[0] = previousWeight * this.gravity[0] + sampleWeight * sensorEvent.values[0];
                this.gravity[1] = previousWeight * this.gravity[1] + sampleWeight * sensorEvent.values[1];
                this.gravity[2] = previousWeight * this.gravity[2] + sampleWeight * sensorEvent.values[2];
            }
            if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                this.geomagnetic[0] = previousWeight * this.geomagnetic[0] + sampleWeight * sensorEvent.values[0];
                this.geomagnetic[1] = previousWeight * this.geomagnetic[1] + sampleWeight * sensorEvent.values[1];
                this.geomagnetic[2] = previousWeight * this.geomagnetic[2] + sampleWeight * sensorEvent.values[2];
            }
            // Returns false when the filtered vectors give no usable matrix, for example while
            // both are still near zero at the start; then no heading is sent.
            if (SensorManager.getRotationMatrix(this.rotationMatrix, this.inclinationMatrix, this.gravity, this.geomagnetic)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(this.rotationMatrix, orientation);
                // Turns the radian yaw into degrees and wraps it: a yaw of -90° gives (-90 + 0 +
                // 360) % 360 = 270.
                this.azimuth = ((float) Math.toDegrees(orientation[0]) + this.declination + 360.0f) % 360.0f;
                if (this.listener != null) {
                    this.listener.onOrientationChanged(this.azimuth);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public static interface OrientationListener {
        public void onOrientationChanged(float azimuth);
    }
}
