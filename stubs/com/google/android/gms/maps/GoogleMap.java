// Stand-in for Google Maps' GoogleMap; not the real library.
// Renders nothing: it keeps what it is given (markers, polylines, camera, map type, my-location)
// and exposes it through a few getters so tests can check it.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_SATELLITE = 2;

    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<PolylineOptions> polylineOptions = new ArrayList<>();
    private CameraPosition cameraPosition;
    private int mapType = 1; // normal
    private boolean myLocationEnabled;

    GoogleMap(GoogleMapOptions options) {
        if (options != null) {
            cameraPosition = options.camera;
        }
    }

    public Marker addMarker(MarkerOptions options) {
        markers.add(options);
        return new Marker();
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline();
        polylines.add(polyline);
        polylineOptions.add(options);
        return polyline;
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = CameraPosition.fromLatLngZoom(update.target, update.zoom);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    // The map counts as loaded at once: the callback runs on the main looper.
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
        }
    }

    // Test getter: the options of every marker added, in order.
    public List<MarkerOptions> getMarkers() {
        return new ArrayList<>(markers);
    }

    // Test getter: the options of the polylines still on the map (not removed), in order.
    public List<PolylineOptions> getPolylines() {
        List<PolylineOptions> result = new ArrayList<>();
        for (int i = 0; i < polylines.size(); i++) {
            if (!polylines.get(i).isRemoved()) {
                result.add(polylineOptions.get(i));
            }
        }
        return result;
    }

    // Test getter: the camera given by the options or the last animateCamera; null if none.
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    // Test getter.
    public int getMapType() {
        return mapType;
    }

    // Test getter.
    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public interface OnMapLoadedCallback {

        void onMapLoaded();
    }
}
