/*
 * Stand-in for the toolkit's map from int keys to objects (colour connectors by packed space ids).
 */
package unnamed;

import java.util.HashMap;

public class IntKeyMap {
    private final HashMap<Integer, Object> map = new HashMap<>();

    public Object get(int key) {
        synchronized (map) {
            return map.get(key);
        }
    }

    public void put(int key, Object value) {
        synchronized (map) {
            map.put(key, value);
        }
    }

    public int size() {
        synchronized (map) {
            return map.size();
        }
    }
}
