/*
 * Relative horizontal path command storing offset dx, tagged 3 for RelativeBase.
 */
package unnamed;

public final class RelativeHorizontalTo extends PathCommand {
    public final float dx;

    public RelativeHorizontalTo(float f) {
        super(3);
        this.dx = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeHorizontalTo)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // floatToIntBits in hashCode.
        return Float.compare(this.dx, ((RelativeHorizontalTo) obj).dx) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.dx);
    }

    @Override
    public final String toString() {
        return "RelativeHorizontalTo(dx=" + this.dx + ")";
    }
}
