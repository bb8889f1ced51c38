package compass;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdConfig;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.compass.CompassView2;
import com.google.ads.mediation.admob.AdMobAdapter;

import p4.c_2;
import p4.f_2;
import p4.g_2;
import p4.i_2;
import p4.m_2;
import util.Utils;

/**
 * Shows a compass fed by SensorHelper readings and LocationHelper updates, with an optional banner
 * loaded into bannerContainer.
 */
public class CompassFragment extends BaseCompassFragment implements SensorHelper.SensorListener, LocationHelper.LocationCallback {
    private SensorHelper sensorHelper;
    private LocationHelper locationHelper;
    private CompassView2 compassView;
    private FrameLayout bannerContainer;
    private Context context;


    @Override
    public void S0(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.S0(view, savedInstanceState);
        initViews(view);

        // setCallback runs before start, so the listener that start creates gets this callback
        // straight away.
        this.locationHelper = new LocationHelper(this);
        this.locationHelper.setCallback(this);
        this.locationHelper.start();

        sensorHelper = new SensorHelper(this.u());
        sensorHelper.setListener(this);
        // The GPS prompt appears only when location may be used and the GPS provider is off. Other
        // providers being on does not stop it.
        if (Utils.canUseLocation(this.u())) {
            LocationManager locationManager = (LocationManager) this.u().getSystemService(Context.LOCATION_SERVICE);
            boolean isGPS_Enable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!isGPS_Enable) {
                showGpsDialog();
            }
        }
    }

    private void initViews(View view) {
        this.compassView = (CompassView2) getViewById(R.id.compass_view);
        bannerContainer = view.findViewById(R.id.bannerContainer);
        // A banner loads only when both ad flags are on. If bannerContainer has not been measured
        // yet, its width is 0 and computeAdSize uses the screen width instead.
        if (AdConfig.INSTANCE.isSplashEnabled() && AdConfig.INSTANCE.isRewardEnabled()
        ) {
            loadBannerAd(bannerContainer, computeAdSize(bannerContainer.getWidth()));
        }
    }

    private void showGpsDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.u());
        final String message = "Your GPS seems to be disabled, do you want to enable it?";

        // The dialog cannot be cancelled, so it closes only through Yes or No.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                // 1002 must match the check in o0, which restarts location updates
                                // on return from settings.
                                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1002);
                            }
                        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_compass;
    }

    @Override
    public void N0(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.N0(requestCode, permissions, grantResults);
    }

    @Override
    public void Q0() {
        super.Q0();
        if (sensorHelper != null) {
            sensorHelper.stop();
        }
    }

    private g_2 computeAdSize(float width) {
        Display display = t1().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = width;

        // A width of 0 means the container has no size yet, so the full screen width is used.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units and truncates. For example, 1080 px at
        // density 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);
        return g_2.a(t1(), adWidth);
    }

    /**
     * banner load
     */
    public void loadBannerAd(final FrameLayout adContainerView, g_2 adSize) {
        // context is the one stored in q0 and is null until that has run.
        i_2 adView = new i_2(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(context.getString(R.string.BannerAd));
        adView.setId(View.generateViewId());
        adContainerView.addView(adView);
        Bundle extras = new Bundle();
        extras.putString("", "bottom");
        f_2 adRequest =
                new f_2.a_2()
                        .b(AdMobAdapter.class, extras)
                        .c();
        adView.b(adRequest);
        adView.setAdListener(new c_2() {
            @Override
            public void i() {
                Log.d("banner", "onAdLoaded: ");

            }

            @Override
            public void e(m_2 loadAdError) {
                Log.d("banner", "onAdFailedToLoad: ");

            }
        });
    }

    @Override
    public void R0() {
        if (sensorHelper != null) {
            sensorHelper.start();
        }
        super.R0();
    }

    @Override
    public void onAzimuthChanged(float azimuth) {
        compassView.getSensorValue().setAzimuth(azimuth);

    }

    @Override
    public void onSensorChanged(float x, float y, float z) {
        // Utils receives x on every sensor event, separately from the azimuth set in
        // onAzimuthChanged.
        Utils.updateAzimuth(x);
        compassView.getSensorValue().setValues(x, y, z);
    }

    @Override
    public void o0(int requestCode, int resultCode, @Nullable Intent data) {
        super.o0(requestCode, resultCode, data);
        // Any result code counts, so start runs again whether or not GPS was enabled.
        if (requestCode == 1002) {
            locationHelper.start();
        }
    }

    @Override
    public void q0(@NonNull Context context) {
        super.q0(context);
        this.context = context;
    }
}
