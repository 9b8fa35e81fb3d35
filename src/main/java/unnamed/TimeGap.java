/*
 * Value object for a time marker with a start time and an end time. getTimeMs reports the start,
 * and equality and hashing use both fields.
 */
package unnamed;

public final class TimeGap implements TimeMarker {
    public final long endMs;
    public final long timeMs;

    public TimeGap(long timeMs, long endMs) {
        this.timeMs = timeMs;
        this.endMs = endMs;
    }

    @Override
    public final long getTimeMs() {
        return this.timeMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeGap)) {
            return false;
        }
        TimeGap timeGap = (TimeGap) other;
        if (this.timeMs != timeGap.timeMs) {
            return false;
        }
        return this.endMs == timeGap.endMs;
    }

    @Override
    public final int hashCode() {
        long timeMs = this.timeMs;
        long endMs = this.endMs;
        // Each long is folded to an int by XOR of its high and low halves, as Long.hashCode does,
        // then combined as timeHash * 31 + endHash; timeMs 1 and endMs 2 give 33.
        return ((int) (timeMs ^ (timeMs >>> 32))) * 31 + (int) (endMs ^ (endMs >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Gap(timeMs=").append(this.timeMs).append(", endMs=");
        return LayoutUtils.appendLongAndString(this.endMs, ")", builder);
    }
}
