/*
 * Follows the app's screen chain in Robolectric: each run takes the package's launch intent,
 * builds that activity through its lifecycle, lets the main looper run five simulated seconds,
 * then follows the activity it started next, until one starts none.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app twice from its launcher activity and prints each screen reached. On the language
 * screen the first language is picked.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (int run = 1; run <= 2; run++) {
            // Null when the package declares no launcher activity, and that run then does nothing.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            while (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                System.out.println("start " + run + ": " + screen.getSimpleName());
                RecyclerView languages = activity.findViewById(context.getResources().getIdentifier("recyclerView", "id", context.getPackageName()));
                if (languages != null) {
                    // A measure and layout pass must come first, because without it position 0 has
                    // no view holder to click.
                    languages.measure(0, 0);
                    languages.layout(0, 0, 1000, 4000);
                    languages.findViewHolderForAdapterPosition(0).itemView.performClick();
                }
                // Runs main-looper tasks that are posted or due within five simulated seconds, so
                // delayed navigation can start the next activity.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                // Null when nothing was started, which ends this run's loop.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }
}
