/*
 * Reports itself active exactly when the node reached through scope is attached. The node and
 * listener fields are only stored here and are not read by isActive.
 */
package unnamed;

public final class CheckedStateHolder implements StateQuery {

    public NodeHandle node;
    public final ModifierNode scope;
    public final StateListener listener;

    public CheckedStateHolder(NodeHandle node, ModifierNode scope, StateListener listener) {
        this.node = node;
        this.scope = scope;
        this.listener = listener;
    }

    @Override
    public final boolean isActive() {
        return scope.chainHead.isAttached;
    }
}
