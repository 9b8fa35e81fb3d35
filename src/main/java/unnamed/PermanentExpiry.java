/*
 * Singleton expiry value that prints as "Permanent". Every instance compares equal and shares one
 * constant hash code, so PERMANENT works as an equals-based marker.
 */
package unnamed;

public final class PermanentExpiry extends MusicSourceUi {
    public static final PermanentExpiry PERMANENT = new PermanentExpiry();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PermanentExpiry)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1563327668;
    }

    @Override
    public final String toString() {
        return "Permanent";
    }

    /** An expiry is a value already: it resolves to itself. */
    @Override
    public Object resolve() {
        return this;
    }

    /** An expiry narrows no list: the items come back as they are. */
    @Override
    public java.util.List<?> query(String key, java.util.List<?> items) {
        return items;
    }
}
