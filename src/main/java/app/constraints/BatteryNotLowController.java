/*
 * Reports a work spec as blocked while the battery is low: matches picks specs that set
 * requiresBatteryNotLow, and isConstrained inverts the tracked Boolean, so a state of false blocks
 * them.
 */
package app.constraints;

import android.content.Context;

import model.WorkSpec;
import trackers.BatteryNotLowTracker;
import trackers.TaskExecutor;

/**
 * The battery is not low.
 */
public class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(Context context, TaskExecutor executor) {
        super(new BatteryNotLowTracker(context, executor));
    }

    @Override
    public boolean matches(WorkSpec workSpec) {
        return workSpec.requiresBatteryNotLow;
    }

    @Override
    public boolean isConstrained(Boolean state) {
        return !state;
    }
}
