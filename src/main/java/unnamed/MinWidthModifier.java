/*
 * Layout element that makes its node size to the minimum intrinsic measure, with enforcement
 * switched on. create builds such a node, and update resets a reused node to the same two
 * settings.
 */
package unnamed;

final class MinWidthModifier extends NodeElement {
    @Override
    public final ModifierNode create() {
        IntrinsicSizeModifier di = new IntrinsicSizeModifier();
        di.intrinsicSize = IntrinsicMode.Min;
        di.enforceIntrinsic = true;
        return di;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return (object instanceof MinWidthModifier ? (MinWidthModifier) object : null) != null;
    }

    @Override
    public final int hashCode() {
        // All instances are equal, so the hash is a constant. 1231 is Boolean.hashCode(true),
        // matching the enforce flag.
        return IntrinsicMode.Min.hashCode() * 31 + 1231;
    }

    @Override
    public final void update(ModifierNode layoutNode) {
        IntrinsicSizeModifier di = (IntrinsicSizeModifier) layoutNode;
        di.intrinsicSize = IntrinsicMode.Min;
        di.enforceIntrinsic = true;
    }

    public MinWidthModifier() {}
}
