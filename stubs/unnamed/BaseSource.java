/*
 * Stand-in for the media engine's base data source: keeps the transfer listeners and the spec
 * being transferred, and counts the bytes moved, for the sources that extend it.
 */
package unnamed;

import java.util.ArrayList;

public abstract class BaseSource implements DataSource3 {
    public final boolean isNetwork;
    public final ArrayList<PlaybackListener> listeners = new ArrayList<>(1);
    public DataSpec dataSpec;
    public long bytesTransferredTotal;

    protected BaseSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    @Override
    public final void addTransferListener(PlaybackListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    protected final void transferInitializing(DataSpec spec) {
        this.dataSpec = spec;
    }

    protected final void transferStarted(DataSpec spec) {
        this.dataSpec = spec;
        this.bytesTransferredTotal = 0L;
    }

    protected final void bytesTransferred(int count) {
        bytesTransferredTotal += count;
    }

    protected final void transferEnded() {
        this.dataSpec = null;
    }
}
