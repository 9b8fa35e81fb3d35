/*
 * A base class holding a mutable map of extras. Equality, hash and string form are all delegated
 * to that map, so instances compare by their entries alone.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtrasMap {
    public final LinkedHashMap extras;

    public CreationExtrasMap() {
        this.extras = new LinkedHashMap();
    }

    @Override
    public final boolean equals(Object other) {
        // The check is against the abstract base, so instances of different subclasses that hold
        // equal extras are equal.
        if (other instanceof CreationExtrasMap && Objects2.areEqual(this.extras, ((CreationExtrasMap) other).extras)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
