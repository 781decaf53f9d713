/*
 * Tracks whether the device is on power: the sticky battery intent gives the first value, and
 * power connect and disconnect broadcasts update it.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryChargingTracker extends BroadcastReceiverTracker<Boolean> {

    public BatteryChargingTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Boolean getInitialState() {
        Intent battery = stickyIntent(Intent.ACTION_BATTERY_CHANGED);
        if (battery == null) {
            // With no sticky battery intent there is nothing to read, so the state starts as not
            // charging.
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A plugged device counts even when its status is neither charging nor full, because any
        // nonzero plug source is enough.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                || battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        return filter;
    }

    @Override
    public void onBroadcastReceive(Intent intent) {
        // Only the two filtered actions arrive, so any action other than connect means unplugged.
        setState(Intent.ACTION_POWER_CONNECTED.equals(intent.getAction()));
    }
}
