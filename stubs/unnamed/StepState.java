/*
 * Stand-in for the UI toolkit's change-list state that a change operation edits (see StepSink): the
 * records of the scopes it tracks, the layer lists it saved and the current one. The stand-in applies
 * no change lists, so no operation runs on one.
 */
package unnamed;

import java.util.ArrayList;

public final class StepState {
    /** The tracked scopes' records, by scope; null while none is tracked. */
    public ScopeTable scopeMap;

    /** The layer lists saved when a tracked scope began, the latest last. */
    public ArrayList savedLists;

    /** The layer list that changes go to now. */
    public LayerList currentList;
}
