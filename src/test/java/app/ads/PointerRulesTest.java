/*
 * Robolectric tests for two parts of the pointing screen: the rotate hint that AzimuthPointer
 * builds from the target azimuth in SatelliteActivity.azimuth and the current heading, and the
 * heading that CompassSensor reports from accelerometer and magnetometer readings. Each hint test
 * sets the static target before it builds the pointer. The heading tests feed a phone lying flat
 * with gravity along z and vary only the horizontal field.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities.SatelliteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class PointerRulesTest {

    /** The message is written on the executor; a second call with the same heading reads it either way. */
    private static String hint(AzimuthPointer pointer, float heading) throws Exception {
        pointer.updateAzimuth(heading);
        // Blocks until the empty task has run on the pointer's executor, so the work queued by the
        // first call is given time to finish before the text is read back.
        pointer.executor.submit(() -> { }).get();
        return pointer.updateAzimuth(heading);
    }

    @Test
    public void hintTellsWhichWayAndHowFarToRotate() throws Exception {
        SatelliteActivity.azimuth = 154.63;
        AzimuthPointer pointer = new AzimuthPointer(RuntimeEnvironment.getApplication());
        // 200.9 − 154.63 = 46.27: the heading is past the target, so the hint says left, and the
        // fraction is dropped to give 46.
        assertEquals("Rotate 46\u00B0 to the Left", hint(pointer, 200.9f));
        // 154.63 − 100 = 54.63 is shown as 54 rather than 55, which pins truncation rather than
        // rounding.
        assertEquals("Rotate 54\u00B0 to the Right", hint(pointer, 100f));
    }

    @Test
    public void hintTurnsTheShortWayAcrossNorth() throws Exception {
        SatelliteActivity.azimuth = 355;
        AzimuthPointer pointer = new AzimuthPointer(RuntimeEnvironment.getApplication());
        // Turning from 10 back through 0 to 355 is 15°, whereas the plain difference is 345°; the
        // hint must pick the shorter turn.
        assertEquals("Rotate 15\u00B0 to the Left", hint(pointer, 10f));
    }

    /** Heading from a phone lying flat in the given horizontal magnetic field. */
    private static float heading(float magneticX, float magneticY) {
        CompassSensor compass = new CompassSensor(RuntimeEnvironment.getApplication());
        float[] heading = {Float.NaN};
        compass.setListener(azimuth -> heading[0] = azimuth);
        // The low-pass filter needs a few readings before gravity is strong enough to count.
        for (int i = 0; i < 10; i++) {
            // Timestamps 2i and 2i + 1 keep each accelerometer reading just ahead of its
            // magnetometer reading.
            compass.onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER),
                    new float[]{0f, 0f, 9.81f}).setTimestamp(2 * i).build());
            compass.onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD),
                    new float[]{magneticX, magneticY, -42f}).setTimestamp(2 * i + 1).build());
        }
        // Stays NaN if the listener was never called, which makes any of the assertions below
        // fail.
        return heading[0];
    }

    @Test
    public void headingStaysWithinZeroTo360() {
        assertEquals(0f, heading(0f, 22f), 1e-3f);
        assertEquals(90f, heading(-22f, 0f), 1e-3f);
        // 270 rather than −90 shows that headings to the west are brought into the 0 to 360 range.
        assertEquals(270f, heading(22f, 0f), 1e-3f);
        // Equal +x and +y components sit halfway between 270 and 0, giving 315.
        assertEquals(315f, heading(16f, 16f), 1e-3f);
    }
}
