/*
 * Box scope backed by a density and packed layout constraints. It gives the maximum size in dp and
 * compares by value over both fields.
 */
package unnamed;

public final class ConstraintsScope implements BoxScopeBase {
    public final Density density;
    public final long constraints;

    public ConstraintsScope(Density density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }

    @Override
    public final Modifier align(Alignment alignment) {
        // The result depends only on alignment; density and constraints play no part.
        return new AlignBox(alignment, false);
    }

    /**
     * Converts the maximum height in pixels to dp through density. An unbounded height gives
     * Float.POSITIVE_INFINITY instead.
     */
    /** getMaxWidth and getMaxHeight under the player screens' names. */
    public final float maxWidth() {
        return getMaxWidth();
    }

    public final float maxHeight() {
        return getMaxHeight();
    }

    public final float getMaxHeight() {
        long j = this.constraints;
        if (ConstraintPacking.hasBoundedHeight(j)) {
            int maxHeight = ConstraintPacking.maxHeight(j);
            return density.toDp(maxHeight);
        }
        return Float.POSITIVE_INFINITY;
    }

    /** The minimum width in dp. */
    public final float getMinWidth() {
        return density.toDp(ConstraintPacking.minWidth(this.constraints));
    }

    public final float getMaxWidth() {
        long j = this.constraints;
        if (ConstraintPacking.hasBoundedWidth(j)) {
            int maxWidth = ConstraintPacking.maxWidth(j);
            return density.toDp(maxWidth);
        }
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConstraintsScope) {
                ConstraintsScope constraintsScope = (ConstraintsScope) obj;
                // Density is compared with Objects2.areEqual and constraints with
                // ConstraintPacking.isEqual, the same two fields that hashCode mixes.
                if (Objects2.areEqual(this.density, constraintsScope.density) && ConstraintPacking.isEqual(this.constraints, constraintsScope.constraints)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.density.hashCode() * 31;
        long j = this.constraints;
        // Folds the 64-bit constraints into an int by XOR of their high and low halves, then adds
        // 31 times the density hash.
        return ((int) (j ^ (j >>> 32))) + hashCode;
    }

    @Override
    public final String toString() {
        String k = ConstraintPacking.format(this.constraints);
        return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + k + ")";
    }
}
