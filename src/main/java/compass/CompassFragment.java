/*
 * Runs a compass screen that reads sensors and GPS and may show a banner ad. When the view is
 * created it finds the compass view, may add an adaptive banner, starts GPS updates through
 * LocationHelper, and offers to open location settings if GPS is off. SensorHelper calls back
 * through SensorListener, and those callbacks copy each reading into the compass view's
 * SensorValues. Sensors run from onResume to onPause and location from onViewCreated to
 * onDestroyView, and location is started again on return from the settings screen.
 */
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import util.Utils;

public class CompassFragment extends BaseCompassFragment implements SensorHelper.SensorListener, LocationHelper.LocationCallback {
    private SensorHelper sensorHelper;
    private LocationHelper locationHelper;
    private CompassView2 compassView;
    private FrameLayout bannerContainer;
    /**
     * Set in onAttach and read only by loadBannerAd, to build the AdView and look up the ad unit
     * id.
     */
    private Context context;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

        // LocationHelper reads getContext() in its constructor, which is non-null here because the
        // fragment is already attached.
        this.locationHelper = new LocationHelper(this);
        this.locationHelper.setCallback(this);
        this.locationHelper.start();

        sensorHelper = new SensorHelper(this.getContext());
        sensorHelper.setListener(this);
        // The prompt appears only when Utils allows location use and the GPS provider in
        // particular is off; other enabled providers do not suppress it.
        if (Utils.canUseLocation(this.getContext())) {
            LocationManager locationManager = (LocationManager) this.getContext().getSystemService(Context.LOCATION_SERVICE);
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!gpsEnabled) {
                showGpsDialog();
            }
        }
    }

    private void initViews(View view) {
        this.compassView = (CompassView2) getViewById(R.id.compass_view);
        bannerContainer = view.findViewById(R.id.bannerContainer);
        if (AdConfig.INSTANCE.isAdsEnabled() && AdConfig.INSTANCE.isRemovedAdsEnabled()
        ) {
            // The container is usually not laid out yet, so getWidth() returns 0 and computeAdSize
            // falls back to the screen width.
            loadBannerAd(bannerContainer, computeAdSize(bannerContainer.getWidth()));
        }
    }

    private void showGpsDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        final String message = "Your GPS seems to be disabled, do you want to enable it?";

        // Not cancelable, so back or an outside touch cannot dismiss it; the user must pick Yes or
        // No.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                // 1002 must match the check in onActivityResult, which restarts location updates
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result unchanged; location is started again only through onActivityResult
        // with 1002 or a new onViewCreated.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that arrives before onViewCreated has created the helper.
        if (sensorHelper != null) {
            sensorHelper.stop();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the GPS listener so updates stop with the view; onViewCreated registers a
        // new one if the view is recreated.
        locationHelper.stop();
        super.onDestroyView();
    }

    private AdSize computeAdSize(float width) {
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = width;

        // A width of 0 means the container has not been measured, so the full display width in
        // pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp, e.g. 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height for the current orientation at that dp width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireActivity(), adWidth);
    }

    /**
     * banner load
     */
    public void loadBannerAd(final FrameLayout adContainerView, AdSize adSize) {
        // context is the one stored in onAttach and is null until that has run.
        AdView adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(context.getString(R.string.BannerAd));
        // The generated id is unique among ids from generateViewId, so it cannot clash with ids
        // from the layout resources.
        adView.setId(View.generateViewId());
        adContainerView.addView(adView);
        Bundle extras = new Bundle();
        extras.putString("", "bottom");
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
        adView.loadAd(adRequest);
        // Both callbacks only log under the banner tag; on failure the empty AdView stays in the
        // container.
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
    public void onResume() {
        // Sensors resume before super.onResume; the null check covers a resume before
        // onViewCreated has run.
        if (sensorHelper != null) {
            sensorHelper.start();
        }
        super.onResume();
    }

    @Override
    public void onMagneticFieldChanged(float field) {
        // Stores only the latest field strength; orientation values arrive separately through
        // onSensorChanged.
        compassView.getSensorValue().setMagneticField(field);

    }

    @Override
    public void onSensorChanged(float x, float y, float z) {
        // Utils receives x on every sensor event, separately from the field set in
        // onMagneticFieldChanged.
        Utils.updateAzimuth(x);
        // Overwrites the previous x, y and z in the compass view's SensorValues.
        compassView.getSensorValue().setValues(x, y, z);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; start itself re-checks permission and Utils.canUseLocation
        // and does nothing if either fails.
        if (requestCode == 1002) {
            locationHelper.start();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onViewCreated, so this is set by the time initViews may call
        // loadBannerAd.
        this.context = context;
    }
}
