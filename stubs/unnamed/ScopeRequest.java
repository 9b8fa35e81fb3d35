/*
 * Stand-in (see SnapshotKt): what a new snapshot is opened for: its read and write observers (null
 * when the opener observes nothing).
 */
package unnamed;

public class ScopeRequest {
    public final Object readObserver;
    public final Object writeObserver;

    public ScopeRequest(Object readObserver, Object writeObserver) {
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }
}
