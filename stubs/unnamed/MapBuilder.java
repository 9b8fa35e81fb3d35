/*
 * Stand-in for the immutable-collections library's persistent map builder: a mutable copy of a
 * persistent map that build() turns into a new persistent map.
 */
package unnamed;

import java.util.LinkedHashMap;

public class MapBuilder extends LinkedHashMap<Object, Object> {
    public PersistentMap2 source;

    public MapBuilder(PersistentMap2 source) {
        super(source);
        this.source = source;
    }

    public PersistentMap2 build() {
        LinkedHashMap<Object, Object> m = new LinkedHashMap<>(this);
        TrieNode node = m.isEmpty() ? TrieNode.EMPTY : new TrieNode(m);
        return source instanceof PersistentMap ? new PersistentMap(node, m.size()) : new PersistentMap2(node, m.size());
    }
}
