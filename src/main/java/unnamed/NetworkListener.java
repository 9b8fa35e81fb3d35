/*
 * Told by a NetworkMonitor when the device goes online or offline.
 */
package unnamed;

public interface NetworkListener {
    void onConnectivityChange(boolean isOnline);
}
