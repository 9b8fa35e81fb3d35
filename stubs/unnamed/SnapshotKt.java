/*
 * Stand-in for the UI toolkit's snapshot system (see Composer): one global snapshot. A state record
 * is read and written in place; a read is reported to the composer (StateObservers.read, so the
 * running restart scope records it) and a write invalidates its readers (StateObservers.written).
 */
package unnamed;

public final class SnapshotKt {
    private SnapshotKt() {
    }

    public static final Object lock = new Object();
    public static final Object snapshotLock = lock;
    public static final Snapshot global = new Snapshot(1L);
    public static long nextId = 2L;
    /** The ids of the snapshots opened so far (WrappedInvoker kind 7 adds each new one). */
    public static SnapshotIds openIds = SnapshotIds.EMPTY;

    public static Snapshot currentSnapshot() {
        return global;
    }

    /** The record to read for state (its first), the read reported. */
    public static LinkedNode readable(LinkedNode record, Object state) {
        StateObservers.read(state);
        return record;
    }

    public static LinkedNode firstReadable(LinkedNode record) {
        return record;
    }

    /** The record to write: the one read (records are written in place). */
    public static LinkedNode writableRecord(LinkedNode record, Object state, Snapshot snapshot, LinkedNode candidate) {
        return candidate != null ? candidate : record;
    }

    public static void notifyWrite(Snapshot snapshot, Object state) {
        StateObservers.written(state);
    }
}
