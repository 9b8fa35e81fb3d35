/*
 * Mutable per-child layout data holding a weight, a fill flag and a cross-axis alignment, with
 * equals, hashCode and toString based on those values.
 */
package unnamed;

public final class RowColumnParentData {

    public CrossAxisAlignment crossAxisAlignment;
    public boolean fill = true;
    public float weight = 0.0f;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RowColumnParentData) {
                RowColumnParentData o = (RowColumnParentData) other;
                // Float.compare counts two NaN weights as equal and 0.0 and -0.0 as different,
                // which agrees with floatToIntBits in hashCode.
                if (Float.compare(weight, o.weight) == 0 && fill == o.fill &&
                    Objects2.areEqual(crossAxisAlignment, o.crossAxisAlignment)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Float.floatToIntBits(this.weight) * 31 + (this.fill ? 1231 : 1237);
        CrossAxisAlignment crossAxis = this.crossAxisAlignment;
        hash = hash * 31 + (crossAxis != null ? crossAxis.hashCode() : 0);
        return hash * 31;
    }

    @Override
    public final String toString() {
        // flowLayoutData is always printed as null, because the class has no such field.
        return "RowColumnParentData(weight=" + weight + ", fill=" + fill +
                ", crossAxisAlignment=" + crossAxisAlignment + ", flowLayoutData=null)";
    }
}
