/*
 * Keeps the search state in an MutableStateFlow that uiState exposes read-only, and changes it only by
 * swapping in modified copies. reset and setQuery both loop through read, copy and compareAndSet
 * until no other update slipped in between, so concurrent changes are not lost.
 */
package unnamed;

import kotlin.collections.EmptySet;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


import java.util.Map;

/**
 * Holds the search state.
 */
public final class MusicSearchViewModel extends ViewModelBase {

    public final StateFlowView uiState;
    public final MutableStateFlow state;
    public Map resultsMap;

    public MusicSearchViewModel() {
        EmptySet emptySet = EmptySet.INSTANCE;
        EmptyList list = EmptyList.INSTANCE;
        LibraryUiState initialState = new LibraryUiState("", false, "", list, list, false, "music", emptySet);
        this.state = StateFlowKt.MutableStateFlow(initialState);
        this.uiState = new StateFlowView(this.state);
        this.resultsMap = EmptyMap.INSTANCE;
    }

    public final void reset() {
        // Clears the results map first; it is a plain field outside the atomic state, so it is not
        // part of the compareAndSet.
        this.resultsMap = EmptyMap.INSTANCE;
        while (true) {
            MutableStateFlow atomicRef = this.state;
            Object value = atomicRef.getValue();
            LibraryUiState s = (LibraryUiState) value;
            // The copy puts empty lists in place of both result lists.
            LibraryUiState copy = LibraryUiState.copy(s, null, false, null, EmptyList.INSTANCE, EmptyList.INSTANCE, false, null, null, 199);
            if (atomicRef.compareAndSet(value, copy)) {
                return;
            }
        }
    }

    public final void setQuery(String query) {
        while (true) {
            MutableStateFlow atomicRef = this.state;
            Object value = atomicRef.getValue();
            LibraryUiState s = (LibraryUiState) value;
            // Only the query is replaced; a failed compareAndSet rereads the newest state, so the
            // change lands on top of it.
            LibraryUiState copy = LibraryUiState.copy(s, query, false, null, null, null, false, null, null, 254);
            if (atomicRef.compareAndSet(value, copy)) {
                return;
            }
        }
    }
}
