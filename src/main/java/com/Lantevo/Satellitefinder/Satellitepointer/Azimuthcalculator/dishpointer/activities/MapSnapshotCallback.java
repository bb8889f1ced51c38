/*
 * Runs once the off-screen map has finished loading. It sizes the activity's mapView to the width
 * and height held by the MapSnapshotSetup it was given, renders the view into its drawing cache,
 * and copies that cache into a Bitmap. Glide then shows the bitmap in mapSnapshotImage.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;

import com.google.android.gms.maps.GoogleMap;

class MapSnapshotCallback implements GoogleMap.OnMapLoadedCallback {

    final MapSnapshotSetup setup;

    MapSnapshotCallback(MapSnapshotSetup setup) {
        this.setup = setup;
    }

    @Override
    public void onMapLoaded() {
        // Buildcache of mapView
        setup.activity.mapView.setDrawingCacheEnabled(true);
        // The view is measured with EXACTLY specs and laid out at the origin, so the cached image
        // is exactly width by height pixels, matching the size MapSnapshotSetup set before the map
        // loaded.
        setup.activity.mapView.measure(
                View.MeasureSpec
                        .makeMeasureSpec(
                                setup.width,
                                View.MeasureSpec.EXACTLY),
                View.MeasureSpec
                        .makeMeasureSpec(
                                setup.height,
                                View.MeasureSpec.EXACTLY));

        setup.activity.mapView.layout(
                0, 0,
                setup.width,
                setup.height);

        setup.activity.mapView.buildDrawingCache(true);
        Bitmap b = Bitmap.createBitmap(setup.activity.mapView.getDrawingCache());
        setup.activity.mapView.setDrawingCacheEnabled(false); // clear drawing cache
        // Set image to backview
        try {
            Glide.with(setup.activity.getApplicationContext())
                    .asBitmap()
                    .load(b)
                    .into(setup.activity.mapSnapshotImage);
        } catch (Exception e) {
            // A failed Glide load only prints its stack trace, and the snapshot image keeps what
            // it showed before.
            e.printStackTrace();
        }

    }


}
