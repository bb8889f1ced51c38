/*
 * Displays live accelerometer readings and the largest value seen on each axis, with an optional
 * adaptive banner ad and labels localized from a persisted language. onCreate binds the six
 * TextViews, registers the activity as a listener for the default accelerometer, and sets the
 * vibration threshold. onPause unregisters the listener, and onResume registers it again and
 * reapplies the language. Each sensor event first renders the values stored by the previous event,
 * then computes new absolute per-axis deviations, suppresses small X and Y changes, and vibrates
 * when a value passes the threshold.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdConfig;
import app.ads.AdHelper;
import app.ads.LocaleHelper;
import app.databinding.ActivityAccelerometerBinding;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils.AppClass;
import com.google.ads.mediation.admob.AdMobAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AccelerometerActivity extends AppCompatActivity implements
        SensorEventListener {
    private SensorManager sensorManager;
    public static Sensor accelerometerSensor;
    /**
     * Running per-axis maxima. They start at 0 and only grow, and the stored readings are absolute
     * values, so every comparison is against a non-negative number.
     */
    private float maxX = 0;
    private float maxY = 0;
    private float maxZ = 0;
    private float accelX = 0;
    private float accelY = 0;
    private float accelZ = 0;
    AppClass appClass;
    /**
     * Half the sensor's maximum range, set in onCreate. It stays 0 when the device reports no
     * accelerometer.
     */
    private float maxRange = 0;
    private TextView currentXView, currentYView, currentZView,
            maxYView, maxXView, maxZView;
    /**
     * Per-axis baseline subtracted from each raw reading in onSensorChanged before the absolute
     * value is taken.
     */
    private float baseX, baseY, baseZ;
    private ActivityAccelerometerBinding binding;
    public Vibrator vibrator;

    /**
     * Converts a pixel width to dp for an anchored adaptive banner. A width of 0, which a
     * container reports before it has been laid out, falls back to the full screen width. For
     * example, 1080 px at density 2.75 gives a 392 dp request.
     */
    private AdSize getAdaptiveBannerSize(float width) {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        int adWidth = (int) ((width == 0 ? outMetrics.widthPixels : width) / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Re-reads every label from the resources of a context switched to the given language, so the
     * screen follows a changed language each time it resumes. If LocaleHelper returns null, the
     * current texts stay.
     */
    private void applyLocalizedStrings(String languageCode) {
        Context localized = LocaleHelper.companion.setLocale(this, languageCode);
        if (localized == null) return;
        Resources res = localized.getResources();
        binding.title.setText(res.getString(R.string.accelerometer));
        binding.maxAccel.setText(res.getString(R.string.maximum_acceleration));
        binding.xVal.setText(res.getString(R.string.max_acceleration_x_axis));
        binding.yVal.setText(res.getString(R.string.max_acceleration_y_axis));
        binding.zVal.setText(res.getString(R.string.max_acceleration_z_axis));
        binding.currentAccel.setText(res.getString(R.string.current_acceleration));
        binding.xAxis.setText(res.getString(R.string.x_axis));
        binding.yAxis.setText(res.getString(R.string.y_axis));
        binding.zAxis.setText(res.getString(R.string.z_axis));
    }

    public void resetReadings() {
        currentXView.setText("0.0");
        currentYView.setText("0.0");
        currentZView.setText("0.0");
    }

    public void showReadings() {
        currentXView.setText(java.lang.Float.toString(accelX));
        currentYView.setText(java.lang.Float.toString(accelY));
        currentZView.setText(java.lang.Float.toString(accelZ));
    }

    /**
     * Raises a stored maximum only when the current value is strictly greater, and rewrites that
     * axis's label only then. Equal or smaller readings leave the display unchanged.
     */
    public void updateMaxValues() {
        if (accelX > maxX) {
            maxX = accelX;
            maxXView.setText(java.lang.Float.toString(accelX));
        }
        if (accelY > maxY) {
            maxY = accelY;
            maxYView.setText(java.lang.Float.toString(accelY));
        }
        if (accelZ > maxZ) {
            maxZ = accelZ;
            maxZView.setText(java.lang.Float.toString(accelZ));
        }

    }

    /**
     * Must run before any sensor event arrives, because the render methods write to these views.
     */
    public void bindViews() {
        currentXView = findViewById(R.id.currentX);
        currentYView = findViewById(R.id.currentY);
        currentZView = findViewById(R.id.currentZ);
        maxXView = findViewById(R.id.maxX);
        maxYView = findViewById(R.id.maxY);
        maxZView = findViewById(R.id.maxZ);

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdHelper.showMainInterstitial(this, appClass);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAccelerometerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        appClass = (AppClass) this.getApplication();
        // The banner is built only when both ad flags are on; otherwise adContainer is left empty.
        if (AdConfig.INSTANCE.isAdsEnabled() && AdConfig.INSTANCE.isRemovedAdsEnabled()) {
            FrameLayout container = binding.adContainer;
            AdSize bannerSize = getAdaptiveBannerSize(container.getWidth());
            loadBannerAd(container, bannerSize);
        }

        bindViews();
        // Obtain references to the SensorManager and the Accelerometer Sensor
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // Without an accelerometer, no listener is registered here and maxRange keeps 0.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

            sensorManager.registerListener(this, accelerometerSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
            // Example: a sensor reporting 39.2 as its maximum range gives a threshold of 19.6.
            maxRange = accelerometerSensor.getMaximumRange() / 2;
        }
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }



    /**
     * Builds the AdView in code, adds it to the container before the request, and attaches a
     * listener whose callbacks only write debug log lines.
     */
    public void loadBannerAd(FrameLayout container, AdSize adSize) {
        AdView adView = new AdView(this);
        adView.setAdSize(adSize);
        adView.setAdUnitId(getString(R.string.BannerAd));
        adView.setId(View.generateViewId());
        container.addView(adView);
        Bundle extras = new Bundle();
        extras.putString("", "bottom");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("banner", "onAdLoaded: ");

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("banner", "onAdFailedToLoad: ");


            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unregistering while paused stops sensor callbacks and vibration when the screen is not in
     * front; onResume registers the listener again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // unregister listener
        sensorManager.unregisterListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This registration pairs with the unregister in onPause. The persisted language defaults
        // to en when none was saved.
        sensorManager.registerListener(this, accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
        String saved = LocaleHelper.companion.getPersistedLanguage(this, "en");
        if (saved != null) applyLocalizedStrings(saved);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // we need to remove base acceleration from sensor values.

        resetReadings();
        // The views and maxima are updated from the values stored by the previous event. This
        // event's values are computed below and only appear on the next callback.
        showReadings();
        updateMaxValues();

        // Each axis value is the absolute distance from its baseline, so motion in either
        // direction counts as positive.
        accelX = Math.abs(baseX - event.values[0]);
        accelY = Math.abs(baseY - event.values[1]);
        accelZ = Math.abs(baseZ - event.values[2]);

        // Only X and Y use a dead zone: a difference of 1.5 becomes 0 while 2.5 is kept. Z is
        // never clamped.
        if (accelX < 2)
            accelX = 0;
        if (accelY < 2)
            accelY = 0;
        // Vibrates for 50 ms when any axis exceeds maxRange or Z equals it. With maxRange 19.6, an
        // X of 20 triggers vibration while 19 does not.
        if (accelX > maxRange || accelZ == maxRange || accelY > maxRange || accelZ > maxRange){
            vibrator.vibrate(50);
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the app's locale take effect before any resources are
        // loaded for this activity.
        super.attachBaseContext(LocaleHelper.companion.wrapContext(newBase));
    }
}
