/*
 * Stand-in for the work library's constraints (androidx.work, not reachable): what must hold before
 * a work item runs. requiredNetwork is 1 for no network needed, 2 for any connected network; the
 * charging, idle, battery and storage flags and the content-trigger delays and URIs are kept as
 * given (the stand-in checks only the network).
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.Set;

public final class NetworkConstraints {
    public static final int NETWORK_NOT_REQUIRED = 1;
    public static final int NETWORK_CONNECTED = 2;

    public final int requiredNetwork;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    public final long contentTriggerUpdateDelay;
    public final long contentTriggerMaxDelay;
    public final Set contentUriTriggers;

    public NetworkConstraints(int requiredNetwork, boolean requiresCharging, boolean requiresDeviceIdle,
                              boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
                              long contentTriggerUpdateDelay, long contentTriggerMaxDelay, Set contentUriTriggers) {
        this.requiredNetwork = requiredNetwork;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelay = contentTriggerUpdateDelay;
        this.contentTriggerMaxDelay = contentTriggerMaxDelay;
        this.contentUriTriggers = contentUriTriggers;
    }

    public final boolean isMet(Context context) {
        if (requiredNetwork != NETWORK_CONNECTED) {
            return true;
        }
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        Network network = manager != null ? manager.getActiveNetwork() : null;
        return network != null;
    }
}
