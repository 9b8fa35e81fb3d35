/*
 * Implements FocusManager3 by passing every call, with its arguments and result unchanged, to the
 * wrapped MapSource. The class adds no caching, checks or transformation of its own.
 */
package unnamed;

import java.util.Map;

public final class DelegatingStore implements FocusManager3 {
    public final MapSource delegate;
    public final DefaultsConfig defaults;

    public DelegatingStore(MapSource delegate, DefaultsConfig defaults) {
        this.delegate = delegate;
        this.defaults = defaults;
    }

    @Override
    public final FocusCallback lookup(String key, Action action) {
        return this.delegate.lookup(key, action);
    }

    @Override
    public final boolean containsValue(Object val) {
        return this.delegate.containsValue(val);
    }

    @Override
    public final Map asMap() {
        return this.delegate.asMap();
    }

    @Override
    public final Object getValue(String key) {
        return this.delegate.getValue(key);
    }
}
