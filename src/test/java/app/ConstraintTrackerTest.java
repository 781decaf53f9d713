/*
 * Drives a ConstraintTracker under Robolectric: each test sets device state through sticky
 * broadcasts or shadowed connectivity, replaces the tracked work list, idles the main looper so
 * posted state changes reach the handler, and checks which ids were reported. The handler only
 * appends ids to two lists, so the assertions read those lists and areAllConstraintsMet.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.constraints.ConstraintController;
import app.constraints.ConstraintTracker;
import app.constraints.ConstraintsHandler;
import model.WorkSpec;
import trackers.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackerTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Reports pile up across calls; a test that needs a fresh view clears the list itself.
     */
    final List<String> met = new ArrayList<>();
    final List<String> notMet = new ArrayList<>();
    final ConstraintTracker tracker = new ConstraintTracker(context, new TaskExecutor(), new ConstraintsHandler() {
        public void onAllConstraintsMet(List<String> ids) {
            met.addAll(ids);
        }

        public void onAllConstraintsNotMet(List<String> ids) {
            notMet.addAll(ids);
        }
    });

    static WorkSpec work(String id) {
        return new WorkSpec(id);
    }

    @Test
    public void chargingWorkIsMetOnlyOncePluggedIn() {
        // The sticky battery intent reports discharging and has no plugged extra, so charging
        // starts as not met.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        WorkSpec upload = work("upload");
        upload.requiresCharging = true;
        tracker.replace(Collections.singletonList(upload));
        // Tracker changes are posted to the main looper, so nothing reaches the handler until it
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notMet.contains("upload"));
        assertFalse(met.contains("upload"));
        assertFalse(tracker.areAllConstraintsMet("upload"));

        // A power-connected broadcast flips charging to true, and once the looper runs the id is
        // reported met.
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(met.contains("upload"));
        assertTrue(tracker.areAllConstraintsMet("upload"));
    }

    void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks a default network active and makes a connected network of the given type the
        // active one, so the tracker reads a connection.
        shadowOf(cm).setDefaultNetworkActive(true);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    @Test
    public void unmeteredWorkIsMetOnWifiAndNotOnMobile() {
        WorkSpec sync = work("sync");
        sync.requiredNetworkType = WorkSpec.NetworkType.UNMETERED;
        network(ConnectivityManager.TYPE_WIFI);
        tracker.replace(Collections.singletonList(sync));
        shadowOf(Looper.getMainLooper()).idle();
        // On wifi the network counts as unmetered, so sync is the only id reported met.
        assertEquals(List.of("sync"), met);
        assertTrue(tracker.areAllConstraintsMet("sync"));

        // Reset and a cleared met list let the mobile run's reports stand alone.
        tracker.reset();
        met.clear();
        network(ConnectivityManager.TYPE_MOBILE);
        tracker.replace(Collections.singletonList(sync));
        shadowOf(Looper.getMainLooper()).idle();
        // On mobile the network counts as metered, so the unmetered requirement fails.
        assertTrue(notMet.contains("sync"));
        assertTrue(met.isEmpty());
        assertFalse(tracker.areAllConstraintsMet("sync"));
    }

    @Test
    public void anEmptyListOrAResetStopsTracking() {
        WorkSpec both = work("both");
        both.requiresCharging = true;
        both.requiresStorageNotLow = true;
        tracker.replace(Collections.singletonList(both));
        // Slot 0 handles charging and slot 2 storage; slot 1 gets no listener because this work
        // needs neither of its conditions.
        ConstraintController<?> charging = tracker.controllers[0];
        ConstraintController<?> storage = tracker.controllers[2];
        // Each condition the work needs adds one listener to its tracker.
        assertEquals(1, charging.tracker.listeners.size());
        assertEquals(1, storage.tracker.listeners.size());
        assertTrue(tracker.controllers[1].tracker.listeners.isEmpty());

        // An empty list removes every listener, so each tracker's set is empty again.
        tracker.replace(Collections.<WorkSpec>emptyList());
        assertTrue(charging.tracker.listeners.isEmpty());
        assertTrue(storage.tracker.listeners.isEmpty());

        tracker.replace(Collections.singletonList(both));
        // Reset clears both the listeners and the ids each controller had matched.
        tracker.reset();
        assertTrue(charging.tracker.listeners.isEmpty());
        assertTrue(charging.matchingIds.isEmpty());
    }
}
