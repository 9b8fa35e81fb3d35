/*
 * Three values kept together (first, second, third), as the play flags and the triples sorted by
 * their first or second member are.
 */
package unnamed;

import java.util.Objects;

public final class ValueTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ValueTriple)) {
            return false;
        }
        ValueTriple that = (ValueTriple) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second) && Objects.equals(third, that.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
