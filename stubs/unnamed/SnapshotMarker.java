/*
 * Stand-in (see Snapshot): marks the global snapshot.
 */
package unnamed;

public interface SnapshotMarker {
}
