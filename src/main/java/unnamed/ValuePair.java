/*
 * Two values held together (a pair with value equality).
 */
package unnamed;

import java.util.Objects;

public final class ValuePair<A, B> {
    public final A first;
    public final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof check ignores type arguments, so pairs with equal members are equal
        // whatever their declared types; Objects.equals lets null members match null.
        if (!(other instanceof ValuePair)) return false;
        ValuePair<?, ?> that = (ValuePair<?, ?>) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        // Null members hash as 0, so a pair equal to another always shares its hash; for example,
        // member hashes 1 and 2 give 1 * 31 + 2 = 33.
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
