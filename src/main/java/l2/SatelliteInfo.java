package l2;

/**
 * One entry of the satellite table: name, orbit inclination and longitude in degrees, and the
 * position label shown to the user.
 */
public class SatelliteInfo {
    private final String name;
    private final double inclination;
    private final double longitude;
    private final String positionLabel;

    public SatelliteInfo(String name, double inclination, double longitude, String positionLabel) {
        this.name = name;
        this.inclination = inclination;
        this.longitude = longitude;
        this.positionLabel = positionLabel;
    }

    public String getName() {
        return name;
    }

    public double getInclination() {
        return inclination;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPositionLabel() {
        return positionLabel;
    }
}
