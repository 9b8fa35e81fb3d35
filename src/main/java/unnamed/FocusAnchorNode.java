/*
 * Describes a modifier element that binds a node to an Callback3 anchor. create builds a fresh
 * FocusAnchorNodeImpl holding the anchor, equality and hash follow the anchor, and update
 * retargets an existing node. Each attached node adds one to its anchor's counter while it stays
 * attached.
 */
package unnamed;

final class FocusAnchorNode extends ModifierNodeBase {
    public final Callback3 anchor;

    public FocusAnchorNode(Callback3 anchor) {
        super();
        this.anchor = anchor;
    }

    @Override
    public final ModifierNode create() {
        Callback3 anchor = this.anchor;
        FocusAnchorNodeImpl node = new FocusAnchorNodeImpl();
        node.anchor = anchor;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FocusAnchorNode)) {
            return false;
        } else {
            FocusAnchorNode otherNode = (FocusAnchorNode) other;
            return Objects2.areEqual(anchor, otherNode.anchor);
        }
    }

    @Override
    public final int hashCode() {
        return anchor.hashCode();
    }

    @Override
    public final void update(ModifierNode node) {
        FocusAnchorNodeImpl impl = (FocusAnchorNodeImpl) node;

        Callback3 anchor = this.anchor;

        Callback3 current = impl.anchor;

        // An attached node moves its count from the old anchor to the new one
        if (current != anchor) {
            // The comparison above is by reference, so an anchor that is equal but not identical
            // still moves the count. A detached node only has its anchor field replaced and leaves
            // both counters untouched.
            if (impl.attached) {
                AttemptCounter counter = current.counter;
                counter.set(counter.get() - 1);
            }

            impl.anchor = anchor;
            if (impl.attached) {
                AttemptCounter newCounter = anchor.counter;
                newCounter.set(newCounter.get() + 1);
            }
        }

    }

    @Override
    public final String toString() {
        return "FocusAnchorElement(anchor=" + anchor + ")";
    }
}
