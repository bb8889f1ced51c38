/*
 * Opens the compass screen only on devices that have both an accelerometer and a magnetometer;
 * otherwise it shows a dialog that closes the activity. When the sensors are present, the custom
 * pager gets an adapter holding a single CompassFragment. Leaving with back shows the main
 * interstitial ad through AdHelper, using the AppClass instance taken from the application in
 * onCreate.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.compass;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ads.AdHelper;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils.AppClass;

import compass.CompassFragment;
import compass.SensorChecker;

import androidx.fragment.app.FragmentPagerAdapter;

public class campass_MainActivity extends AppCompatActivity {

    AppClass app;

    private void setupViewPager() {
        CustomViewPager viewPager = findViewById(R.id.view_pager);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // With a count of one, position 0 is the only page the pager requests from
                // getItem.
                return 1;
            }

            @Override
            public Fragment getItem(int pos) {
                switch (pos) {
                    case 0:
                        return new CompassFragment();
                }
                return null;
            }
        };
        viewPager.setAdapter(adapter);
        // ViewPager clamps an index at or past the count to the last page, so with one page this
        // shows position 0.
        viewPager.setCurrentItem(1);
    }

    private boolean hasCompassSensors() {
        return SensorChecker.hasAccelerometer(this) && SensorChecker.hasMagnetometer(this);
    }

    private void showNoSensorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back presses and outside taps can't dismiss the dialog, so OK, which finishes the
        // activity, is the only way out.
        builder.setCancelable(false);
        builder.setIcon(android.R.drawable.ic_dialog_alert).setTitle("Attention please!").setMessage("Unfortunately your device does not have Compass Sensor So, we did not be able to show you Compass").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                builder.setCancelable(true);
                campass_MainActivity.this.finish();
            }
        }).show();
    }

    public void onBackPressed() {
        super.onBackPressed();
        // app is assigned in onCreate; the check skips the ad call when it isn't set.
        if (app != null) {
            AdHelper.showMainInterstitial(campass_MainActivity.this,app);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_campass_main);
        app = (AppClass) getApplication();
        if (hasCompassSensors()) {
            setupViewPager();
        } else {
            showNoSensorDialog();
        }
    }
}
