package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class MapSnapshotSetup implements OnMapReadyCallback {


    final SatelliteActivity activity;
    final int height, width;

    public MapSnapshotSetup(SatelliteActivity activity, int height, int width) {
        this.activity = activity;
        this.height = height;
        this.width = width;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // satellite map type
        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        // mapView is given an exact size and laid out by hand so it can render before the
        // snapshot, at width by height pixels.
        activity.mapView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        activity.mapView.layout(0, 0, width, height);
        // MapSnapshotCallback receives this setup to reach the activity and the size.
        googleMap.setOnMapLoadedCallback(new MapSnapshotCallback(this));
    }
}
