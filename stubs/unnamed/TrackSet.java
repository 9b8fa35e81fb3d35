/*
 * Stand-in for the toolkit's mutable set of int ids (semantics node ids an autofill or accessibility
 * tracker still has to report). add and remove answer whether the set changed.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class TrackSet {
    private final LinkedHashSet<Integer> ids;

    public TrackSet() {
        this(16);
    }

    public TrackSet(int capacity) {
        this.ids = new LinkedHashSet<>(Math.max(capacity, 1));
    }

    public boolean add(int id) {
        return ids.add(id);
    }

    public boolean remove(int id) {
        return ids.remove(id);
    }

    public boolean contains(int id) {
        return ids.contains(id);
    }

    public int size() {
        return ids.size();
    }

    public void clear() {
        ids.clear();
    }
}
