/*
 * Orderings chosen by a kind number, each for the list its caller sorts:
 * 10 (listen record, plays) pairs, most plays first (the home page's most-played shelf);
 * 11 and 13 lyric lines by start time (LyricParser's grouping, LRCLIB's word-timed lines);
 * 14 cache files, oldest first (the prune deletes from the front);
 * 18 plugin workers, those holding no loaded plugin first (the one PluginService reloads);
 * 19 resolved addresses, IPv4 before IPv6, each group in the resolver's order.
 */
package unnamed;

import java.io.File;
import java.net.Inet6Address;
import java.util.Comparator;

public final class LineTimeComparator implements Comparator<Object> {
    public final int kind;

    public LineTimeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 10:
                return Integer.compare(((Number) ((InputMethodState) b).getSecond()).intValue(),
                        ((Number) ((InputMethodState) a).getSecond()).intValue());
            case 11:
            case 13:
                return Long.compare(((LyricLine) a).time, ((LyricLine) b).time);
            case 14:
                return Long.compare(((File) a).lastModified(), ((File) b).lastModified());
            case 16:
                // Newest pin first, so PinnedSourceStore's cap keeps the newest records.
                return Long.compare(((PinnedEntry) ((kotlin.Triple) b).getSecond()).pinnedAt,
                        ((PinnedEntry) ((kotlin.Triple) a).getSecond()).pinnedAt);
            case 18:
                return Boolean.compare(((PluginWorker) a).loadedKey != null, ((PluginWorker) b).loadedKey != null);
            case 19:
                return Boolean.compare(a instanceof Inet6Address, b instanceof Inet6Address);
            default:
                throw new IllegalArgumentException("LineTimeComparator has no ordering of kind " + kind);
        }
    }
}
