/*
 * Modifier element whose create gives a new DragAndDropRootNode for the owner; existing sessions
 * are left unchanged.
 */
package unnamed;

public final class SessionFactory extends ModifierNodeBase {
    public final AndroidOwner owner;

    public SessionFactory(AndroidOwner owner) {
        this.owner = owner;
    }

    @Override
    public final ModifierNode create() {
        return new DragAndDropRootNode(owner);
    }

    @Override
    public final boolean equals(Object o) {
        // Equality is by identity, so two factories for the same owner never compare equal;
        // hashing by owner still agrees with this.
        return o == this;
    }

    @Override
    public final int hashCode() {
        return owner.hashCode();
    }

    @Override
    public final void update(ModifierNode node) {
        // Nothing to update on an existing session.
    }
}
