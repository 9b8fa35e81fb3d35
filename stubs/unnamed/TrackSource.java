/*
 * Stand-in for the UI toolkit's semantics configuration of a node: its properties by key
 * (ActionTarget and the other semantics keys) and whether it merges its children's semantics.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackSource {
    /** A semantics property map. */
    public static final class Props {
        private final Map<Object, Object> values = new LinkedHashMap<>();

        public Object getOrNull(Object key) {
            return values.get(key);
        }

        public boolean contains(Object key) {
            return values.containsKey(key);
        }

        public boolean isEmpty() {
            return values.isEmpty();
        }

        public void set(Object key, Object value) {
            values.put(key, value);
        }
    }

    public final Props props = new Props();
    public boolean mergesChildren;
    public boolean isClearingSemantics;
}
