/*
 * Stand-in for the UI toolkit's boxed Offset (see Composer): a 2-D offset packed in one long, x's
 * float bits in the high 32 bits and y's in the low 32; the callers read the packed value as value,
 * packedValue or packed. The static helpers do the offset arithmetic on packed values.
 */
package unnamed;

public final class DurationHolder {
    public final long value;
    public final long packedValue;
    public final long packed;

    public DurationHolder(long packed) {
        this.value = packed;
        this.packedValue = packed;
        this.packed = packed;
    }

    public static long of(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    public static boolean packedEquals(long a, long b) {
        return a == b;
    }

    /** a + b. */
    public static long sum(long a, long b) {
        return of(x(a) + x(b), y(a) + y(b));
    }

    public static long pack(long a, long b) {
        return sum(a, b);
    }

    /** a - b. */
    public static long minus(long a, long b) {
        return of(x(a) - x(b), y(a) - y(b));
    }

    /** The offset scaled by factor. */
    public static long times(float factor, long packed) {
        return of(x(packed) * factor, y(packed) * factor);
    }

    /** The offset with one axis replaced by value: mask 1 keeps x (value is y), mask 2 keeps y (value is x). */
    public static long copy(long packed, float value, int mask) {
        return (mask & 1) != 0 ? of(x(packed), value) : of(value, y(packed));
    }

    /** The offset's length. */
    public static float distance(long packed) {
        float x = x(packed);
        float y = y(packed);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DurationHolder && ((DurationHolder) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "Offset(" + x(value) + ", " + y(value) + ")";
    }
}
