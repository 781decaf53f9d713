/*
 * Tracks whether the battery is not low: the sticky battery intent sets the first value, and the
 * system's okay and low broadcasts replace it.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The battery counts as low at 15 percent or less, unless its status is unknown.
 */
public class BatteryNotLowTracker extends BroadcastReceiverTracker<Boolean> {

    public BatteryNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Boolean getInitialState() {
        Intent battery = stickyIntent(Intent.ACTION_BATTERY_CHANGED);
        if (battery == null) {
            // Null rather than false, so with no battery intent the first state is unknown instead
            // of low.
            return null;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Level is divided by scale, so level 15 of scale 100 gives 0.15, which is not above 0.15
        // and reads as low; a missing extra turns that side into -1.
        float level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                / (float) battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || level > 0.15f;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        return filter;
    }

    @Override
    public void onBroadcastReceive(Intent intent) {
        // Only okay and low arrive here, so anything but okay counts as low.
        setState(Intent.ACTION_BATTERY_OKAY.equals(intent.getAction()));
    }
}
