/*
 * Blocks work that requires a metered network unless the network is both connected and metered.
 * Example: connected true with metered false makes isConstrained true, so such work waits.
 */
package app.constraints;

import android.content.Context;

import model.WorkSpec;
import trackers.NetworkState;
import trackers.NetworkStateTracker;
import trackers.TaskExecutor;

/**
 * The network is connected and metered.
 */
public class NetworkMeteredController extends ConstraintController<NetworkState> {

    public NetworkMeteredController(Context context, TaskExecutor executor) {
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
