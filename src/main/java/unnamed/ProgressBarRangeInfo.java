/*
 * Immutable pair of a progress value and the FloatRange it lies in. NaN is rejected at
 * construction, and instances compare by value, so two with equal current and equal range are
 * interchangeable as keys.
 */
package unnamed;

/**
 * Current value of a progress bar together with its range.
 */
public final class ProgressBarRangeInfo {
    public static final ProgressBarRangeInfo ZERO = new ProgressBarRangeInfo(0.0f, new FloatRange(0.0f));
    public final float current;
    public final FloatRange range;

    public ProgressBarRangeInfo(float current, FloatRange range) {
        this.current = current;
        this.range = range;

        // The fields are assigned before the NaN check, but a NaN current never yields an instance
        // because the constructor fails instead of returning.
        if (Float.isNaN(current)) {
            Logger2.fail("current must not be NaN");
            throw null;
        }
    }

    public final FloatRange getRange() {
        return range;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        return (other instanceof ProgressBarRangeInfo && current == ((ProgressBarRangeInfo) other).current && range.equals(((ProgressBarRangeInfo) other).range));
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(current);
        result = 31 * result + range.hashCode();
        // After the usual 31-based combine, the sum is multiplied by 31 once more. For ZERO,
        // floatToIntBits(0.0f) is 0, so its hash is range.hashCode() * 31 * 31.
        return result * 31;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=" + current + ", range=" + range + ", steps=0)";
    }
}
