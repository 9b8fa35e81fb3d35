/*
 * Value type carrying a time-to-live in milliseconds; equality and the hash depend only on ttlMs,
 * so two instances holding the same value match as map keys.
 */
package unnamed;

public final class FiniteTtl extends MusicSourceUi {

    public final long ttlMs;

    public FiniteTtl(long ttlMs) {
        this.ttlMs = ttlMs;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiniteTtl)) {
            return false;
        }
        FiniteTtl finiteTtl = (FiniteTtl) other;
        return this.ttlMs == finiteTtl.ttlMs;
    }

    public final int hashCode() {
        return Long.hashCode(this.ttlMs);
    }

    public final String toString() {
        return "Finite(ttlMs=" + this.ttlMs + ")";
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
