/*
 * Immutable map over a hash trie, keyed by AsyncImageStateFactory with StateReader values. Updates
 * return a new map. Lookups with keys or values of other types miss instead of throwing.
 */
package unnamed;

import java.util.Map;

public final class PersistentMap extends PersistentMap2 implements ImmutableMapView, OwnerScope {
    /**
     * Shared empty map with the empty trie root and size 0.
     */
    public static final PersistentMap EMPTY = new PersistentMap(TrieNode.EMPTY, 0);

    @Override
    public final MapBuilder builder() {
        // builder and newBuilder are identical: each creates a KeyTypedMap from this map and
        // records this map as its source.
        KeyTypedMap keyTypedMap = new KeyTypedMap(this);
        keyTypedMap.source = this;
        return keyTypedMap;
    }

    @Override
    public final MapBuilder newBuilder() {
        KeyTypedMap keyTypedMap = new KeyTypedMap(this);
        keyTypedMap.source = this;
        return keyTypedMap;
    }

    @Override
    public final boolean containsKey(Object obj) {
        return obj instanceof AsyncImageStateFactory ? super.containsKey((AsyncImageStateFactory) obj) : false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        return obj instanceof StateReader ? super.containsValue((StateReader) obj) : false;
    }

    public final PersistentMap putEntry(AsyncImageStateFactory key, StateReader value) {
        int hashCode = key.hashCode();
        ModificationResult u = root.put(hashCode, key, value, 0);
        // A null result from put means the trie did not change, so the same instance is returned.
        // Otherwise the new map takes the returned node and the size plus sizeDelta.
        return u == null ? this : new PersistentMap((TrieNode) u.node, this.size + u.sizeDelta);
    }

    @Override
    public final Object get(Object obj) {
        if (obj instanceof AsyncImageStateFactory) {
            return (StateReader) super.get((AsyncImageStateFactory) obj);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        return obj instanceof AsyncImageStateFactory ? (StateReader) super.getOrDefault((AsyncImageStateFactory) obj,
                (StateReader) obj2) : obj2;
    }

    public PersistentMap(TrieNode trieNode, int i) {
        super(trieNode, i);
    }
}
