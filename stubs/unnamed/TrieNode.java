/*
 * Stand-in for the immutable-collections library's hash-trie node: an immutable set of entries;
 * every update gives a new node and leaves this one as it was.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class TrieNode {
    public static final TrieNode EMPTY = new TrieNode(new LinkedHashMap<>());

    final Map<Object, Object> entries;

    TrieNode(Map<Object, Object> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    public Object get(int hash, Object key, int shift) {
        return entries.get(key);
    }

    public boolean containsKey(int hash, Object key, int shift) {
        return entries.containsKey(key);
    }

    /** The node with key set to value, or null when it already holds that. */
    public ModificationResult put(int hash, Object key, Object value, int shift) {
        if (entries.containsKey(key) && Objects.equals(entries.get(key), value)) {
            return null;
        }
        LinkedHashMap<Object, Object> m = new LinkedHashMap<>(entries);
        int delta = m.containsKey(key) ? 0 : 1;
        m.put(key, value);
        return new ModificationResult(new TrieNode(m), delta);
    }

    /** The node without key: this one when it lacks it, null when nothing is left. */
    public TrieNode removeKey(int hash, Object key, int shift) {
        if (!entries.containsKey(key)) {
            return this;
        }
        LinkedHashMap<Object, Object> m = new LinkedHashMap<>(entries);
        m.remove(key);
        return m.isEmpty() ? null : new TrieNode(m);
    }
}
