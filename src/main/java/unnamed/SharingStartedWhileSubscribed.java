/*
 * A value type with no fields, so any two instances are equal and share one hash. toString puts
 * the joined contents of a list built from a new MutableTrackList inside a WhileSubscribed label.
 */
package unnamed;

public final class SharingStartedWhileSubscribed {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharingStartedWhileSubscribed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equals, which treats every instance as equal.
        return Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return "SharingStarted.WhileSubscribed(" + CollectionUtils.joinToString(CollectionFactory.build(new ItemList()), null, null, null, null, 63) + ")";
    }
}
