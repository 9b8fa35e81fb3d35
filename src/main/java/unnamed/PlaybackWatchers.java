/*
 * The four views of a player that PlayerListener2 (in its role other than 0) refreshes after each
 * batch of player events, in this order: progress, state, queue and metadata.
 */
package unnamed;

public final class PlaybackWatchers {
    public final ProgressRefresh progressRefresh;
    public final StateRefresh stateRefresh;
    public final QueueRefresh queueRefresh;
    public final MetadataRefresh metadataRefresh;

    public PlaybackWatchers(ProgressRefresh progressRefresh, StateRefresh stateRefresh, QueueRefresh queueRefresh, MetadataRefresh metadataRefresh) {
        this.progressRefresh = progressRefresh;
        this.stateRefresh = stateRefresh;
        this.queueRefresh = queueRefresh;
        this.metadataRefresh = metadataRefresh;
    }
}

interface ProgressRefresh {
    void refresh();
}

interface StateRefresh {
    void refresh();
}

interface QueueRefresh {
    void refresh();
}

interface MetadataRefresh {
    void refresh();
}
