/*
 * Stand-in (see Composer): a closed range of floats, as progress semantics give it.
 */
package unnamed;

public final class FloatRange {
    public final float start;
    public final float endInclusive;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public FloatRange(float value) {
        this(value, value);
    }

    @Override
    public boolean equals(Object o) {
        // Empty ranges (start above end) are equal here only when their bounds match; in Kotlin's
        // float ranges, all empty ranges are equal.
        return o instanceof FloatRange && ((FloatRange) o).start == start && ((FloatRange) o).endInclusive == endInclusive;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(start) + Float.floatToIntBits(endInclusive);
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
