/*
 * The online lyric sources switched on (MainActivity.enabledSources): their names in the order
 * they are asked and ranked (lrclib, kugou, netease), and the same names by name.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SourceSet extends AbstractList<String> {
    public final List<String> items;
    public final Map<String, String> byId;

    public SourceSet(List<String> items) {
        this.items = Collections.unmodifiableList(items);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (String name : items) {
            map.put(name, name);
        }
        this.byId = Collections.unmodifiableMap(map);
    }

    @Override
    public String get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
