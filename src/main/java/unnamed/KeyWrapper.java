/*
 * Wraps a CacheKey so that wrappers compare equal exactly when their keys do.
 */
package unnamed;

public final class KeyWrapper implements KeyedValue {
    public final CacheKey key;

    public KeyWrapper(CacheKey cacheKey) {
        this.key = cacheKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyWrapper) {
            return this.key.equals(((KeyWrapper) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Derived only from the key, which keeps it consistent with equals.
        return this.key.hashCode() * 31;
    }
}
