/*
 * Stand-in (see Composer): a node's entries by scope key.
 */
package unnamed;

import java.util.HashMap;

public class EntryTable {
    public final HashMap<Object, TableEntry> byKey = new HashMap<>();

    public Object lookup(Object key) {
        return byKey.get(key);
    }

    public void remove(TableEntry entry) {
        byKey.values().remove(entry);
    }
}
