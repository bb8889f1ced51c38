package app.ads;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities.SatelliteActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Compares a target azimuth with SatelliteActivity.azimuth and builds a direction hint message.
 */
public class AzimuthPointer {
    /**
     * Must stay sorted ascending for nearestSector. 360 repeats north, so values near 360 have an
     * upper neighbour.
     */
    private static final int[] sectorDegrees = new int[]{0, 45, 90, 135, 180, 225, 270, 315, 360};
    public static int azimuth;
    Context context;
    private static String[] directionNames;
     /**
      * Single thread, so updates run one at a time in submission order.
      */
     ExecutorService executor=Executors.newSingleThreadExecutor();

    /** Lets the executor's thread end once the screen that uses this pointer is destroyed. */
    public void shutdown() {
        executor.shutdown();
    }

    public AzimuthPointer(Context context) {
        this.context = context;
        AzimuthPointer.loadDirectionNames(context);
    }
   String message="";
    /**
     * The work runs on the executor and is not waited for, so the returned message may not reflect
     * this value. On the first call it is "".
     */
    public String updateAzimuth(float heading) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Truncates toward zero, e.g. 123.9 becomes 123.
                azimuth = (int) heading;
                AzimuthPointer.nearestSector(azimuth);
                int targetAzimuth = (int) SatelliteActivity.azimuth; // truncates the float azimuth to an integer
                // Taken the short way round: a target of 355 against a heading of 5 becomes -5.
                targetAzimuth = azimuth - ((azimuth - targetAzimuth) % 360 + 540) % 360 + 180;

                Log.d("TAG", "format: iAzimuth is"+azimuth+" current Azimuth"+SatelliteActivity.azimuth);
                // Only an exact whole-degree match counts.
                if (azimuth == targetAzimuth) {
                    // Vibration and Color showing for "Perfect".
                    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    // On API 26 and up, the 100 ms vibration goes through VibrationEffect; the
                    // highlight and "Perfect" follow once a satellite is selected, as below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                        if (!SatelliteActivity.satelliteNameText.getText().equals("SELECT SATELLITE")) {
                            SatelliteActivity.highlightAzimuthText();
                            message="Perfect";
                        }
                    } else {
                        // no satellite selected yet
                        if (SatelliteActivity.satelliteNameText.getText().equals("SELECT SATELLITE")) {
                            vibrator.vibrate(5); // Light Vibration
                        } else {
                            vibrator.vibrate(100);
                            SatelliteActivity.highlightAzimuthText();
                            message="Perfect";
                        }
                    }
                }

                // Color showing for "Near to Perfect" IF the azimuth is +/- 10 degrees from the target
                if ((azimuth == targetAzimuth + 10)|| (azimuth == targetAzimuth + 9) || (azimuth == targetAzimuth + 8)
                        || (azimuth == targetAzimuth + 7) || (azimuth == targetAzimuth + 6)
                        || (azimuth == targetAzimuth + 5) || (azimuth == targetAzimuth + 4)
                        || (azimuth == targetAzimuth + 3) || (azimuth == targetAzimuth + 2)
                        || (azimuth == targetAzimuth + 1) || (azimuth == targetAzimuth - 10)
                        || (azimuth == targetAzimuth - 9) || (azimuth == targetAzimuth - 8)
                        || (azimuth == targetAzimuth - 7) || (azimuth == targetAzimuth - 6)
                        || (azimuth == targetAzimuth - 5) || (azimuth == targetAzimuth - 4)
                        || (azimuth == targetAzimuth - 3) || (azimuth == targetAzimuth - 2)
                        || (azimuth == targetAzimuth - 1))
                {
                    // Reached for a difference of 1 to 10 either way, e.g. 95 against 90.
                    SatelliteActivity.resetAzimuthTextColor();
                    message="Near to Perfect";
                }
                // Only outside that band, and never on an exact match, does a rotation replace the
                // message.
                else if(azimuth>targetAzimuth){ // Mobile needs to rotate left
                    int rotation=azimuth-targetAzimuth;// calculating rotation
                    message="Rotate "+rotation+"\u00B0" +" to the Left"; // For eg. "Rotate 5° to the Left"
                }
                else if (azimuth < targetAzimuth) { // Mobile needs to rotate right

                    int rotation=targetAzimuth-azimuth; // calculating rotation
                    message="Rotate "+rotation+"\u00B0" +" to the Right"; // For eg. "Rotate 5° to the Right"
                }
            }
        });
        return message;
    }

    /**
     * Returns the index of the nearest entry, e.g. 100 gives 2 (90) and 70 gives 2 because 90 is
     * nearer than 45. Values below 0 give 0, and 360 or more give 8.
     */
    private static int nearestSector(int value) {
        int high = sectorDegrees.length;
        int mid = 0;
        int low = 0;
        while (low < high) {
            int index = mid = (low + high) / 2;
            if (value < AzimuthPointer.sectorDegrees[index]) {
                if (index > 0 && value > AzimuthPointer.sectorDegrees[index - 1]) {
                    return AzimuthPointer.pickNearer(index - 1, index, value);
                }
                high = index;
                continue;
            }
            if (index < AzimuthPointer.sectorDegrees.length - 1 && value < AzimuthPointer.sectorDegrees[index + 1]) {
                return AzimuthPointer.pickNearer(index, index + 1, value);
            }
            low = index + 1;
        }
        return mid;
    }

    private static int pickNearer(int lower, int upper, int value) {
        // On equal distance the upper index wins; with multiples of 45, an int value can never
        // tie.
        if (value - AzimuthPointer.sectorDegrees[lower] >= AzimuthPointer.sectorDegrees[upper] - value) {
            return upper;
        }
        return lower;
    }
    private static void loadDirectionNames(Context context) {
        if (directionNames == null) {
            // The nine names parallel sectorDegrees, with north first and last so index 8 also
            // maps to north. They load once and are shared, so a later locale change does not
            // refresh them.
            directionNames = new String[]{context.getString(R.string.sotw_north), context.getString(R.string.sotw_northeast), context.getString(R.string.sotw_east), context.getString(R.string.sotw_southeast), context.getString(R.string.sotw_south), context.getString(R.string.sotw_southwest), context.getString(R.string.sotw_west), context.getString(R.string.sotw_northwest), context.getString(R.string.sotw_north)};
        }
    }
}
