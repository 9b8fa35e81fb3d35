/*
 * Relays connectivity changes to one of two receivers, chosen by mode. In mode 0 the target is a
 * NetworkTracker, whose state is re-read in full from its ConnectivityManager on every capability
 * change or loss. In mode 1 the target is a ColorScheme3, told whether a network became available
 * or was lost. Events a mode does not handle fall to the default NetworkCallback behaviour.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int mode;
    public final Object target;

    public NetworkStateCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        switch (this.mode) {
            case 1:
                ColorScheme3.onNetworkChanged((ColorScheme3) this.target, network, true);
                return;
            default:
                // Mode 0 does nothing on availability. Its tracker refreshes only on capability
                // changes and on loss.
                super.onAvailable(network);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.mode) {
            case 0:
                {
                    Log.d(NetworkStates.TAG, "Network capabilities changed: " + networkCapabilities);
                    NetworkTracker tracker = (NetworkTracker) this.target;
                    // The capabilities passed in are only logged. The whole state is read again,
                    // so the tracker follows the manager's current view.
                    tracker.setState(NetworkStates.readState(tracker.connectivityManager));
                    return;
                }
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    Log.d(NetworkStates.TAG, "Network connection lost");
                    NetworkTracker tracker = (NetworkTracker) target;
                    tracker.setState(NetworkStates.readState(tracker.connectivityManager));
                    return;
                }
            // Every mode other than 0 takes this branch, so the target must be a ColorScheme3
            // here.
            default:
                ColorScheme3.onNetworkChanged((ColorScheme3) target, network, false);
                return;
        }
    }
}
