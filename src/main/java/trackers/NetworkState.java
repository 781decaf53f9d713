/*
 * Value object for one network reading; equals and hashCode compare all three flags, so
 * TrackerBase.setState can drop a reading equal to the current one.
 */
package trackers;

import java.util.Objects;

public final class NetworkState {
    public final boolean connected;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkState(boolean connected, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NetworkState && ((NetworkState) other).connected == connected
                && ((NetworkState) other).metered == metered && ((NetworkState) other).notRoaming == notRoaming;
    }

    @Override
    public int hashCode() {
        return Objects.hash(connected, metered, notRoaming);
    }

    @Override
    public String toString() {
        // Prints space-separated pairs, such as connected=true metered=false notRoaming=true.
        return "connected=" + connected + " metered=" + metered + " notRoaming=" + notRoaming;
    }
}
