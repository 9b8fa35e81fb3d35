/*
 * Decides which focus target an item in a lazy list should use. An instance with a switchId other
 * than 0 installs, as the enter handler of the focus options it receives, a copy of itself with
 * switchId 0 that shares the same list, handler, list state, flag and index. That copy returns the
 * item's own target only when the enabled flag is false and the item at index is among the visible
 * items. Otherwise it returns Callback3.NONE, or the handler's fallback when the list is empty.
 */
package unnamed;

import kotlin.Unit;
import java.util.Iterator;
import java.util.List;

public final class StateFilter implements ValueCallback {
    public final int index;
    public final ListScrollState queue;
    public final MutableState enabled;
    public final List items;
    public final Callback3 state;
    public final Callback3 source;
    public final int switchId;

    public StateFilter(List list, Callback3 actionHandler, ListScrollState levelQueue, Callback3 state2, MutableState mutableState, int i, int i2) {
        this.switchId = i2;
        this.items = list;
        this.source = actionHandler;
        this.queue = levelQueue;
        this.state = state2;
        this.enabled = mutableState;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                Callback3 target;
                // An empty list defers to the handler's fallback target whatever the visibility.
                if (this.items.isEmpty()) {
                    target = this.source.target;
                } else {
                    // Only target this item when it is currently visible
                    if (!(Boolean) this.enabled.getValue()) {
                        List visible = this.queue.layoutInfo().visibleItems;
                        if (!visible.isEmpty()) {
                            Iterator iterator = visible.iterator();
                            while (iterator.hasNext()) {
                                // Matches by list position, so the item must be laid out on screen
                                // at this moment.
                                if (((VisibleItem) iterator.next()).index == this.index) {
                                    return this.state;
                                }
                            }
                        }
                    }
                    target = Callback3.NONE;
                }
                return target;
            default:
                ((FocusOptions) obj).setEnterHandler(new StateFilter(this.items, this.source, this.queue, this.state, this.enabled, this.index, 0));
                return Unit.INSTANCE;
        }
    }
}
