/*
 * Stand-in for a library piece that only MediaRequestCache's media and route roles name: the
 * buffers queued for one timestamp o; ordered by o.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class BuffersWithTimestamp implements Comparable<BuffersWithTimestamp> {
    final ArrayList<ByteChunk> n = new ArrayList<>();
    long o;

    @Override
    public int compareTo(BuffersWithTimestamp other) {
        return Long.compare(o, other.o);
    }
}
