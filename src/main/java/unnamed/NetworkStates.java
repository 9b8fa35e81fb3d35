/*
 * Reads the device's network state for the background-work network tracker: whether a network is
 * connected, validated, metered and not roaming.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStates {
    public static final String TAG = LogTags.tagWithPrefix("NetworkStateTracker");

    private NetworkStates() {
    }

    /**
     * Builds one reading from the active network: with no active network, or no capabilities for
     * it, connected, validated and notRoaming are all false, while metered still comes from the
     * manager's own check.
     */
    public static NetworkState readState(ConnectivityManager manager) {
        Network network = manager.getActiveNetwork();
        // Capabilities are asked for only when a network exists, so each later flag first needs a
        // non-null capabilities object.
        NetworkCapabilities capabilities = network != null ? NetworkUtils.capabilitiesOf(manager, network) : null;
        boolean connected = capabilities != null
                && NetworkUtils.supportsCapability(capabilities, NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean validated = capabilities != null
                && NetworkUtils.supportsCapability(capabilities, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        boolean notRoaming = capabilities != null
                && NetworkUtils.supportsCapability(capabilities, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        return new NetworkState(connected, validated, manager.isActiveNetworkMetered(), notRoaming);
    }

    /** One reading of the network state; equal readings are one value for the tracker. */
    public static final class NetworkState {
        public final boolean connected;
        public final boolean validated;
        public final boolean metered;
        public final boolean notRoaming;

        public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
            this.connected = connected;
            this.validated = validated;
            this.metered = metered;
            this.notRoaming = notRoaming;
        }

        @Override
        public boolean equals(Object other) {
            // A null argument fails this instanceof test, so equals returns false for null.
            if (!(other instanceof NetworkState)) {
                return false;
            }
            NetworkState o = (NetworkState) other;
            return connected == o.connected && validated == o.validated && metered == o.metered
                    && notRoaming == o.notRoaming;
        }

        @Override
        public int hashCode() {
            // Packs the four flags into the bits 8, 4, 2 and 1, so each of the 16 possible
            // readings gets its own hash; for example, connected and metered alone give 8 | 2 =
            // 10. It reads the same fields equals compares.
            return (connected ? 8 : 0) | (validated ? 4 : 0) | (metered ? 2 : 0) | (notRoaming ? 1 : 0);
        }
    }
}
