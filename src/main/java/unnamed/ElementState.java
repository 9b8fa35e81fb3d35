/*
 * Modifier element describing a shape, border, brush and two cap actions; it creates an
 * ElementNode and later pushes changed values into an existing node instead of rebuilding it.
 * equals and hashCode decide whether such an update is needed.
 */
package unnamed;

final class ElementState extends ModifierNodeBase {
    public final LoadDispatcher shape;
    public final IndicationSource border;
    public final ParcelableState brush;
    public final Action startCap;
    public final Action endCap;

    public ElementState(IndicationSource border, Action action, Action action2, LoadDispatcher loadDispatcher, ParcelableState parcelableState) {
        this.shape = loadDispatcher;
        this.border = border;
        this.brush = parcelableState;
        this.startCap = action;
        this.endCap = action2;
    }

    @Override
    public final ModifierNode create() {
        return new ElementNode(this.border, this.startCap, this.endCap, this.shape, this.brush);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ElementState.class != obj.getClass()) {
            return false;
        }
        ElementState shapeElement = (ElementState) obj;
        // Shape, border and brush compare by equality but the caps by reference, so a new Action
        // instance counts as a change.
        return Objects2.areEqual(this.shape, shapeElement.shape) && Objects2.areEqual(this.border, shapeElement.border) && Objects2.areEqual(this.brush, shapeElement.brush) && this.startCap == shapeElement.startCap && this.endCap == shapeElement.endCap;
    }

    @Override
    public final int hashCode() {
        LoadDispatcher loadDispatcher = this.shape;
        int i = (loadDispatcher != null ? loadDispatcher.hashCode() : 0) * 31;
        IndicationSource border = this.border;
        // The constants 1237 and 1231 are Boolean.hashCode of false and true, and 961 is 31
        // squared, advancing the hash two positions at once.
        int i1 = (((i + (border != null ? border.hashCode() : 0)) * 31 + 1237) * 31 + 1231) * 961;
        ParcelableState brush = this.brush;
        int i2 = (i1 + (brush != null ? brush.value : 0)) * 31;
        int i3 = (this.startCap.hashCode() + i2) * 961;
        Action endCap = this.endCap;
        return (i3 + (endCap != null ? endCap.hashCode() : 0)) * 961 + 1231;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        boolean dpChange;
        ElementNode borderNode = (ElementNode) modifierNode;
        borderNode.pending = true;
        // Example: a node without an end cap receiving one gives true != false, so the old cap is
        // released and the node invalidated before the new cap is stored.
        boolean hadNoEndCap = borderNode.endCap == null;
        Action action = this.endCap;
        if (hadNoEndCap != (action == null)) {
            borderNode.releaseCap();
            Invalidation.invalidate(borderNode);
            dpChange = true;
        } else {
            dpChange = false;
        }
        borderNode.endCap = action;
        // A node not yet measured always gets both notifications after the layout update.
        if (!borderNode.isMeasured) {
            dpChange = true;
        }
        borderNode.updateLayout(this.shape, this.border, false, true, null, this.brush, this.startCap);
        if (dpChange) {
            borderNode.notifyChange(false);
            borderNode.notifyChange(true);
        }
    }
}
