/*
 * Orders songs by the position that positions gives their MediaHelper.trackKey (kind 0 for the
 * liked songs, 1 for the remote ones of MediaHelper.mergeInterleaved; both order the same way).
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class MapOrderComparator implements Comparator<Object> {
    public final Map<?, ?> positions;
    public final int kind;

    public MapOrderComparator(Map<?, ?> positions, int kind) {
        this.positions = positions;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        Integer first = (Integer) positions.get(MediaHelper.trackKey((Song) a));
        Integer second = (Integer) positions.get(MediaHelper.trackKey((Song) b));
        return Integer.compare(first, second);
    }
}
