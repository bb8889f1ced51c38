/*
 * Drives the first-run path on a simulated device. The splash screen, given four seconds of
 * main-looper time, starts the language picker. Tapping the fourth row stores "it" in the
 * LocalePref preferences and starts MainActivity. A second splash in the same test then goes
 * straight to MainActivity, because the stored language stays in the test's application.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities.ChangeLanguagesActivity;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities.MainActivity;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Builds and resumes a splash screen, advances the paused main looper by four seconds so its
     * delayed navigation runs, and returns the intent it started.
     */
    private Intent startSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void firstRunPicksLanguageThenOpensMain() {
        Intent next = startSplash();
        assertEquals(ChangeLanguagesActivity.class.getName(), next.getComponent().getClassName());

        ChangeLanguagesActivity languages = Robolectric.buildActivity(ChangeLanguagesActivity.class, next).setup().get();
        RecyclerView list = languages.findViewById(R.id.recyclerView);
        // Measure and layout make the list bind its rows; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Advances 300 ms so work queued by the click runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(MainActivity.class.getName(), shadowOf(languages).getNextStartedActivity().getComponent().getClassName());
        assertEquals("it", languages.getSharedPreferences("LocalePref", 0).getString("Locale.Helper.Selected.Language", null));

        // A fresh splash reads the language stored above and skips the picker.
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }
}
