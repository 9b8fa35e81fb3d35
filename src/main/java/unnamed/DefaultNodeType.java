/*
 * Stateless element: every create() returns a fresh DefaultNode. Equality is by identity and the
 * hash is a fixed constant, so the shared INSTANCE always compares equal to itself.
 */
package unnamed;

final class DefaultNodeType extends ModifierNodeElement {
    public static final DefaultNodeType INSTANCE = new DefaultNodeType();

    @Override
    public final ModifierNode create() {
        return new DefaultNode();
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return -659549572;
    }

    @Override
    public final void update(ModifierNode node) {
    }

    public DefaultNodeType() {}
}
