/*
 * Compares Comparable values in natural or reversed order. The shared NATURAL and REVERSE
 * instances are swapped by reverse(), and toString names the order chosen. Both arguments are cast
 * to Comparable, so values that are not Comparable throw ClassCastException.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Objects;

public final class NaturalOrdering extends Ordering implements Serializable {
    public static final NaturalOrdering NATURAL = new NaturalOrdering(0);
    public static final NaturalOrdering REVERSE = new NaturalOrdering(1);

    // 0 orders naturally, any other value in reverse.
    public final int kind;

    public NaturalOrdering(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object left, Object right) {
        switch (this.kind) {
            case 0: {
                Comparable comparable = (Comparable) left;
                Comparable other = (Comparable) right;
                // In natural order, a null on either side throws NullPointerException before any
                // comparison runs.
                Objects.requireNonNull(comparable);
                Objects.requireNonNull(other);
                return comparable.compareTo(other);
            }
            default: {
                Comparable comparable = (Comparable) left;
                Comparable other = (Comparable) right;
                Objects.requireNonNull(comparable);
                // Reversing swaps the receiver. For example, compare(1, 2) becomes 2.compareTo(1)
                // = 1, so 2 sorts first. Identical references give 0 without calling compareTo. A
                // null right argument with a non-null left one fails inside other.compareTo.
                return comparable == other ? 0 : other.compareTo(comparable);
            }
        }
    }

    @Override
    public Ordering reverse() {
        // Any kind other than 0 counts as reversed, so even new NaturalOrdering(5).reverse()
        // returns the shared NATURAL instance.
        switch (this.kind) {
            case 0:
                return REVERSE;
            default:
                return NATURAL;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "Ordering.natural()";
            default:
                return "Ordering.natural().reverse()";
        }
    }
}
