/*
 * Stand-in for the UI toolkit's pinnable item of a lazy list (see Composer): an item at index that
 * a focused child keeps composed while it is pinned. acquire adds a pin (the first pin also pins
 * the parent item held in parentState, kept as parentHandle); release takes one away, and the last
 * release lets the parent go.
 */
package unnamed;

public final class ConsumerState {
    public final Object key;
    public final Object pinnedItems;
    public int index = -1;
    public int pinCount;
    public ConsumerState parentHandle;
    public final StateCell parentState = new StateCell(null);

    public ConsumerState(Object key, Object pinnedItems) {
        this.key = key;
        this.pinnedItems = pinnedItems;
    }

    public final ConsumerState acquire() {
        if (pinCount == 0) {
            ConsumerState parent = (ConsumerState) parentState.getValue();
            parentHandle = parent != null ? parent.acquire() : null;
        }
        pinCount++;
        return this;
    }

    public final void release() {
        if (pinCount == 0) {
            return;
        }
        pinCount--;
        if (pinCount == 0) {
            if (parentHandle != null) {
                parentHandle.release();
            }
            parentHandle = null;
        }
    }
}
