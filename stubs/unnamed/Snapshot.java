/*
 * Stand-in for the UI toolkit's state snapshot (see Composer, SnapshotKt): the stand-in keeps one
 * global snapshot, in which every state record is read and written in place.
 */
package unnamed;

public class Snapshot implements SnapshotMarker {
    private final long id;

    public Snapshot(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    /** Observers of reads and writes in this snapshot: the composer's, through StateObservers. */
    public Object getReadObserver() {
        return null;
    }

    public Object getObserver() {
        return null;
    }
}
