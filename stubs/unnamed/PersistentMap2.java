/*
 * Stand-in for the immutable-collections library's persistent hash map over a TrieNode: a
 * read-only map; updates (through a builder or the subclass) give a new map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

public class PersistentMap2 extends AbstractMap<Object, Object> implements ImmutableMapView {
    public static final PersistentMap2 EMPTY = new PersistentMap2(TrieNode.EMPTY, 0);

    public final TrieNode root;
    public final int size;

    public PersistentMap2(TrieNode root, int size) {
        this.root = root == null ? TrieNode.EMPTY : root;
        this.size = size;
    }

    @Override
    public Object get(Object key) {
        return root.get(key == null ? 0 : key.hashCode(), key, 0);
    }

    @Override
    public boolean containsKey(Object key) {
        return root.containsKey(key == null ? 0 : key.hashCode(), key, 0);
    }

    @Override
    public Object getOrDefault(Object key, Object fallback) {
        return containsKey(key) ? get(key) : fallback;
    }

    @Override
    public int size() {
        return root.entries.size();
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return root.entries.entrySet();
    }

    /** The map with key set to value (this one when it already holds that). */
    @Override
    public PersistentMap2 put(Object key, Object value) {
        ModificationResult result = root.put(key == null ? 0 : key.hashCode(), key, value, 0);
        return result == null ? this : new PersistentMap2((TrieNode) result.node, size + result.sizeDelta);
    }

    @Override
    public MapBuilder builder() {
        return new MapBuilder(this);
    }

    public MapBuilder newBuilder() {
        return builder();
    }
}
