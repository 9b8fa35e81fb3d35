/*
 * The ids of plugins whose settings changed since the last look, kept in insertion order as the
 * keys of backingMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ChangeSet {
    public final LinkedHashMap<Object, Boolean> backingMap = new LinkedHashMap<>();

    public boolean add(Object id) {
        return backingMap.put(id, Boolean.TRUE) == null;
    }

    /** The finished set (buildSet's build step): this one. */
    public ChangeSet build() {
        return this;
    }
}
