/*
 * Path command holding one target point, with value equality on both coordinates.
 */
package unnamed;

public final class MoveTo extends PathCommand {
    public final float x;
    public final float y;

    public MoveTo(float f, float f2) {
        super(3);
        this.x = f;
        this.y = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MoveTo)) {
                return false;
            }
            MoveTo moveTo = (MoveTo) obj;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // agrees with the floatToIntBits values used in hashCode.
            if (Float.compare(this.x, moveTo.x) != 0 || Float.compare(this.y, moveTo.y) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines 31 times the bits of x with the bits of y.
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "MoveTo(x=" + this.x + ", y=" + this.y + ")";
    }
}
