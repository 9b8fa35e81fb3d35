/*
 * Serializable map entry whose key and value are fixed at construction.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;

public final class ImmutableEntry extends AbstractMap.SimpleImmutableEntry implements Serializable {
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object key, Object value) {
        super(key, value);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        // Always throws, so the entry can never change after it is built.
        throw new UnsupportedOperationException();
    }
}
