/*
 * The network monitor used when the network can't be watched (no ConnectivityManager, no
 * permission): it always reports online and has nothing to shut down.
 */
package unnamed;

public final class NoopMonitor implements NetworkMonitor {
    public final int kind;

    public NoopMonitor(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public void shutdown() {
    }
}
