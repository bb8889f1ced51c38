package l2;

/**
 * A table entry that stands above the horizon, with the elevation and azimuth computed for the
 * user's position.
 */
public class VisibleSatellite {
    private final String name;
    private final String positionLabel;
    private final double elevation;
    private final double azimuth;
    private final double longitude;

    public VisibleSatellite(String name, String positionLabel, double elevation, double azimuth, double inclination, double longitude) {
        this.name = name;
        this.positionLabel = positionLabel;
        this.elevation = elevation;
        this.azimuth = azimuth;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public String getPositionLabel() {
        return positionLabel;
    }

    public double getElevation() {
        return elevation;
    }

    public double getAzimuth() {
        return azimuth;
    }

    public double getLongitude() {
        return longitude;
    }
}
