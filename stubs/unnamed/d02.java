/*
 * Stand-in for Kotlin's Map.getValue under its short name: the value of a key that must be there.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

public final class d02 {
    private d02() {
    }

    public static Object Z(Object key, Map map) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}
