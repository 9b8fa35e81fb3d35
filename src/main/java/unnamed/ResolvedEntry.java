/*
 * A chart read back from the stored copy: when it was saved (ms), its lists in order, and for each
 * list id the songs of its preview.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ResolvedEntry {
    public final Long at;
    public final List items;
    public final Map previews;

    public ResolvedEntry(Long at, List items, Map previews) {
        this.at = at;
        this.items = items;
        this.previews = previews;
    }
}
