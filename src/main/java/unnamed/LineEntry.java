/*
 * A lyric line's entry in the lyric timeline: the line's index in the lyric lines and its start in
 * milliseconds. The current entry of the list names the line that is sung now.
 */
package unnamed;

public final class LineEntry implements TimeMarker {
    public final int index;
    public final long timeMs;

    public LineEntry(int index, long timeMs) {
        this.index = index;
        this.timeMs = timeMs;
    }

    @Override
    public long getTimeMs() {
        return timeMs;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LineEntry && ((LineEntry) other).index == index && ((LineEntry) other).timeMs == timeMs;
    }

    @Override
    public int hashCode() {
        return index * 31 + Long.hashCode(timeMs);
    }
}
