/*
 * Points the user toward a chosen satellite. Tapping the satellite name fetches the device
 * location and opens SatelliteListActivity, and handleSatelliteResult reads the returned azimuth
 * and coordinates. If the device has no compass sensor it shows a map with a line to the
 * satellite, otherwise a compass view. CompassSensor headings reach the orientation listener,
 * which on the UI thread rotates the compass ring, map snapshot and helicopter pointer and
 * rewrites the azimuth text. Two maps are set up: the layout's SupportMapFragment, handled in
 * onMapReady, and an off-screen lite MapView whose rendered bitmap becomes mapSnapshotImage.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdConfig;
import app.ads.AdHelper;
import app.ads.AzimuthPointer;
import app.ads.CompassSensor;
import app.ads.LocaleHelper;
import app.databinding.ActivitySatelliteBinding;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils.AppClass;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SatelliteActivity extends FragmentActivity implements OnMapReadyCallback {
    /**
     * Static so highlightAzimuthText and resetAzimuthTextColor can reach it without an instance;
     * it and satelliteNameText point at the views of the most recently created activity, assigned
     * in onCreate.
     */
    public static TextView azimuthText;
    public static TextView satelliteNameText;
    /**
     * Target azimuth taken from the satellite list result; rotateCompass uses it as the
     * helicopter's end angle, and being static it keeps its value across instances of this
     * activity.
     */
    public static double azimuth;
    /**
     * Written only by the last-location task and by locationCallback; handleSatelliteResult uses
     * these as the start of the map line when the device has no compass.
     */
    public static double currentLatitude;
    public static double currentLongitude;
    /**
     * Evaluated once, when the class is initialised, so it keeps the MainActivity coordinates of
     * that moment even if they change later; it is the starting camera of the lite MapView in
     * initMap.
     */
    static final LatLng defaultLocation = new LatLng(MainActivity.Companion.getLatitude(), MainActivity.Companion.getLongitude());
    public ActivitySatelliteBinding binding;
    public ImageView compassImage;
    public ImageView headingImage;
    public ImageView mapSnapshotImage;
    public ImageView helicopterImage;
    public TextView mapTabButton;
    public TextView compassTabButton;
    CompassSensor orientationSensor;
    AzimuthPointer azimuthFormatter;
    ConstraintLayout compassLayout;
    ConstraintLayout mapLayout;
    MapView mapView;
    /**
     * Only one satellite line is kept on the map: both places that draw one remove this polyline
     * first.
     */
    Polyline satelliteMarker;
    GoogleMap googleMap;
    double satelliteLongitude;
    double satelliteLatitude;
    FusedLocationProviderClient locationClient;
    FrameLayout adContainer;
    private ActivityResultLauncher<Intent> satelliteListLauncher;
    AppClass app;
    private int defaultHeight = 600;
    private int defaultWidth = 800;
    /**
     * Frames cycled by the Handler loop at the end of onCreate to animate helicopterImage.
     */
    public int[] helicopterFrames = new int[]{R.drawable.helicopter1, R.drawable.helicopter2};
    int permissionRequestCode = 1;
    Handler handler;

    /**
     * Stores the newest fix delivered by a location update; startLocationUpdates asks for a single
     * update, so this normally runs once per request.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location location = locationResult.getLastLocation();
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();
        }
    };

    private CompassSensor.OrientationListener createOrientationListener() {
        return new CompassSensor.OrientationListener() {
            @Override
            public void onOrientationChanged(float azimuth) {
                // Views may only be changed on the UI thread, so the rotation and text update are
                // posted with runOnUiThread, whatever thread delivers the heading.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rotateCompass(azimuth);
                        updateAzimuthText(azimuth);
                    }
                });
            }
        };
    }

    // Fetch Location Coordinates

    @SuppressLint("MissingPermission")
    private void fetchCurrentLocation() {
        // Checks run in order: permission, then an enabled provider, then the cached last
        // location; a null last location falls back to one fresh high-accuracy update.
        if (hasLocationPermission()) {
            if (isGpsEnabled()) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                locationClient.getLastLocation().addOnCompleteListener(
                        new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(@NonNull Task<Location> task) {
                                Location location = task.getResult();
                                // When the cached fix is null the fresh fix arrives later through
                                // locationCallback, so the coordinates are not updated when this
                                // listener returns.
                                if (location == null)
                                    startLocationUpdates();
                                else {
                                    currentLatitude = location.getLatitude();
                                    currentLongitude = location.getLongitude();
                                }
                            }
                        });
            } else {
                // The dialog cannot be dismissed with back or an outside touch; Ok opens the
                // system location settings and No only closes it, leaving the coordinates
                // unchanged.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Your GPS seems to be disabled, please enable it")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            }
        } else {
            // Only the permission request is made here and no location is fetched, so a later tap
            // on the satellite name runs all these checks again.
            requestLocationPermission();
        }
    }


    // Location Permissions Check

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on counts as enabled.
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return true;
        }
        return false;
    }

    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                permissionRequestCode);
    }

    // Start Location updates with new parameters

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {

        // A high-accuracy request limited to a single update; locationClient is fetched again
        // below, and that client is the one onDestroy later unregisters locationCallback from.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5);

        locationRequest.setFastestInterval(0);
        locationRequest.setNumUpdates(1);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Updates are delivered on the looper of the calling thread.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    private void handleSatelliteResult(ActivityResult result) {
        // Runs for each return from SatelliteListActivity; nothing changes unless the result code
        // is RESULT_OK.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // Missing extras default to 1; for example, a result without Latitude puts the end
                // of the satellite line at latitude 1.
                azimuth = data.getDoubleExtra("Azimuth", 1);
                String elevation = data.getStringExtra("Elevation");
                String satelliteName = data.getStringExtra("SatelliteName");
                satelliteLatitude = data.getDoubleExtra("Latitude", 1);
                satelliteLongitude = data.getDoubleExtra("Longitude", 1);
                satelliteNameText.setText(satelliteName);

                azimuthText.setVisibility(View.VISIBLE);
                helicopterImage.setVisibility(View.VISIBLE);
                // Without a compass sensor the compass pointers are hidden and the map with a line
                // from the current coordinates to the satellite is shown at once; with one, the
                // compass layout is shown and the map waits behind mapTabButton.
                if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
                    compassImage.setVisibility(View.GONE);
                    azimuthText.setVisibility(View.INVISIBLE);
                    mapTabButton.setVisibility(View.GONE);
                    headingImage.setVisibility(View.GONE);
                    helicopterImage.setVisibility(View.GONE);
                    mapSnapshotImage.setVisibility(View.GONE);
                    mapLayout.setVisibility(View.VISIBLE);
                    // The old satelliteMarker is removed before a new one is created. Only
                    // the newest object stays referenced.
                    if (satelliteMarker != null) {
                        satelliteMarker.remove();
                    }
                    satelliteMarker = googleMap.addPolyline(new PolylineOptions()
                            .add(new LatLng(currentLatitude, currentLongitude), new LatLng(satelliteLatitude, satelliteLongitude))
                            .width(8.0f)
                            .color(Color.BLUE)
                    );
                    satelliteMarker.setEndCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.small_sat), 18f));
                } else {
                    azimuthText.setVisibility(View.VISIBLE);
                    mapTabButton.setVisibility(View.VISIBLE);
                    compassTabButton.setVisibility(View.VISIBLE);
                    mapLayout.setVisibility(View.GONE);
                    compassLayout.setVisibility(View.VISIBLE);
                }

            } else {
                // With no data the screen is only restored: while the name still reads SELECT
                // SATELLITE nothing has been chosen, so the map or the map tab stays hidden.
                if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
                    if (satelliteNameText.getText().toString().equals("SELECT SATELLITE")) {
                        mapLayout.setVisibility(View.GONE);
                    } else {
                        mapLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (satelliteNameText.getText().toString().equals("SELECT SATELLITE")) {
                        mapTabButton.setVisibility(View.GONE);
                        azimuthText.setVisibility(View.INVISIBLE);
                    } else {
                        mapTabButton.setVisibility(View.VISIBLE);
                        azimuthText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void initOrientationSensor() {
        orientationSensor = new CompassSensor(this);
        orientationSensor.setListener(createOrientationListener());
    }

    /**
     * Only the two tab labels are refreshed; when LocaleHelper returns null they keep their
     * current text.
     */
    private void applyLocale(String lang) {
        Context localeContext = LocaleHelper.companion.setLocale(this, lang);
        if (localeContext != null) {
            Resources res = localeContext.getResources();
            binding.mapView.setText(res.getString(R.string.google_map));
            binding.compassView.setText(res.getString(R.string.compass));
        }
    }

    public static void highlightAzimuthText() {


        // Any exception from setting the colour is printed and not passed to the caller.
        try {
            azimuthText.setTextColor(Color.GREEN);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    public static void resetAzimuthTextColor() {


        try {
            // Restores the fixed hex colour, with the same print-and-continue handling as
            // highlightAzimuthText.
            azimuthText.setTextColor(Color.parseColor("#2d4a9f"));
        }catch (Exception e){
            e.printStackTrace();
        }


    }
    private void rotateCompass(float azimuth) {
        // From and to angles are equal, so the ring jumps straight to -azimuth and setFillAfter
        // holds it there, turning it counter to the heading.
        RotateAnimation compassRotateAnimation = new RotateAnimation(-azimuth, -azimuth, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // The helicopter turns from target minus heading to target over 500 ms; for example,
        // target 180 and heading 30 animate from 150 to 180 degrees.
        RotateAnimation helicopterRotateAnimation = new RotateAnimation((float) (SatelliteActivity.azimuth - azimuth), (float) SatelliteActivity.azimuth, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        compassRotateAnimation.setDuration(500);
        compassRotateAnimation.setRepeatCount(0);
        compassRotateAnimation.setFillAfter(true);
        helicopterRotateAnimation.setDuration(500);
        helicopterRotateAnimation.setRepeatCount(0);
        helicopterRotateAnimation.setFillAfter(true);
        compassImage.startAnimation(compassRotateAnimation);
        // mapSnapshotImage receives the same animation object as compassImage, so both turn
        // together.
        mapSnapshotImage.startAnimation(compassRotateAnimation);
        helicopterImage.startAnimation(helicopterRotateAnimation);
    }
    private void updateAzimuthText(float azimuth) {
        try {
            // Posts the change to azimuthText's message queue, so it runs after the current UI
            // task; the text comes from azimuthFormatter, and exceptions from posting are printed.
            azimuthText.post(new Runnable() {
                public void run() {
                    azimuthText.setText(azimuthFormatter.updateAzimuth(azimuth));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initViewState() {
        // Hides the tabs and azimuth text while no satellite is chosen; the launcher is registered
        // here because onCreate calls this before the activity starts, as the Activity Result API
        // requires.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
            if (satelliteNameText.getText().equals("SELECT SATELLITE")) {
                mapTabButton.setVisibility(View.GONE);
                compassTabButton.setVisibility(View.GONE);
                azimuthText.setVisibility(View.INVISIBLE);
            }
        } else {
            if (satelliteNameText.getText().equals("SELECT SATELLITE")) {
                compassLayout.setVisibility(View.VISIBLE);
                mapTabButton.setVisibility(View.GONE);
                compassTabButton.setVisibility(View.GONE);
                azimuthText.setVisibility(View.INVISIBLE);
            }
        }

        satelliteListLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleSatelliteResult
        );
    }
    private void initMap(@Nullable Bundle savedInstanceState) {
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The layout's map fragment reports back through onMapReady on this activity.
        mapFragment.getMapAsync(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // Screen size in pixels, which becomes the exact measured size of the off-screen snapshot
        // map.
        int width = displayMetrics.widthPixels;


        Bundle mapViewBundle = null;

        // Reads the bundle that onSaveInstanceState places under the same key.
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey");
        }
        GoogleMapOptions options = new GoogleMapOptions();
        // Lite mode renders a static map image at zoom 18 over defaultLocation; MapSnapshotSetup
        // switches it to the satellite type and captures it once it has loaded.
        options.compassEnabled(false)
                .mapToolbarEnabled(false)
                .camera(CameraPosition.fromLatLngZoom(defaultLocation, 18))
                .liteMode(true);
        mapView = new MapView(this, options);
        // MapView needs its onCreate forwarded before getMapAsync; onPause and onDestroy are
        // forwarded further down.
        mapView.onCreate(mapViewBundle);
        mapView.getMapAsync(new MapSnapshotSetup(this, height, width));
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with LocaleHelper so resources load in the persisted language
        // from the start.
        super.attachBaseContext(LocaleHelper.companion.wrapContext(base));
    }

    @Override
    public void onBackPressed() {
        // The activity is finished first and then used to show the interstitial.
        finish();
        AdHelper.showMainInterstitial(this, app);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySatelliteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        app = (AppClass) getApplication();
        // The static view fields are replaced each time a new instance is created.
        azimuthText = binding.directionText;
        compassImage = binding.compassRing;
        headingImage = binding.compassHand;
        mapTabButton = binding.mapView;
        compassTabButton = binding.compassView;
        satelliteNameText = binding.satName;
        compassLayout = binding.compassLayout;
        mapLayout = binding.mapLayout;
        mapSnapshotImage = binding.mapImg;
        helicopterImage = binding.helicopterHand;
        helicopterImage.setVisibility(View.GONE);
        adContainer = binding.adContainer;

        // native ad inflate
        if (AdConfig.INSTANCE.isAdsEnabled()) {
            AdHelper.showNativeBanner(this, adContainer);
        }

        azimuthFormatter = new AzimuthPointer(this);

        // Created before any tap can call fetchCurrentLocation, which uses it.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // Must run before the first click because it registers satelliteListLauncher.
        initViewState();
        initMap(savedInstanceState);

        // This must run in onCreate, because onResume calls orientationSensor.start() and
        // onStop/onPause call stop() on the same object.
        initOrientationSensor();


        satelliteNameText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Location fetching is asynchronous, so the list activity is launched without
                // waiting for a fix.
                fetchCurrentLocation();
                Intent intent = new Intent(SatelliteActivity.this, SatelliteListActivity.class);
                satelliteListLauncher.launch(intent);

                AdHelper.showMainInterstitial(SatelliteActivity.this, app);
                AdHelper.logButtonClick("Satellite List Button", SatelliteActivity.this);

            }
        });

        mapTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compassLayout.setVisibility(View.GONE);
                azimuthText.setVisibility(View.INVISIBLE);
                mapLayout.setVisibility(View.VISIBLE);
                if (satelliteMarker != null) {
                    satelliteMarker.remove();
                }
                // Unlike handleSatelliteResult, this line starts at MainActivity's coordinates,
                // not at currentLatitude and currentLongitude.
                satelliteMarker = googleMap.addPolyline(new PolylineOptions()
                        .add(new LatLng(MainActivity.Companion.getLatitude(), MainActivity.Companion.getLongitude()), new LatLng(satelliteLatitude, satelliteLongitude))
                        .width(8.0f)
                        .color(Color.BLUE)
                );
                satelliteMarker.setEndCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.small_sat), 18f));
            }
        });

        compassTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compassLayout.setVisibility(View.VISIBLE);
                mapLayout.setVisibility(View.GONE);
                azimuthText.setVisibility(View.VISIBLE);
            }
        });

        // Frame loop: it starts after 2000 ms and then swaps frames every 100 ms; with two frames
        // i runs 0, 1, 0, 1, and so on. It reposts itself until onDestroy clears the handler.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            int i = 0;

            @Override
            public void run() {
                helicopterImage.setImageResource(helicopterFrames[i]);
                i++;
                if (i > helicopterFrames.length - 1) {
                    i = 0;
                }
                handler.postDelayed(this, 100);
            }

        }, 2000);

    }

    @Override
    protected void onStop() {
        // Both onStop and onPause stop the sensor. onResume starts it again.
        orientationSensor.stop();
        super.onStop();
    }



    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only makes sure a bundle exists under MapViewBundleKey, so initMap finds one after
        // recreation; no map state is written into it here.
        Bundle mapViewBundle = outState.getBundle("MapViewBundleKey");
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle("MapViewBundleKey", mapViewBundle);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the off-screen MapView, stops the helicopter loop, unregisters location updates
        // and shuts down the formatter, then destroys the shared native banner if one exists.
        if (mapView != null)
            mapView.onDestroy();
        handler.removeCallbacksAndMessages(null);
        locationClient.removeLocationUpdates(locationCallback);
        azimuthFormatter.shutdown();

        if (AdHelper.getBannerNativeAd() != null)
            AdHelper.getBannerNativeAd().destroy();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (mapView != null)
            mapView.onPause();
        orientationSensor.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        orientationSensor.start();
        // Reapplies the persisted language, with en as the default, to the tab labels each time
        // the screen returns.
        String lang = LocaleHelper.companion.getPersistedLanguage(this, "en");
        if (lang != null) {
            applyLocale(lang);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    // Map Control

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Kept for the satellite lines drawn later; the titled marker at MainActivity's
        // coordinates is added whether or not permission is held.
        this.googleMap = googleMap;
        LatLng userLocation = new LatLng(MainActivity.Companion.getLatitude(), MainActivity.Companion.getLongitude());
        // satellite map type
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        this.googleMap.addMarker(new MarkerOptions().position(userLocation).title("Your Current Location"));
        // Without fine location permission it returns here, so the my-location layer, the camera
        // move and the second marker are all skipped.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.googleMap.setMyLocationEnabled(true);

        this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 18));
        this.googleMap.addMarker(
                new MarkerOptions()
                        .position(userLocation)
                        .icon(BitmapDescriptorFactory.defaultMarker(210f))
        );
    }
}
