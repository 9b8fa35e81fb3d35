/*
 * Element whose create() returns the node already held by its FocusManagerImpl instead of building
 * a new one. Equality is identity only, while the hash follows that node, so two refs to one state
 * hash alike but stay unequal.
 */
package unnamed;

/**
 * Element that hands out the node held by a {@link FocusManagerImpl}. It is equal only to itself
 * and hashes like that node.
 */
public final class ClientRef extends ModifierNodeElement {

    public final FocusManagerImpl state;

    public ClientRef(FocusManagerImpl state) {
        this.state = state;
    }

    @Override
    public final ModifierNode create() {
        return state.node;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return state.node.hashCode();
    }

    /**
     * The node comes from the shared state, so there is nothing to copy onto it.
     */
    @Override
    public final void update(ModifierNode node) {
    }
}
