/*
 * Follows the device's network state for background work: while listened to, a default-network
 * callback (NetworkStateCallback, mode 0) reads the state again on every change and hands it to
 * the listeners.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkTracker extends ValueNotifier {
    public final ConnectivityManager connectivityManager;
    public final NetworkStateCallback callback = new NetworkStateCallback(0, this);

    public NetworkTracker(Context context, Scheduler scheduler) {
        super(context, scheduler);
        this.connectivityManager = appContext.getSystemService(ConnectivityManager.class);
    }

    public final void setState(Object state) {
        setValue(state);
    }

    @Override
    public Object load() {
        return NetworkStates.readState(connectivityManager);
    }

    @Override
    public void start() {
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    @Override
    public void stop() {
        NetworkUtils.stopNetworkCallback(connectivityManager, callback);
    }
}
