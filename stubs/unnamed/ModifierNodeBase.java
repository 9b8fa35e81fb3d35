/*
 * Stand-in (see Composer): the modifier node element under the name that some element classes
 * extend.
 */
package unnamed;

public abstract class ModifierNodeBase extends ModifierNodeElement {
    /** The element drawn over with a brush: drawing only, so the element comes back as it is. */
    public Modifier withBrush(Object brush) {
        return this;
    }
}
