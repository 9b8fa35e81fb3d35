/*
 * Stand-in for the toolkit's bounded least-recently-used map (text layout results by request).
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruStore {
    public final int capacity;
    private final LinkedHashMap<Object, Object> map;

    public LruStore(int capacity) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("capacity must be positive");
        }
        this.capacity = capacity;
        this.map = new LinkedHashMap<Object, Object>(16, 0.75F, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > LruStore.this.capacity;
            }
        };
    }

    public synchronized Object get(Object key) {
        return map.get(key);
    }

    /**
     * Null keys and values are stored here, where Android's LruCache throws a NullPointerException
     * for either.
     */
    public synchronized Object put(Object key, Object value) {
        return map.put(key, value);
    }

    public synchronized int size() {
        return map.size();
    }
}
