package util;

/**
 * Names the compass point of a heading in degrees: eight 45° sectors, each centred on its point,
 * so N covers 337.5 up to 22.5.
 */
public final class Directions {
    private static final String[] POINTS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    private Directions() {
    }

    public static String toCardinal(float degrees) {
        float heading = (degrees % 360 + 360) % 360;
        return POINTS[(int) ((heading + 22.5f) / 45f) % 8];
    }
}
