/*
 * Snapshot of a timed entry with its timestamp and index. isPinned is true only for an
 * ExtendedTrack flagged isOffline, so a null source is never pinned.
 */
package unnamed;

public final class MediaItemState {
    public final boolean isPinned;
    public final TimedEntry source;
    public final long timestamp;
    public final int index;

    public MediaItemState(TimedEntry source, long j, int i) {
        this.source = source;
        this.timestamp = j;
        this.index = i;
        this.isPinned = (source instanceof ExtendedTrack) && ((ExtendedTrack) source).isOffline;
    }
}
