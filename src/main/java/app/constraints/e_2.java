package app.constraints;

import android.content.Context;

import app.constraints.ConstraintController;
import model.WorkSpec;
import trackers.NetworkState;
import trackers.NetworkStateTracker;

/**
 * The network is connected and metered.
 */
public class e_2 extends ConstraintController<NetworkState> {

    public e_2(Context context, o1.a_2 executor) {
        super(new NetworkStateTracker(context, executor));
    }

    @Override
    public boolean matches(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        return !state.connected || !state.metered;
    }
}
