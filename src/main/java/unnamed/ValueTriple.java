/*
 * Three values held together (a triple with value equality).
 */
package unnamed;

import java.util.Objects;

public final class ValueTriple<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public ValueTriple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ValueTriple)) return false;
        ValueTriple<?, ?, ?> that = (ValueTriple<?, ?, ?>) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second) && Objects.equals(third, that.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
