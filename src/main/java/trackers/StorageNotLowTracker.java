/*
 * Tracks whether storage is not low, starting from whether a low-storage intent is sticky, then
 * following the storage ok and low broadcasts.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class StorageNotLowTracker extends BroadcastReceiverTracker<Boolean> {

    public StorageNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Boolean getInitialState() {
        // A sticky low-storage intent means storage is low now, so its absence gives true.
        return stickyIntent(Intent.ACTION_DEVICE_STORAGE_LOW) == null;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    public void onBroadcastReceive(Intent intent) {
        // Only ok and low arrive, so any action but ok counts as low.
        setState(Intent.ACTION_DEVICE_STORAGE_OK.equals(intent.getAction()));
    }
}
