/*
 * A linked map that callers use as a small cache. Kind 1 keeps at most as many entries as its
 * initial capacity, dropping the eldest (least recently used when built in access order), like
 * the online-lyrics results cache; kind 0 is not bounded, like the index of the play-address
 * cache files, which its writer prunes itself.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SubtitleLabelType extends LinkedHashMap<Object, Object> {
    public final int capacity;
    public final int kind;

    public SubtitleLabelType(int capacity, float loadFactor, boolean accessOrder, int kind) {
        super(capacity, loadFactor, accessOrder);
        this.capacity = capacity;
        this.kind = kind;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return kind == 1 && size() > capacity;
    }
}
