/*
 * Value key made of a namespace, a key and an options spec; two keys are equal, and hash alike,
 * only when all three parts match.
 */
package unnamed;

import java.util.Objects;

public final class CacheKey2 {
    public final String namespace;
    public final String key;
    public final CacheOptions spec;

    public CacheKey2(String namespace, String key, CacheOptions spec) {
        this.namespace = namespace;
        this.key = key;
        this.spec = spec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CacheKey2) {
                CacheKey2 that = (CacheKey2) obj;
                // The other key's fields may be null, but this key's fields are dereferenced
                // directly and must be non-null.
                return this.namespace.equals(that.namespace) && this.key.equals(that.key) && this.spec.equals(that.spec);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.namespace, this.key, this.spec);
    }
}
