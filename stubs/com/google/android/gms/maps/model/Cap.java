// Stand-in for Google Maps' Cap (the shape at a polyline's end); not the real library.
package com.google.android.gms.maps.model;

public class Cap {

    protected Cap() {
    }
}
