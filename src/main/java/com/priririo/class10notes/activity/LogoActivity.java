/*
 * Shows the splash screen and schedules a repeating daily broadcast to MyReceiver, but only if
 * none is pending yet. It then starts two jobs that run at the same time: LogoLoadTask, and a
 * LogoProgressRunnable on a new thread that drives the progress bar. Both are given this activity,
 * so they work through its public fields. progress and dataLoaded are volatile because that second
 * thread reads or writes them. handler posts back to the main thread.
 */
package com.priririo.class10notes.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.priririo.class10notes.R;

import app.listeners.LogoLoadTask;
import app.listeners.LogoProgressRunnable;

/**
 * The splash: loads a word and its definition while the progress bar runs to 100, then opens the
 * Start screen. It also sets the daily alarm of the element of the day, unless it is set already.
 */
public class LogoActivity extends BaseActivity {
    public volatile int progress = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean dataLoaded;
    public String word;
    public String definition;
    public DatabaseHelper repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        // Keeps the base class's database in the field the load task can reach.
        repository = database;

        Intent alarm = new Intent(this, MyReceiver.class);
        if (PendingIntent.getBroadcast(this, 0, alarm, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) == null) {
            // setInexactRepeating with RTC fires first one day from now and then about daily. The
            // system may batch the timing, and it does not wake a sleeping device.
            PendingIntent daily = PendingIntent.getBroadcast(this, 0, alarm, PendingIntent.FLAG_IMMUTABLE);
            ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, daily);
        }

        // The load runs while the progress thread below counts up, so neither waits for the other
        // to start.
        new LogoLoadTask(this).execute();
        new Thread(new LogoProgressRunnable(this, (ProgressBar) findViewById(R.id.progressBar))).start();
    }
}
