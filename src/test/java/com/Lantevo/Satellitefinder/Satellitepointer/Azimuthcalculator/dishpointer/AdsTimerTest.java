/*
 * Robolectric tests of the ad flow from the splash screen onward. The splash reads two flags and
 * an interval from the database into the shared AdConfig singleton. The language screen hides its
 * banner container when no ad is filled, and an interstitial on the main screen is shown only once
 * the app-wide timer has reached the interval. Because AdConfig keeps static state across tests,
 * @Before sets values unlike the database's and @After restores the defaults. Each test therefore
 * starts from a known state, and any change it sees must come from a read.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities.ChangeLanguagesActivity;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities.MainActivity;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities.SplashActivity;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils.AppClass;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

import app.ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsTimerTest {

    /** A held interstitial that counts show() and keeps the callback the app sets. */
    private static final class HeldAd extends InterstitialAd {
        /**
         * Number of show calls; the ad never displays anything.
         */
        int shows;
        FullScreenContentCallback callback;

        @Override public void show(Activity activity) { shows++; }
        /**
         * Keeps the callback so the test can fire the dismissal by hand.
         */
        @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
    }

    private final AdConfig config = AdConfig.INSTANCE;
    /**
     * Shadow of the main looper, used to advance simulated time so posted timers and callbacks
     * run.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void resetAdConfig() {
        // Values unlike database.json's, so only a read of the database brings those back.
        config.setAdsEnabled(false);
        config.setRemovedAdsEnabled(false);
        config.setTimeoutMillis(1);
        config.setInterstitialAd(null);
    }

    @After
    public void restoreDefaults() {
        // Puts back the defaults checked on a fresh copy of AdConfig, so later test classes see
        // the usual values.
        config.setAdsEnabled(true);
        config.setRemovedAdsEnabled(true);
        config.setTimeoutMillis(15000);
        config.setInterstitialAd(null);
    }

    /**
     * Checks that the splash launched the language screen, builds that screen, then runs its
     * pending main-thread work so the banner's answer is applied.
     */
    private ChangeLanguagesActivity nextScreen(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ChangeLanguagesActivity.class.getName(), next.getComponent().getClassName());
        ChangeLanguagesActivity languages = Robolectric.buildActivity(ChangeLanguagesActivity.class, next).setup().get();
        looper.idle();
        return languages;
    }

    @Test
    public void splashReadsAdConfigAndScreensGoOnWithoutAds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Four seconds of simulated main-looper time let the splash's posted work run.
        looper.idleFor(Duration.ofSeconds(4));
        // The values read from database.json are both flags on and an interval of 15000 ms.
        assertTrue(config.isAdsEnabled());
        assertTrue(config.isRemovedAdsEnabled());
        assertEquals(15000, config.getTimeoutMillis());
        // The banner was asked for and answered "no fill": the container is hidden.
        assertEquals(View.GONE, nextScreen(splash).findViewById(R.id.adContainer).getVisibility());
    }

    @Test
    public void missingFlagsReadAsOffAndSplashGoesOnWithoutAnAd() throws Exception {
        // Replaces the database's private tree with JSON that holds only interstitialCounter
        // 20000, so both flags are absent.
        Field tree = FirebaseDatabase.class.getDeclaredField("tree");
        tree.setAccessible(true);
        tree.set(FirebaseDatabase.getInstance(), new JSONObject("{\"interstitialCounter\": 20000}"));
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            looper.idleFor(Duration.ofSeconds(3));
            // Absent flags read as false, while the counter of 20000 is taken as the interval.
            assertFalse(config.isAdsEnabled());
            assertFalse(config.isRemovedAdsEnabled());
            assertEquals(20000, config.getTimeoutMillis());
            ChangeLanguagesActivity languages = nextScreen(splash);
            // With ads off the container stays VISIBLE, unlike the no-fill case in the first test.
            assertEquals(View.VISIBLE, languages.findViewById(R.id.adContainer).getVisibility());
            // The isFirstTime preference is not written by the time the language screen is set up.
            assertFalse(languages.getSharedPreferences("UserEntryPref", 0).contains("isFirstTime"));
        } finally {
            // Puts null back in finally, so later tests read the normal database even if an
            // assertion fails.
            tree.set(FirebaseDatabase.getInstance(), null);
        }
    }

    @Test
    public void adConfigDefaultsKeepAdsOnWithAFifteenSecondInterval() throws Exception {
        // The system class loader's copy of AdConfig: no Robolectric test has changed its statics.
        Class<?> fresh = Class.forName(AdConfig.class.getName(), true, ClassLoader.getSystemClassLoader());
        Object instance = fresh.getField("INSTANCE").get(null);
        // The defaults are ads on, removed ads on, and 15000 ms.
        assertEquals(true, fresh.getMethod("isAdsEnabled").invoke(instance));
        assertEquals(true, fresh.getMethod("isRemovedAdsEnabled").invoke(instance));
        assertEquals(15000, fresh.getMethod("getTimeoutMillis").invoke(instance));
    }

    @Test
    public void interstitialWaitsForTheTimerAndItsDismissalRestartsIt() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        looper.idleFor(Duration.ofSeconds(4));
        AppClass app = (AppClass) RuntimeEnvironment.getApplication();
        // Four seconds after the splash, the app timer reads 4000 ms.
        assertEquals(4000, app.getElapsedMillis());

        HeldAd ad = new HeldAd();
        config.setInterstitialAd(ad);
        View satellites = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.satelliteButton);
        // At 4000 ms, below the 15000 ms interval, the click does not show the ad.
        satellites.performClick();
        assertEquals(0, ad.shows);

        looper.idleFor(Duration.ofSeconds(20));
        // Twenty more seconds would make 24000, but the timer reads 15000, so it stops counting at
        // the interval.
        assertEquals(15000, app.getElapsedMillis());
        satellites.performClick();
        // Once the interval is reached, the same click shows the held ad once.
        assertEquals(1, ad.shows);

        ad.callback.onAdDismissedFullScreenContent();
        looper.idle();
        // Dismissal clears the held ad and sets the timer back to 0.
        assertNull(config.getInterstitialAd());
        assertEquals(0, app.getElapsedMillis());
        looper.idleFor(Duration.ofSeconds(2));
        // The timer then counts again from zero: two seconds give 2000 ms.
        assertEquals(2000, app.getElapsedMillis());
    }
}
