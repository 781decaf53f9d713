/*
 * Ties TrackerBase to broadcasts: startTracking registers the one receiver with the subclass's
 * filter, each broadcast goes to onBroadcastReceive, and stopTracking unregisters it.
 */
package trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * A tracker whose state comes from broadcasts; the sticky one, if any, gives the initial state.
 */
public abstract class BroadcastReceiverTracker<T> extends TrackerBase<T> {
    /**
     * One receiver object is kept so stopTracking unregisters the same object startTracking
     * registered.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceive(intent);
        }
    };

    public BroadcastReceiverTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void onBroadcastReceive(Intent intent);

    public Intent stickyIntent(String action) {
        // Registering a null receiver returns the current sticky intent, or null when none is
        // sticky, and leaves nothing registered.
        return appContext.registerReceiver(null, new IntentFilter(action));
    }

    @Override
    public void startTracking() {
        appContext.registerReceiver(receiver, getIntentFilter());
    }

    @Override
    public void stopTracking() {
        appContext.unregisterReceiver(receiver);
    }
}
