/*
 * A read-only view of a MutableStateFlow that a view model hands out as its UI state; readers take
 * the current value from source.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class StateFlowView {
    public final StateFlow source;

    public StateFlowView(StateFlow source) {
        this.source = source;
    }
}
