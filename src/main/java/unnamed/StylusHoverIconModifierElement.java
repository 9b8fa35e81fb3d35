/*
 * Modifier element that creates and updates a StylusHoverIconNode, using the shared icon held in
 * Logger.pointerIcon and its own touchBoundsExpansion. Nodes are reused: update swaps in the
 * current icon and expansion instead of building a new node.
 */
package unnamed;

public final class StylusHoverIconModifierElement extends ModifierNodeBase {
    public final TouchBoundsExpansion touchBoundsExpansion;

    public StylusHoverIconModifierElement(TouchBoundsExpansion touchBoundsExpansion) {
        this.touchBoundsExpansion = touchBoundsExpansion;
    }

    @Override
    public final ModifierNode create() {
        TouchBoundsExpansion touchBoundsExpansion = this.touchBoundsExpansion;
        ScrollState scrollState = Logger.pointerIcon;
        return new StylusHoverIconNode(scrollState, touchBoundsExpansion);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StylusHoverIconModifierElement)) {
            return false;
        }
        StylusHoverIconModifierElement other = (StylusHoverIconModifierElement) obj;
        ScrollState scrollState = Logger.pointerIcon;
        return scrollState.equals(scrollState) && Objects2.areEqual(touchBoundsExpansion, other.touchBoundsExpansion);
    }

    @Override
    public final int hashCode() {
        // The leading term is the same for every instance. Only touchBoundsExpansion varies the
        // hash, and a null expansion contributes 0.
        return (1022 * 31 + 1237) * 31
                + (this.touchBoundsExpansion == null ? 0 : this.touchBoundsExpansion.hashCode());
    }

    @Override
    public final void update(ModifierNode node) {
        HoverIconNode hoverNode = (StylusHoverIconNode) node;
        ScrollState scrollState = Logger.pointerIcon;
        // The icon is refreshed only when it has changed and the node is hovering. A changed icon
        // on a node that is not hovering is just stored.
        if (!Objects2.areEqual(hoverNode.icon, scrollState)) {
            hoverNode.icon = scrollState;
            if (hoverNode.hovering) {
                hoverNode.refreshIcon();
            }
        }
        // The expansion is copied on every update, whether or not it changed.
        hoverNode.touchBoundsExpansion = this.touchBoundsExpansion;
    }

    @Override
    public final String toString() {
        ScrollState scrollState = Logger.pointerIcon;
        return "StylusHoverIconModifierElement(icon=" + scrollState + ", overrideDescendants=false, touchBoundsExpansion="
                + this.touchBoundsExpansion + ")";
    }
}
