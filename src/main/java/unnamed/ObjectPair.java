/*
 * Pair of two objects with value equality, null-aware hashing and a check against two key parts.
 */
package unnamed;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean matches(Object a, Object b) {
        // equals is called on the arguments, so a null a or b throws NullPointerException, while
        // null fields simply make the match fail.
        return a.equals(this.first) && b.equals(this.second);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectPair) {
            ObjectPair other = (ObjectPair) o;
            return Objects2.areEqual(this.first, other.first) && Objects2.areEqual(this.second, other.second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0, so two nulls hash to 0 and (x, null) hashes to x.hashCode()
        // * 31.
        int result = 0;
        if (this.first != null) {
            result = this.first.hashCode();
        }
        result = result * 31;
        if (this.second != null) {
            result += this.second.hashCode();
        }
        return result;
    }
}
