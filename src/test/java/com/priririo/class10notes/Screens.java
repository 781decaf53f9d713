/*
 * Helpers shared by the Robolectric screen tests. open builds an activity through its full
 * lifecycle and drains the main looper, and follow opens whatever a screen last started. clickRow
 * lays out a RecyclerView so its rows exist before tapping. waitFor pumps the looper until
 * background results have been posted back, and offline clears the active network. Tests chain
 * follow and waitFor because screens start one another and fill their lists asynchronously.
 */
package com.priririo.class10notes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: opening a screen as the app does, and waiting for its background
 * loads.
 */
public final class Screens {

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Every media source reports a 500 ms length and no preparation delay, so screens that
        // play music can start their player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that the given activity started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class is loaded from the name in the intent's component. The cast is unchecked, so
        // the caller's expected type must match.
        return open((Class<T>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** Lays the list out on a phone-sized screen and taps the row at the position. */
    public static void clickRow(RecyclerView list, int position) {
        // Without measure and layout a RecyclerView binds no view holders, and the lookup below
        // would find none. A height of 4000 pixels leaves room for the rows the tests tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as background tasks post back to it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 20 ms, about four seconds, with the looper idled after each sleep so
        // posted results run. Throws if the condition still fails after that.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    public static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
