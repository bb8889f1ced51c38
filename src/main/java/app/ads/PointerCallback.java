/*
 * Receives a reset, plus whole-number azimuth and elevation updates.
 */
package app.ads;

public interface PointerCallback {
    void onReset();

    void onAzimuthChanged(int azimuth);

    void onElevationChanged(int elevation);
}
