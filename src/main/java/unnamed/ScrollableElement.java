/*
 * A modifier element that creates a Gesture node from its four settings and later pushes the same
 * settings into an existing node through X0. The unused leading arguments are always passed as
 * null, and equals and hashCode cover all four settings.
 */
package unnamed;

final class ScrollableElement extends ModifierNodeElement {
    public final ModifierData data;
    public final Orientation direction;
    public final boolean enabled;
    public final boolean reversed;

    public ScrollableElement(ModifierData data, Orientation direction, boolean enabled, boolean reversed) {
        this.data = data;
        this.direction = direction;
        this.enabled = enabled;
        this.reversed = reversed;
    }

    @Override
    public final LayoutNode create() {
        return new Gesture(null, null, null, null, this.direction, this.data, this.enabled, this.reversed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollableElement)) {
            return false;
        }
        ScrollableElement modifierElement = (ScrollableElement) obj;
        // data is compared through ObjectUtils.y, direction by identity, and the two flags by
        // value.
        return ObjectUtils.y(this.data, modifierElement.data) && this.direction == modifierElement.direction && this.enabled == modifierElement.enabled && this.reversed == modifierElement.reversed;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.data.hashCode() * 31;
        // Folds the fields with a factor of 31 per field. 961 is 31 squared, 1231 and 1237 are the
        // values Boolean.hashCode gives for true and false, and the final 29791 is 31 cubed.
        return (((this.direction.hashCode() + hashCode) * 961 + (this.enabled ? 1231 : 1237)) * 31 + (this.reversed ? 1231 : 1237)) * 29791;
    }

    @Override
    public final void update(LayoutNode layoutNode) {
        ((Gesture) layoutNode).X0(null, null, null, null, this.direction, this.data, this.enabled, this.reversed);
    }
}
