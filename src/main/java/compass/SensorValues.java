package compass;

public class SensorValues {
    private float x;
    private float y;
    private float z;
    /**
     * Reads 0 until setAzimuth is first called. x, y and z also default to 0.
     */
    private float azimuth = 0f;

    public float getX() {
        return x;
    }

    public float getAzimuth() {
        return azimuth;
    }

    public void setAzimuth(float azimuth) {
        this.azimuth = azimuth;
    }

    public void setValues(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
