/*
 * Serves two Boolean constraints from one class; type picks both the tracker passed to super and
 * the WorkSpec flag that matches reads, and a state of false blocks the work.
 */
package app.constraints;

import android.content.Context;

import model.WorkSpec;
import trackers.BatteryChargingTracker;
import trackers.StorageNotLowTracker;
import trackers.TaskExecutor;

/**
 * Type 0: the device is charging. Type 1: storage is not low.
 */
public class ChargingOrStorageController extends ConstraintController<Boolean> {
    /**
     * Any value but 0 acts as 1: type 5 tracks storage and reads requiresStorageNotLow.
     */
    public final int type;

    public ChargingOrStorageController(Context context, TaskExecutor executor, int type) {
        super(type == 0 ? new BatteryChargingTracker(context, executor) : new StorageNotLowTracker(context, executor));
        this.type = type;
    }

    @Override
    public boolean matches(WorkSpec workSpec) {
        return type == 0 ? workSpec.requiresCharging : workSpec.requiresStorageNotLow;
    }

    @Override
    public boolean isConstrained(Boolean state) {
        return !state;
    }
}
