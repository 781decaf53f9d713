/*
 * Handles the daily alarm by working out a day number from 1 to 118 and handing this receiver to
 * ElementOfDayNotifier.
 */
package com.priririo.class10notes.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Calendar;

import app.listeners.ElementOfDayNotifier;

/**
 * Woken by the daily alarm: posts the element of the day, one element for each day of the year,
 * going round the 118 elements.
 */
public class MyReceiver extends BroadcastReceiver {
    public Context context;
    public int dayNumber;
    public String assetName;
    public JSONObject element;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept on the receiver, since the notifier is given only this object.
        this.context = context;
        // Maps day of year onto 1..118 and wraps around. Day 1 gives 1, day 118 gives 118, day 119
        // gives 118 % 118 + 1 = 1, and day 366 gives 365 % 118 + 1 = 12.
        dayNumber = (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1) % 118 + 1;
        new ElementOfDayNotifier(this).execute();
    }
}
