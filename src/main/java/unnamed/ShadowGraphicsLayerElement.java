/*
 * Describes a shadow graphics layer with a constant elevation of 3 and a shape, a clip flag and
 * ambient and spot colours. createNode and update both wrap this element in a LambdaWrapper and
 * install it as the node's layer block. update also pushes the new block to the coordinator's
 * layer when the node is attached. equals, hashCode and toString cover the same five values.
 */
package unnamed;

public final class ShadowGraphicsLayerElement
extends NodeElement {
    public final long ambientColor;
    public final long spotColor;
    public final OutlineShape shape;
    public final boolean clip;

    public ShadowGraphicsLayerElement(OutlineShape shape, boolean clip, long ambientColor, long spotColor) {
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    @Override
    public final ModifierNode createNode() {
        return new LayerBlockNode(new LambdaWrapper(24, this));
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ShadowGraphicsLayerElement) {
                ShadowGraphicsLayerElement other = (ShadowGraphicsLayerElement) object;
                // Both sides use the constant elevation 3, so in practice equality depends on
                // shape, clip and the two colours.
                if (DpUnits.equalValues(3.0f, 3.0f) && Objects2.areEqual(this.shape, other.shape) && this.clip == other.clip && Color2.equalsImpl(this.ambientColor, other.ambientColor) && Color2.equalsImpl(this.spotColor, other.spotColor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n2 = this.shape.hashCode();
        boolean bl = this.clip;
        // 31-multiplier hash in the order elevation bits and shape, clip (1231 or 1237, as in
        // Boolean.hashCode), ambient colour, spot colour.
        return Color2.hashCodeOf(this.spotColor) + (Color2.hashCodeOf(this.ambientColor) + ((n2 + Float.floatToIntBits(3.0f) * 31) * 31 + (bl ? 1231 : 1237)) * 31) * 31;
    }

    @Override
    public final void update(ModifierNode node) {
        LayerBlockNode layerNode = (LayerBlockNode) node;
        // A fresh wrapper is made so the node's block reflects this element's current values.
        LambdaWrapper lo = new LambdaWrapper(24, this);
        layerNode.layerBlock = lo;
        // The coordinator's layer is updated only when the node is attached and a layer exists;
        // otherwise only the stored block changes.
        if (layerNode.node.isAttached) {
            LayerOwner owner = CoroutineLauncher.requireCoordinator(layerNode, 2).layer;
            if (owner != null) {
                owner.updateLayerBlock(lo, true);
            }
        }
    }

    @Override
    public final String toString() {
        String string2 = DpUnits.toDisplayString(3.0f);
        String string3 = Color2.toStringOf(this.ambientColor);
        String string4 = Color2.toStringOf(this.spotColor);
        StringBuilder sb = new StringBuilder("ShadowGraphicsLayerElement(elevation=");
        sb.append(string2);
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(", clip=");
        sb.append(this.clip);
        sb.append(", ambientColor=");
        sb.append(string3);
        sb.append(", spotColor=");
        return ComposerSupport.finishString(sb, string4, ")");
    }
}
