/*
 * Builds a fresh NetworkState from the active network on every read; the callback rereads it on
 * each capability change or loss, and setState drops readings equal to the last one.
 */
package trackers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/**
 * Reads the active network from ConnectivityManager and follows the default network's changes.
 */
public class NetworkStateTracker extends TrackerBase<NetworkState> {
    public final ConnectivityManager connectivityManager;
    public final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            // The callback's arguments are ignored; the state is always rebuilt from the active
            // network.
            setState(getInitialState());
        }

        @Override
        public void onLost(Network network) {
            setState(getInitialState());
        }
    };

    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public NetworkState getInitialState() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        // Metered is checked only when connected, so a disconnected network reads metered false;
        // notRoaming needs only network info, so a disconnected but known, non-roaming network
        // still reads true.
        return new NetworkState(connected, connected && connectivityManager.isActiveNetworkMetered(),
                info != null && !info.isRoaming());
    }

    @Override
    public void startTracking() {
        // Only default-network changes reach the callback, and stopTracking must unregister this
        // same callback object.
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    @Override
    public void stopTracking() {
        connectivityManager.unregisterNetworkCallback(callback);
    }
}
