package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils;

import android.app.Application;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.FirebaseDatabase;

import app.ads.AdConfig;

import com.google.firebase.FirebaseApp;

/**
 * Runs startup initialisation and owns a process-wide counter that ticks once per second and stops
 * itself at AdConfig's timeout.
 */
public class AppClass extends Application {
    private Handler handler;           // to post the 1-second updates
    private Runnable timerRunnable;    // the task that does each tick
    private long elapsedMillis;        // time counted since the timer started
    private boolean running;           // is timer active?


    public long getElapsedMillis() {
        return elapsedMillis;
    }

    /**
     * Starts the timer from zero if it isn't already running.*/
    public void startTimer() {
        if (!running) {
            // Calls while the timer is running are ignored, so the count is not reset mid-run.
            elapsedMillis = 0;
            running = true;
            handler.postDelayed(timerRunnable, 1000);
        }
    }

    /**
     * pause tracking.*/
    public void stopTimer() {
        // elapsedMillis keeps its value until the next startTimer, which resets it to zero.
        running = false;
        handler.removeCallbacks(timerRunnable);
    }

    @Override
    public void onCreate() {
        super.onCreate();


        FirebaseApp.initializeApp(this);

        // Persistence must be set before any other use of the FirebaseDatabase instance, which is
        // why it runs this early.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        MobileAds.initialize(this);


        // we want to tick every second
        handler = new Handler();
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                elapsedMillis += 1000;  // add one "second"

                // stop once the configured limit is reached
                if (elapsedMillis >=  AdConfig.INSTANCE.getTimeoutMillis()) {
                    stopTimer();
                }

                // if still running, reschedule this runnable
                if (running) {
                    handler.postDelayed(this, 1_000);
                }
            }
        };
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        // onTerminate is not called on production devices, so the timer is not stopped there by
        // this.
        stopTimer();
    }
}
