/*
 * Walks through the dish-pointing flow and checks the satellite math behind it. The main test goes
 * from MainActivity to SatelliteActivity at a simulated fix of 40° N, 4° W. It opens
 * SatelliteListActivity for a result, filters and picks a satellite, and hands the result back by
 * hand. It then feeds sensor readings until the turn hint appears and switches between map and
 * compass. Building the picker fills the static satelliteList and visibleSatellites from
 * SatelliteActivity's static coordinates, so tests that depend on position set those coordinates
 * before building it. The last test covers map sizing, sensor registration after a pause, and what
 * stops once the screen is destroyed.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import l2.SatelliteInfo;
import l2.VisibleSatellite;

@RunWith(RobolectricTestRunner.class)
public class DishPointerTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Measure and layout make the list bind rows; without them findViewHolderForAdapterPosition
     * returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads names from the static visibleSatellites list, as left by the most recently built
     * picker.
     */
    private static List<String> visibleNames() {
        List<String> names = new ArrayList<>();
        for (VisibleSatellite sat : SatelliteListActivity.visibleSatellites) {
            names.add(sat.getName());
        }
        return names;
    }

    /** Each activity asks its own LocationManager, so the fix is given to it before onCreate. */
    private static <T extends Activity> T locatedInMadrid(ActivityController<T> controller) {
        // get() before setup returns the activity before it is created, so its LocationManager can
        // be primed before onCreate asks for a fix.
        LocationManager locations = controller.get().getSystemService(LocationManager.class);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location madrid = new Location(LocationManager.GPS_PROVIDER);
        madrid.setLatitude(40);
        madrid.setLongitude(-4);
        madrid.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(madrid);
        return controller.setup().get();
    }

    @Test
    public void pointsTheDishAtAPickedSatelliteFromMain() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);

        MainActivity main = locatedInMadrid(Robolectric.buildActivity(MainActivity.class));
        idle();
        main.findViewById(R.id.satelliteButton).performClick();
        SatelliteActivity dish = locatedInMadrid(Robolectric.buildActivity(SatelliteActivity.class, shadowOf(main).getNextStartedActivity()));
        idle();
        // The map button stays hidden until a satellite is chosen.
        assertEquals(View.GONE, dish.binding.mapView.getVisibility());

        dish.binding.satName.performClick();
        idle();
        // Tapping the name starts the picker for a result; the request keeps the intent used to
        // answer it.
        IntentForResult request = shadowOf(dish).getNextStartedActivityForResult();
        SatelliteListActivity picker = Robolectric.buildActivity(SatelliteListActivity.class, request.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.list_recycler);
        // 121 satellites pass the visibility cut from 40° N, 4° W.
        assertEquals(121, list.getAdapter().getItemCount());
        ((TextView) picker.findViewById(R.id.et_search)).setText("hot bird 13e");
        assertEquals(1, list.getAdapter().getItemCount());
        View hotBird = row(list, 0);
        assertEquals("EUTELSAT HOT BIRD 13E", text(hotBird, R.id.satelliteName));
        assertEquals("12.95 E", text(hotBird, R.id.satellitePosition));
        // These match the usual geostationary formulas. The longitude gap is 16.95°, and
        // cos40·cos16.95 = 0.733. Elevation is atan((0.733 − 0.1513)/√(1 − 0.733²)) = 40.5°.
        // atan(tan16.95 / sin40) = 25.4°, so azimuth is 180 − 25.4 = 154.6°.
        assertEquals("Azimuth: 154.6\u00B0", text(hotBird, R.id.satelliteAzimuth));
        assertEquals("Elevation: 40.5\u00B0", text(hotBird, R.id.satelliteElevation));
        hotBird.performClick();
        // The picker's result code and intent are handed back to the dish screen by hand.
        shadowOf(dish).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();

        assertEquals("EUTELSAT HOT BIRD 13E", dish.binding.satName.getText().toString());
        assertEquals(View.VISIBLE, dish.binding.mapView.getVisibility());
        assertEquals(View.VISIBLE, dish.binding.compassView.getVisibility());
        // Phone flat with magnetic north to its left: heading 90. The hint shows one reading late.
        TextView hint = dish.binding.directionText;
        // Sends readings in pairs until the hint matches or 200 passes have run, so a wrong hint
        // fails the assert instead of looping forever. Timestamps rise on each pass. The expected
        // turn is azimuth 154.6 minus heading 90, which is 64.6, shown as 64.
        int tries = 0;
        while (!hint.getText().toString().equals("Rotate 64\u00B0 to the Right") && tries++ < 200) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{0f, 0f, 9.81f}).setTimestamp(tries).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(magnetometer).setValues(new float[]{-22f, 0f, -42f}).setTimestamp(2 + tries).build());
            idle();
            Thread.sleep(10);
        }
        assertEquals("Rotate 64\u00B0 to the Right", hint.getText().toString());

        dish.binding.mapView.performClick();
        assertEquals(View.VISIBLE, dish.binding.mapLayout.getVisibility());
        // The drawn line runs from the fix at (40, −4) to the point on the equator under the
        // satellite, (0, 12.95).
        List<LatLng> line = dish.googleMap.getPolylines().get(0).getPoints();
        assertEquals(40, line.get(0).latitude, 1e-9);
        assertEquals(-4, line.get(0).longitude, 1e-9);
        assertEquals(0, line.get(1).latitude, 1e-9);
        assertEquals(12.95, line.get(1).longitude, 1e-9);
        // Choosing the compass hides the map layout again.
        dish.binding.compassView.performClick();
        assertEquals(View.VISIBLE, dish.binding.compassLayout.getVisibility());
        assertEquals(View.GONE, dish.binding.mapLayout.getVisibility());
    }

    @Test
    public void elevationAndAzimuthFollowTheWorkedExample() {
        // Latitude 45, satellite 10 degrees of longitude to the east.
        SatelliteActivity.currentLatitude = 45;
        SatelliteActivity.currentLongitude = 2.95;
        // The picker reads the static coordinates while it is built, so they are set first.
        SatelliteListActivity picker = Robolectric.buildActivity(SatelliteListActivity.class).setup().get();
        VisibleSatellite hotBird = SatelliteListActivity.visibleSatellites.get(visibleNames().indexOf("EUTELSAT HOT BIRD 13E"));
        assertEquals(37.2, hotBird.getElevation(), 0.05);
        // The list entry gives 180 − 14 = 166°, while computeAzimuth for the same longitude gives
        // 180 + 14 = 194°.
        assertEquals(166.0, hotBird.getAzimuth(), 0.05);
        assertEquals(194.0, picker.computeAzimuth(12.95), 0.05);
        // South of the equator: same elevation, the bearing turns half a turn and wraps.
        SatelliteActivity.currentLatitude = -45;
        assertEquals(37.2, picker.computeElevation(12.95), 0.05);
        // 346 is 166 + 180, using the same 14° offset.
        assertEquals(346.0, picker.computeAzimuth(12.95), 0.05);
    }

    @Test
    public void listKeepsFiveDegreesUpAndFiltersByName() {
        SatelliteActivity.currentLatitude = 45;
        // At 45° N, 17° E the picker keeps 173 satellites.
        SatelliteActivity.currentLongitude = 17;
        SatelliteListActivity picker = Robolectric.buildActivity(SatelliteListActivity.class).setup().get();
        // SHIJIAN-20 stands at 5.003 degrees, CHINASAT 12 at 4.997.
        assertTrue(visibleNames().contains("SHIJIAN-20 (SJ-20)"));
        assertFalse(visibleNames().contains("CHINASAT 12 (ZX 12)"));
        RecyclerView list = picker.findViewById(R.id.list_recycler);
        assertEquals(173, list.getAdapter().getItemCount());

        TextView search = picker.findViewById(R.id.et_search);
        search.setText("Hot BIRD");
        // Matching ignores case and finds the five HOT BIRD 13 entries.
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            assertTrue(text(row(list, i), R.id.satelliteName).startsWith("EUTELSAT HOT BIRD 13"));
        }
        // An empty search shows the whole list again.
        search.setText("");
        assertEquals(173, list.getAdapter().getItemCount());
    }

    @Test
    public void everyTableEntryIsLabelledWithinADegreeOfTheLongitudeItIsPointedAt() {
        // Building the picker fills the static satelliteList.
        Robolectric.buildActivity(SatelliteListActivity.class).setup();
        for (SatelliteInfo sat : SatelliteListActivity.satelliteList) {
            String[] label = sat.getPositionLabel().split(" ");
            // A label such as "12.95 E" is parsed as a signed longitude, with west negative, and
            // must lie within 1° of the stored longitude.
            double longitude = Double.parseDouble(label[0]) * (label[1].equals("W") ? -1 : 1);
            assertEquals(sat.getName() + " " + sat.getPositionLabel(), longitude, sat.getLongitude(), 1);
        }
    }

    @Test
    public void dishScreenSnapshotsTheMapAtScreenSizeListensAfterAPauseAndReleasesAtTheEnd() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        ActivityController<SatelliteActivity> screen = Robolectric.buildActivity(SatelliteActivity.class);
        // The shadow is taken before setup, so GPS is enabled before the screen is created but no
        // fix is supplied.
        ShadowLocationManager gps = shadowOf(screen.get().getSystemService(LocationManager.class));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SatelliteActivity dish = screen.setup().get();
        idle();

        // MapSnapshotSetup takes the height first: 200 and 300 give a map view 300 wide and 200
        // tall.
        new MapSnapshotSetup(dish, 200, 300).onMapReady(dish.googleMap);
        assertEquals(300, dish.mapView.getMeasuredWidth());
        assertEquals(200, dish.mapView.getMeasuredHeight());

        // After a pause and resume, the orientation sensor listener is registered again.
        screen.pause().resume();
        assertTrue(sensors.hasListener(dish.orientationSensor));

        // No fix is known yet, so picking a satellite starts GPS updates.
        dish.binding.satName.performClick();
        idle();
        assertEquals(1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        // Destroying the screen removes the GPS listener.
        screen.pause().stop().destroy();
        assertEquals(0, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        int[] frames = {0};
        // A replacement image counts setImageResource calls; three seconds of looper time after
        // destruction must produce none.
        dish.helicopterImage = new ImageView(app) {
            @Override
            public void setImageResource(int resId) {
                frames[0]++;
            }
        };
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, frames[0]);
    }
}
