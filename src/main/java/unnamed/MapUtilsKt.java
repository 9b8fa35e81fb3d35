/*
 * Map helpers: the capacity of a hash map for an expected size, lookups that may give null or
 * must find the key, and copies.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MapUtilsKt {
    private MapUtilsKt() {
    }

    /** The initial capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75F + 1.0F);
        return Integer.MAX_VALUE;
    }

    /** The value for key; a missing key is an error. */
    public static <V> V getValue(Object key, Map<?, ? extends V> map) {
        V value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    public static <V> V lookup(Object key, Map<?, ? extends V> map) {
        return getValue(key, map);
    }

    public static <V> V getOrNull(Object key, Map<?, ? extends V> map) {
        return map != null ? map.get(key) : null;
    }

    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }
}
