/*
 * Modifier element that ties a node to a focus requester. create makes a FocusRequesterNodeImpl
 * holding the requester, equality and hash follow the requester, and update moves an existing node
 * from one requester to another.
 */
package unnamed;

final class FocusRequesterNode extends ModifierNodeBase {
    public final Callback3 focusRequester;

    public FocusRequesterNode(Callback3 focusRequester) {
        this.focusRequester = focusRequester;
    }

    @Override
    public final ModifierNode create() {
        FocusRequesterNodeImpl node = new FocusRequesterNodeImpl();
        node.focusRequester = this.focusRequester;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FocusRequesterNode)) {
            return false;
        } else {
            FocusRequesterNode otherNode = (FocusRequesterNode) other;
            return Objects2.areEqual(focusRequester, otherNode.focusRequester);
        }
    }

    @Override
    public final int hashCode() {
        return focusRequester.hashCode();
    }

    @Override
    public final void update(ModifierNode node) {
        FocusRequesterNodeImpl impl = (FocusRequesterNodeImpl) node;
        // Re-registers the node with the new requester
        impl.detachRequester();
        impl.focusRequester = this.focusRequester;
        impl.attachRequester();
    }

    @Override
    public final String toString() {
        return "FocusRequesterElement(focusRequester=" + focusRequester + ")";
    }
}
