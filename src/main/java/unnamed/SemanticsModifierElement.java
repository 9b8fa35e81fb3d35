/*
 * A modifier element that carries a merging flag and a configuration block. configure() builds a
 * SemanticsConfig with mergeDescendants set from merging and lets the block fill it. create()
 * creates the SemanticsNode, and update() updates an existing node's merging and block in place.
 */
package unnamed;

public final class SemanticsModifierElement extends ModifierNodeElement implements SemanticsSource {
    public final boolean merging;
    public final ValueCallback block;

    public SemanticsModifierElement(ValueCallback block, boolean merging) {
        this.merging = merging;
        this.block = block;
    }

    @Override
    public final SemanticsConfig configure() {
        SemanticsConfig config = new SemanticsConfig();
        config.mergeDescendants = this.merging;
        this.block.invoke(config);
        return config;
    }

    @Override
    public final void update(ModifierNode node) {
        SemanticsNode layoutAnimatable = (SemanticsNode) node;
        layoutAnimatable.merging = this.merging;
        layoutAnimatable.block = this.block;
    }

    @Override
    public final boolean equals(Object obj) {
        // The block is compared by identity, so a new lambda instance counts as a different
        // element even if its code is the same.
        return this == obj || ((obj instanceof SemanticsModifierElement) && this.merging == ((SemanticsModifierElement) obj).merging && this.block == ((SemanticsModifierElement) obj).block);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return this.block.hashCode() + ((this.merging ? 1231 : 1237) * 31);
    }

    @Override
    public final ModifierNode create() {
        return new SemanticsNode(this.merging, false, this.block);
    }
}
