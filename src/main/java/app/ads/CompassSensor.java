package app.ads;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns accelerometer and magnetometer readings into a compass azimuth from 0 up to, but not
 * including, 360 degrees, and passes it to the listener.
 */
public class CompassSensor
        implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];
    private float azimuth;
    private float declination;
    private OrientationListener listener;
    Context context;

    public CompassSensor(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService("sensor");
        // Type 1 is the accelerometer and type 2 the magnetic field sensor.
        this.accelerometer = this.sensorManager.getDefaultSensor(1);
        this.magnetometer = this.sensorManager.getDefaultSensor(2);
        this.context = context;
    }

    public void setListener(OrientationListener orientationListener) {
        this.listener = orientationListener;
    }

    public void start() {
        // Rate 1 is SENSOR_DELAY_GAME.
        this.sensorManager.registerListener(this, this.accelerometer, 1);
        this.sensorManager.registerListener(this, this.magnetometer, 1);
    }

    public void stop() {
        // Unregisters both sensors at once.
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        CompassSensor compassSensor = this;
        synchronized (compassSensor) {
            // low-pass filter on the raw sensor values
            float f = 0.97f;
            float f2 = 0.029999971f;
            if (sensorEvent.sensor.getType() == 1) {
                this.gravity[0] = 0.97f * this.gravity[0] + 0.029999971f * sensorEvent.values[0];
                this.gravity[1] = f * this.gravity[1] + f2 * sensorEvent.values[1];
                this.gravity[2] = 0.97f * this.gravity[2] + 0.029999971f * sensorEvent.values[2];
            }
            if (sensorEvent.sensor.getType() == 2) {
                this.geomagnetic[0] = 0.97f * this.geomagnetic[0] + 0.029999971f * sensorEvent.values[0];
                this.geomagnetic[1] = f * this.geomagnetic[1] + f2 * sensorEvent.values[1];
                this.geomagnetic[2] = 0.97f * this.geomagnetic[2] + 0.029999971f * sensorEvent.values[2];
            }
            // Returns false when no rotation can be derived, for example while gravity is still
            // zero; then no update is sent.
            boolean bl = SensorManager.getRotationMatrix(this.rotationMatrix, this.inclinationMatrix, this.gravity, this.geomagnetic);
            if (bl) {
                float[] fArray2 = new float[3];
                SensorManager.getOrientation(this.rotationMatrix, fArray2);
                // Adding 360 before the modulo maps the -180..180 output to 0..360, e.g. -90
                // becomes 270.
                this.azimuth = ((float) Math.toDegrees(fArray2[0]) + this.declination + 360.0f) % 360.0f;
                OrientationListener orientationListener = this.listener;
                if (orientationListener != null) {
                    float f3 = this.azimuth;
                    orientationListener.onOrientationChanged(f3);
                }
            }
            return;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int n) {
    }

    public static interface OrientationListener {
        public void onOrientationChanged(float azimuth);
    }
}
