/*
 * A modifier element that carries a merging flag and a configuration block. j() builds an ey3 with
 * p set from merging and lets the block fill it. e() creates the i70 node, and k() updates an
 * existing node's B and D in place.
 */
package unnamed;

public final class SemanticsModifierElement extends wb2 implements fy3 {
    public final boolean merging;
    public final ValueCallback block;

    public SemanticsModifierElement(ValueCallback block, boolean merging) {
        this.merging = merging;
        this.block = block;
    }

    @Override
    public final ey3 j() {
        ey3 config = new ey3();
        config.p = this.merging;
        this.block.invoke(config);
        return config;
    }

    @Override
    public final void k(qb2 node) {
        i70 layoutAnimatable = (i70) node;
        layoutAnimatable.B = this.merging;
        layoutAnimatable.D = this.block;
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
    public final qb2 e() {
        return new i70(this.merging, false, this.block);
    }
}
