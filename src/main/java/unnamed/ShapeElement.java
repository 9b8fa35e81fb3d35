/*
 * A modifier element that carries a selected flag, a shape state and an owner function into a
 * NodeImpl. create builds a fresh node from the three values, and update pushes them into an
 * existing node. equals and hashCode compare the same three values, so two elements built from
 * equal inputs match.
 */
package unnamed;

final class ShapeElement extends ModifierNodeElement {
    public final boolean selected;
    public final ParcelableState shape;
    public final ComposableFunction owner;

    public ShapeElement(boolean selected, ParcelableState shape, ComposableFunction shapeOwner) {
        this.selected = selected;
        this.shape = shape;
        this.owner = shapeOwner;
    }

    @Override
    public final ModifierNode create() {
        return new NodeImpl(this.selected, this.shape, this.owner);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || ShapeElement.class != other.getClass()) return false;
        ShapeElement that = (ShapeElement) other;
        return this.selected == that.selected
            && this.shape.equals(that.shape)
            && this.owner == that.owner;
    }

    @Override
    public final int hashCode() {
        int result = this.selected ? 1231 : 1237;
        // The two extra 1231 terms never vary, so they mix in like two booleans that are always
        // true. For example, when selected is true the result starts at 1231, and when it is false
        // at 1237, before the shape and owner are folded in.
        result = (result * 29791 + 1231) * 31 + 1231;
        result = result * 31 + this.shape.value;
        return result * 31 + this.owner.hashCode();
    }

    @Override
    public final void update(ModifierNode node) {
        NodeImpl target = (NodeImpl) node;
        // Only a change of the selected flag invalidates the node; owner and shape are written on
        // every update regardless.
        if (target.selected != this.selected) {
            target.selected = this.selected;
            NodeUtils.invalidate(target);
        }
        target.owner = this.owner;
        // The node's own handler is passed back in, so updateState keeps it, while the new shape
        // replaces the old one.
        target.updateState(null, null, true, true, null, this.shape, target.handler);
    }
}
