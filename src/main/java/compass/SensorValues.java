package compass;

public class SensorValues {
    private float x;
    private float y;
    private float z;
    /**
     * Field strength in µT. Reads 0 until setMagneticField is first called. x, y and z also default to 0.
     */
    private float magneticField = 0f;

    public float getX() {
        return x;
    }

    public float getMagneticField() {
        return magneticField;
    }

    public void setMagneticField(float magneticField) {
        this.magneticField = magneticField;
    }

    public void setValues(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
