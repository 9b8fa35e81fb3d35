/*
 * Watches whether the device is online for the image loader (MemoryTrimCallbacks), telling its
 * listener of changes until shut down (MusicSourceUi.createNetworkMonitor makes one).
 */
package unnamed;

public interface NetworkMonitor {
    boolean isOnline();

    void shutdown();
}
