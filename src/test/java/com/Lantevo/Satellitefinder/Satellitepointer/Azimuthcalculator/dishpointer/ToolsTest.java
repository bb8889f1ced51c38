/*
 * Each test starts from a fresh MainActivity with both location permissions granted. It moves
 * between screens by reading the intent that activity started and building the target screen from
 * it. Helpers add fake sensors to the shadow SensorManager, push readings to whatever listeners
 * the screens registered, fire navigation-drawer items and collect the newest dialog, and send
 * touches to a view at a chosen x. Apart from the screens, direct checks cover cardinal sector
 * edges, SensorHelper's field and heading output, CompassView2's measuring, and EmoRatingBarView's
 * clamping and callbacks. Sensors are added before a screen is built, since screens look them up
 * while starting.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities.AccelerometerActivity;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities.ChangeLanguagesActivity;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities.MainActivity;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.compass.CompassView2;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.compass.campass_MainActivity;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils.EmoRatingBarView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.LocaleHelper;
import app.ads.PointerCallback;
import compass.SensorHelper;
import util.Directions;

/** Compass, accelerometer, rate-us dialog and language picker, started from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * JUnit builds a new instance for each test method, so these fields are fresh in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = app.getSystemService(SensorManager.class);
    private MainActivity main;

    @Before
    public void startMain() { // location granted, else its permission request is the first started intent
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates a fake sensor of the given type, sets its maximum range and registers it with the
     * shadow manager. The range matters to the accelerometer screen, whose vibration threshold the
     * accelerometer test takes as 10 for a range of 20.
     */
    private Sensor sensor(int type, float range) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensor).setMaximumRange(range);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    /**
     * Delivers one reading with values x, y, z to the listeners held by the shadow manager; every
     * reading carries timestamp 1.
     */
    private void send(Sensor sensor, float x, float y, float z) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{x, y, z}).setTimestamp(1).build());
    }

    /** Starts the screen that MainActivity asked for, after clicking buttonId if it is not 0. */
    private <T extends Activity> T open(int buttonId, Class<T> screen) {
        // A buttonId of 0 means the start was already triggered, as after a drawer item.
        if (buttonId != 0) main.findViewById(buttonId).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees the next one.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume on the screen, using the intent MainActivity sent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Dialog drawer(int itemId) {
        // performIdentifierAction returns true only when the item was handled. Idling then runs
        // queued work, so a dialog the item opens is showing before the latest dialog is read.
        assertTrue(((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0));
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void touch(View bar, int action, float x) {
        // Sends a single-pointer touch at (x, 5), with down time and event time both 0.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 5, 0));
    }

    /**
     * Touches down and up at stars × width ÷ 5, so 2.5 lands in the middle of the bar. The bar
     * rounds partial stars up, as the rating-bar test shows (2.05 → 3), so 2.5 rates 3 and 3.5
     * rates 4.
     */
    private static void lift(Dialog rate, float stars) {
        View bar = rate.findViewById(R.id.rating_bar);
        touch(bar, MotionEvent.ACTION_DOWN, stars * bar.getWidth() / 5);
        touch(bar, MotionEvent.ACTION_UP, stars * bar.getWidth() / 5);
    }

    /**
     * Joins the texts of the given TextViews with single spaces and trims the trailing one.
     */
    private static String texts(Activity screen, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) out.append(((TextView) screen.findViewById(id)).getText()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void compassShowsHeadingAndFieldAndRestartsLocationAfterGpsSettings() {
        // With a GPS feature present but the GPS provider disabled, the compass screen asks to
        // enable GPS.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setProviderEnabled(GPS_PROVIDER, false);
        Sensor accel = sensor(Sensor.TYPE_ACCELEROMETER, 40);
        Sensor magnet = sensor(Sensor.TYPE_MAGNETIC_FIELD, 2000);

        main.findViewById(R.id.compassButton).performClick();
        // The controller is kept so the screen can be destroyed at the end.
        ActivityController<campass_MainActivity> screen = Robolectric.buildActivity(campass_MainActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        campass_MainActivity compass = screen.get();
        // Idling runs queued main-looper work so the GPS dialog is showing before it is read.
        idle();
        AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your GPS seems to be disabled, do you want to enable it?", shadowOf(gps).getMessage());

        // Flat, field (-40, -30, 0): heading atan2(40, -30) = 126.87°, strength 50 µT.
        send(accel, 0, 0, 9.81f);
        send(magnet, -40, -30, 0);
        List<String> drawn = new ArrayList<>();
        ((CompassView2) compass.findViewById(R.id.compass_view)).draw(new Canvas(Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        // 126.87° appears as 126, so the heading is cut to whole degrees; it lies in the SE
        // sector, which starts at 112.5°.
        assertTrue(drawn.toString(), drawn.contains("126° SE") && drawn.contains("50μT"));

        // The positive button opens location settings, and peekNextStartedActivity reads that
        // intent without removing it.
        gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(compass).peekNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // Coming back from settings restarts location even with RESULT_CANCELED, leaving exactly
        // one GPS listener.
        shadowOf(compass).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(1, shadowOf(location).getLocationUpdateListeners(GPS_PROVIDER).size());
        // Destroying the screen removes that listener.
        screen.destroy();
        assertEquals(0, shadowOf(location).getLocationUpdateListeners(GPS_PROVIDER).size());
    }

    @Test
    public void compassWithoutMagnetometerWarnsAndOkCloses() {
        // Only an accelerometer is added, so the screen finds no magnetic field sensor and shows a
        // warning.
        sensor(Sensor.TYPE_ACCELEROMETER, 40);
        campass_MainActivity compass = open(R.id.compassButton, campass_MainActivity.class);
        // The warning is an AppCompat AlertDialog, not an android.app.AlertDialog, so it is
        // fetched as the latest plain Dialog and cast; its title is found through the alertTitle
        // id.
        androidx.appcompat.app.AlertDialog warning = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Attention please!", ((TextView) warning.findViewById(R.id.alertTitle)).getText().toString());
        // Clicking OK and idling makes the screen finish.
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(compass.isFinishing());
    }

    @Test
    public void accelerometerShowsDeviationWithDeadZoneKeepsMaximaAndVibratesAtThreshold() {
        Sensor accel = sensor(Sensor.TYPE_ACCELEROMETER, 20); // threshold 10
        AccelerometerActivity screen = open(R.id.accelerometerButton, AccelerometerActivity.class);

        // Each event shows the deviation computed on the one before it, but vibrates on its own.
        send(accel, 5, -3, 1);
        // 1.99 lies inside the dead zone and 2 does not. The next readings show this one as 0.0
        // 0.0 9.99 and the one after as 2.0 2.0 10.0, all as absolute values.
        send(accel, 1.99f, -1.99f, 9.99f);
        assertEquals("5.0 3.0 1.0", texts(screen, R.id.currentX, R.id.currentY, R.id.currentZ));
        // Z of 9.99 is under the threshold of 10, so this reading does not vibrate.
        assertFalse(shadowOf(screen.vibrator).isVibrating());
        send(accel, 2, -2, 10);
        assertEquals("0.0 0.0 9.99", texts(screen, R.id.currentX, R.id.currentY, R.id.currentZ));
        assertTrue("Z at the threshold", shadowOf(screen.vibrator).isVibrating());
        // The vibration lasts no longer than 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(shadowOf(screen.vibrator).isVibrating());
        send(accel, 0, 10.5f, 0);
        assertEquals("2.0 2.0 10.0", texts(screen, R.id.currentX, R.id.currentY, R.id.currentZ));
        // Maxima keep the largest shown value per axis: 5 and 3 from the first reading, 10 from
        // the third. The 10.5 just sent is not shown yet.
        assertEquals("5.0 3.0 10.0", texts(screen, R.id.maxX, R.id.maxY, R.id.maxZ));
        assertTrue("Y past the threshold", shadowOf(screen.vibrator).isVibrating());
    }

    @Test
    public void rateUsThanksForOneToThreeStarsOpensStoreForFourToFiveAndNotNowCloses() {
        // 2.5 stars rates 3, which thanks the user with a toast, closes the dialog and starts
        // nothing.
        Dialog rate = drawer(R.id.nav_rate_us);
        lift(rate, 2.5f);
        assertEquals("Thanks for rate us", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        rate = drawer(R.id.nav_rate_us);
        // 3.5 stars rates 4, which closes the dialog and starts a view of the app's store page.
        lift(rate, 3.5f);
        assertEquals("https://play.google.com/store/apps/details?id=com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer",
                shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(rate.isShowing());

        rate = drawer(R.id.nav_rate_us);
        // The nowNow button closes the dialog with no toast or intent, so the toast count stays at
        // the one from the first pass.
        rate.findViewById(R.id.nowNow).performClick();
        assertFalse(rate.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void languageFromDrawerBackLeavesWithoutPickingAndPickIsKept() {
        String key = "Locale.Helper.Selected.Language";
        // The language item starts the picker itself, so the returned dialog is ignored and open
        // gets 0 instead of a button.
        drawer(R.id.nav_language);
        ChangeLanguagesActivity back = open(0, ChangeLanguagesActivity.class);
        // Back finishes the picker without storing any language.
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertNull(app.getSharedPreferences("LocalePref", 0).getString(key, null));

        drawer(R.id.nav_language);
        ChangeLanguagesActivity languages = open(0, ChangeLanguagesActivity.class);
        RecyclerView list = languages.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Row 10 is Spanish. Opened from the drawer, the picker finishes rather than starting
        // MainActivity, unlike the first-run picker.
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(languages.isFinishing());
        assertNull(shadowOf(languages).getNextStartedActivity());
        assertEquals("es", app.getSharedPreferences("LocalePref", 0).getString(key, null));
        // A new MainActivity reads the stored language and shows Spanish labels.
        MainActivity spanish = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Canales y Frecuencias", texts(spanish, R.id.frequenciesButton));

        // Storing Arabic directly through LocaleHelper gives the next MainActivity a right-to-left
        // layout.
        LocaleHelper.companion.persistLanguage(app, "ar");
        MainActivity arabic = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.findViewById(R.id.frequenciesButton).getLayoutDirection());
    }

    @Test
    public void cardinalSectorsChangeAtTheirEdges() {
        // There are eight 45° sectors centred on the directions, with edges at 22.5° + 45°·k. A
        // heading on an edge belongs to the sector above it: 22.5 is NE and 337.5 is N. Headings
        // outside 0–360 wrap: −22.5 becomes 337.5, which is N, and 630 becomes 270, which is W.
        String[] expected = {"N", "NE", "E", "SE", "NW", "N", "N", "W"};
        float[] headings = {22.49f, 22.5f, 112.49f, 112.5f, 337.49f, 337.5f, -22.5f, 630f};
        for (int i = 0; i < headings.length; i++) {
            assertEquals("at " + headings[i], expected[i], Directions.toCardinal(headings[i]));
        }
    }

    @Test
    public void sensorHelperGivesFieldStrengthAndHeadingFrom0To360() {
        // The listener appends in call order, so the field strength lands before the heading.
        List<Float> reported = new ArrayList<>();
        SensorHelper helper = new SensorHelper(app);
        helper.setListener(new SensorHelper.SensorListener() {
            public void onSensorChanged(float heading, float pitch, float roll) {
                reported.add(heading);
            }

            public void onMagneticFieldChanged(float field) {
                reported.add(field);
            }
        });
        // An accelerometer reading on its own reports nothing; a heading also needs a field
        // reading.
        helper.onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[]{0, 0, 9.81f}).build());
        assertTrue("no heading before a field reading", reported.isEmpty());
        // Flat with north to the right: -90° is given as 270°.
        helper.onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD), new float[]{30, 0, -40}).build());
        // √(30² + 0² + 40²) = 50 µT.
        assertEquals(50, reported.get(0), 0.01f);
        assertEquals(270, reported.get(1), 0.01f);
    }

    /**
     * Measures with the given mode and size on each axis and returns the result as "width x
     * height".
     */
    private static String measure(View view, int widthMode, int width, int heightMode, int height) {
        view.measure(MeasureSpec.makeMeasureSpec(width, widthMode), MeasureSpec.makeMeasureSpec(height, heightMode));
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }

    @Test
    public void compassViewMeasuresForEachMode() {
        // A screen no taller than 1.4 × its width takes 80% of the offered width; height is 86% of it.
        RuntimeEnvironment.setQualifiers("w400dp-h400dp");
        CompassView2 view = new CompassView2(app, null);
        // EXACTLY sizes are taken as given.
        assertEquals("1000x500", measure(view, EXACTLY, 1000, EXACTLY, 500));
        // The width is 80% of 1000, which is 800. The wanted height is 860, 86% of the offered
        // 1000, and it is cut to the 500 allowed.
        assertEquals("800x500", measure(view, AT_MOST, 1000, AT_MOST, 500));
        // With 2000 allowed, the full 860 fits.
        assertEquals("800x860", measure(view, AT_MOST, 1000, AT_MOST, 2000));
        // UNSPECIFIED still treats 1000 as the offered width and ignores the 0 height.
        assertEquals("800x860", measure(view, UNSPECIFIED, 1000, UNSPECIFIED, 0));
        // A screen 800 dp tall and 400 dp wide has a ratio of 2, above 1.4, so the width stays at
        // 1000 and the height is again 860.
        RuntimeEnvironment.setQualifiers("w400dp-h800dp");
        assertEquals("1000x860", measure(new CompassView2(app, null), UNSPECIFIED, 1000, UNSPECIFIED, 0));
    }

    @Test
    public void ratingBarClampsToZeroToFiveAndReportsEachNewStep() {
        // Built with an empty attribute set, so the bar uses its defaults.
        EmoRatingBarView bar = new EmoRatingBarView(app, Robolectric.buildAttributeSet().build());
        bar.measure(0, 0);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        assertEquals(610, bar.getWidth()); // five 122 px stars, one per fifth
        List<String> reports = new ArrayList<>();
        // The bar reports through PointerCallback. onElevationChanged receives each new star count
        // while the bar is touched, and onAzimuthChanged receives the rating on release; onReset
        // is not expected here.
        bar.setOnRatingSliderChangeListener(new PointerCallback() {
            public void onReset() {
            }

            public void onAzimuthChanged(int rating) {
                reports.add("up " + rating);
            }

            public void onElevationChanged(int step) {
                reports.add("step " + step);
            }
        });
        touch(bar, MotionEvent.ACTION_DOWN, 250);   // 2.05 -> 3
        touch(bar, MotionEvent.ACTION_MOVE, 260);   // still 3
        touch(bar, MotionEvent.ACTION_MOVE, 9999);  // 5, not 82
        touch(bar, MotionEvent.ACTION_MOVE, -200);  // 0, not -1
        touch(bar, MotionEvent.ACTION_UP, -200);
        assertEquals(0, bar.getRating());
        touch(bar, MotionEvent.ACTION_DOWN, 500);   // 4.1 -> 5
        touch(bar, MotionEvent.ACTION_UP, 500);
        assertEquals(5, bar.getRating());
        // The move to 260 keeps the count, so it adds nothing. The release at −200 reports the
        // clamped 0, and the tap at 500 reports 5 twice, once as a step and once on release.
        assertEquals("[step 3, step 5, step 0, up 0, step 5, up 5]", reports.toString());
    }
}
