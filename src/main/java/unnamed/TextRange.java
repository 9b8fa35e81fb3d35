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
        ZERO = packTextRange(0, 0);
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

    /**
     * Packs start into the high 32 bits and end into the low 32 bits. A negative bound is reported
     * through ErrorHelpers.throwIllegalArgument with both values in the message.
     */
    public static final long packTextRange(int i, int i2) {
        if (i < 0 || i2 < 0) {
            ErrorHelpers.throwIllegalArgument("start and end cannot be negative. [start: " + i + ", end: " + i2 + "]");
        }
        // Example: start 3 and end 7 give (3L << 32) | 7. Masking end keeps its sign bits out of
        // the start half.
        long packed = ((long) i << 32) | ((i2 & 4294967295L) << 0);
        int emptyFlag = STABILITY;
        return packed;
    }

    /**
     * Clamps each half of the packed range to the span 0 through i, handling start and end
     * independently, so start may still be greater than end.
     */
    public static final long coerceTextRange(long j, int i) {
        int emptyFlag = STABILITY;
        int i2 = (int) (j >> 32);
        if (i2 < 0) {
            i2 = 0;
        }
        if (i2 > i) {
            i2 = i;
        }
        int i3 = (int) (j & 4294967295L);
        if (i3 < 0) {
            i3 = 0;
        }
        if (i3 > i) {
            i3 = i;
        }
        // Returns the same long when neither half changed, and otherwise repacks. Example: (2, 9)
        // with i = 5 becomes (2, 5); (1, 4) comes back as is. A negative i leaves negative bounds,
        // which packTextRange reports through ErrorHelpers.throwIllegalArgument.
        return (i2 == ((int) (j >> 32)) && i3 == ((int) (j & 4294967295L))) ? j : packTextRange(i2, i3);
    }
}
