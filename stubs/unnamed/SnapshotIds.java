/*
 * Stand-in for the UI toolkit's set of open snapshot ids (see SnapshotKt.openIds): an immutable set
 * of longs; plus gives the set with one more id.
 */
package unnamed;

import java.util.Arrays;

public final class SnapshotIds {
    public static final SnapshotIds EMPTY = new SnapshotIds(new long[0]);

    private final long[] ids;

    private SnapshotIds(long[] ids) {
        this.ids = ids;
    }

    public SnapshotIds plus(long id) {
        if (contains(id)) {
            return this;
        }
        long[] more = Arrays.copyOf(ids, ids.length + 1);
        more[ids.length] = id;
        return new SnapshotIds(more);
    }

    public boolean contains(long id) {
        for (long each : ids) {
            if (each == id) {
                return true;
            }
        }
        return false;
    }
}
