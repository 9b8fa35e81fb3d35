/*
 * Stand-in for the UI toolkit's state object base (see SnapshotKt): a state kept in records.
 */
package unnamed;

public abstract class StateObject {
}
