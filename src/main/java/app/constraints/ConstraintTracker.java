/*
 * Decides whether work may run by asking seven constraint controllers, each watching one device
 * condition and holding the set of work ids it applies to. replace pushes a new work list into
 * every controller in three passes: detach, update, attach. areAllConstraintsMet then checks one
 * id against each controller's last value, and reset empties the id sets. The constructor fills
 * the array, so it must finish before any of these run.
 */
package app.constraints;

import android.content.Context;

import logging.Logger;

import trackers.TaskExecutor;

import model.WorkSpec;

/**
 * Holds seven controllers and one lock. All three methods walk every controller while holding lock,
 * so areAllConstraintsMet never sees the work list half replaced by replace.
 */
public class ConstraintTracker implements ConstraintController.Callback {
    /**
     * Built once by Logger.tag and used only as the tag of the debug line written when work is
     * constrained.
     */
    public static final String TAG;
    public final ConstraintsHandler handler;
    /**
     * Indexes 0 to 6 hold charging, battery not low, storage not low, then the connected,
     * unmetered, not roaming and metered network checks, in that order.
     */
    public final ConstraintController[] controllers;
    public final Object lock;
    
    static {
        TAG = Logger.tag("WorkConstraintsTracker");
    }
    
    /**
     * A null context fails at getApplicationContext with a NullPointerException before any
     * controller is built.
     */
    public ConstraintTracker(Context context, TaskExecutor executor, ConstraintsHandler callback) {
        // Controllers receive the application context, so none of them holds on to the context the
        // caller passed in.
        context = context.getApplicationContext();
        this.handler = callback;
        // The order is fixed, and areAllConstraintsMet logs only the first controller that matches. ChargingOrStorageController is created
        // twice, with 0 and with 1 as its third argument.
        ConstraintController[] controllers = new ConstraintController[7];
        controllers[0] = new ChargingOrStorageController(context, executor, 0);
        controllers[1] = new BatteryNotLowController(context, executor);
        controllers[2] = new ChargingOrStorageController(context, executor, 1);
        controllers[3] = new NetworkConnectedController(context, executor);
        controllers[4] = new NetworkUnmeteredController(context, executor);
        controllers[5] = new NetworkNotRoamingController(context, executor);
        controllers[6] = new NetworkMeteredController(context, executor);
        this.controllers = controllers;
        this.lock = new Object();
    }
    
    // Returns true when no controller currently constrains the given work id.
    public boolean areAllConstraintsMet(String id) {
        // Example: controllers 0 to 2 still hold a null value, and controller 3 holds a state with
        // connected false and has "a" in matchingIds. The walk skips 0 to 2, stops at 3 and
        // returns false. An id that is in no controller's set always gets true.
        synchronized(this.lock) {
            int i = 0;
            ConstraintController[] controllers = this.controllers;
            int count = controllers.length;
            while(true) {
                if (i >= count) {
                    break;
                } else {
                    ConstraintController controller = controllers[i];
                    Object value = controller.value;
                    // All three tests must pass. A null value stops the test before isConstrained is called,
                    // so isConstrained never gets null.
                    if (value != null && controller.isConstrained(value) && controller.matchingIds.contains(id)) {
                        // For id "a" blocked that way the line reads "Work a constrained by
                        // NetworkConnectedController", since only the simple class name is
                        // printed.
                        Logger.get().debug(TAG, String.format("Work %s constrained by %s", id, controller.getClass().getSimpleName()));
                        // The first match ends the walk, so only one constraining controller is
                        // logged.
                        return false;
                    }
                }
                i = i + 1;
            }
            // Also reached when every controller's value is still null.
            return true;
        }
    }
    
    // Detaches every controller, hands it the new work list, then attaches this tracker again.
    public void replace(Iterable<WorkSpec> iterable) {
        // Three full passes in fixed order: detach all, update all, attach all. notifyCallback is
        // called with null in the first pass and with this in the third, each time with the
        // controller's current value.
        Object lock = this.lock;
        synchronized(lock) {
            ConstraintController[] controllers = this.controllers;
            int count = controllers.length;
            int i = 0;
            while(i < count) {
                ConstraintController controller = controllers[i];
                // Already detached controllers are skipped, so notifyCallback is not called on them again.
                if (controller.callback != null) {
                    // callback is cleared before notifyCallback runs, so the controller already
                    // reads as detached during that call.
                    controller.callback = null;
                    controller.notifyCallback(null, controller.value);
                }
                i = i + 1;
            }
            controllers = this.controllers;
            count = controllers.length;
            i = 0;
            while(true) {
                if (i >= count) {
                    // The attach pass starts only after every controller has the new list, so no
                    // controller is attached while another still holds the old one.
                    controllers = this.controllers;
                    int attachCount = controllers.length;
                    i = 0;
                    while(true) {
                        if (i < attachCount) {
                            ConstraintController controller = controllers[i];
                            // Skips any controller that is already attached to this tracker.
                            if (controller.callback != this) {
                                // As in the detach pass, the field is set before notifyCallback
                                // runs.
                                controller.callback = this;
                                controller.notifyCallback(this, controller.value);
                            }
                            i = i + 1;
                            continue;
                        } else {
                            return;
                        }
                    }
                } else {
                    // Each controller gets the list while detached, between the detach pass and
                    // the attach pass.
                    controllers[i].updateTrackedIds(iterable);
                    i = i + 1;
                    continue;
                }
            }
        }
    }
    
    // Clears the ids tracked by every controller that still has some.
    public void reset() {
        // Only matchingIds and the tracker listener are touched; value and callback keep what they
        // held. Afterwards areAllConstraintsMet returns true for every id, because no set contains
        // it.
        Object lock = this.lock;
        synchronized(lock) {
            int i = 0;
            ConstraintController[] controllers = this.controllers;
            int count = controllers.length;
            while(i < count) {
                ConstraintController controller = controllers[i];
                // Controllers with no ids are skipped, so removeListener runs only for controllers whose set
                // actually changed.
                if (!controller.matchingIds.isEmpty()) {
                    controller.matchingIds.clear();
                    controller.tracker.removeListener(controller);
                }
                i = i + 1;
            }
            return;
        }
    }
}
