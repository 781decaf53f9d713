package i1;

import android.content.Context;

import app.constraints.ConstraintController;
import model.WorkSpec;
import trackers.BatteryNotLowTracker;

/**
 * The battery is not low.
 */
public class b_2 extends ConstraintController<Boolean> {

    public b_2(Context context, o1.a_2 executor) {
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
