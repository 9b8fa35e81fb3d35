/*
 * Value wrapper for a text range packed into one long. The static helpers work on the raw long, so
 * callers can use them without boxing; the instance methods delegate to them.
 */
package unnamed;

public final class TextRange {

    public static final int STABILITY;

    public static final long ZERO;

    // Start is stored in the high 32 bits, end in the low 32 bits.
    public final long packedValue;

    static {
        STABILITY = 0;
        // Both halves are 0, so ZERO is a collapsed, empty range at offset 0.
        ZERO = SettingsPanelsKt.packTextRange(0, 0);
    }

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean equalsImpl(long value, Object obj) {
        if (!(obj instanceof TextRange)) {
            return false;
        }
        return value == ((TextRange) obj).packedValue;
    }

    public static final boolean eqImpl(long value, long other) {
        return value == other;
    }

    /**
     * True when start equals end; (5, 5) is collapsed with length 0.
     */
    public static final boolean getCollapsed(long value) {
        return (int) (value >> 32) == (int) (value & 0xFFFFFFFFL);
    }

    /**
     * Uses min and max, so a reversed range (start 7, end 3) still gives length 4.
     */
    public static final int getLength(long value) {
        return getMax(value) - getMin(value);
    }

    public static final int getMax(long value) {
        return Math.max((int) (value >> 32), (int) (value & 0xFFFFFFFFL));
    }

    public static final int getMin(long value) {
        return Math.min((int) (value >> 32), (int) (value & 0xFFFFFFFFL));
    }

    /**
     * True only when start exceeds end; (7, 3) is reversed and (3, 7) is not.
     */
    public static final boolean getReversed(long value) {
        return (int) (value >> 32) > (int) (value & 0xFFFFFFFFL);
    }

    public static String toStringImpl(long value) {
        return StringConcat.concat("TextRange(", (int) (value >> 32), ", ", (int) (value & 0xFFFFFFFFL), ")");
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsImpl(this.packedValue, obj);
    }

    @Override
    public final int hashCode() {
        long value = this.packedValue;
        // Folds the upper and lower halves together, the same formula Long.hashCode uses.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return toStringImpl(this.packedValue);
    }
}
