/*
 * Stand-in for the shared registry that MediaUtils.removeEntry unlinks its entries from: holder
 * keeps the registered entries as an ordered set (HolderState), empty at first.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class StateHolder2 {
    public static final MutableStateFlow holder = StateFlowKt.MutableStateFlow(
            new HolderState(MediaHelper.MODE_SINGLE, MediaHelper.MODE_SINGLE, PersistentMap2.EMPTY));
}
