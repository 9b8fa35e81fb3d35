/*
 * Pairs a byte array with a timestamp; compareTo orders only by timestamp, so two entries with
 * equal times compare as equal whatever their data.
 */
package unnamed;

public final class TimestampedBytes implements Comparable {
    public final long timestamp;
    public final byte[] data;

    public TimestampedBytes(long timestamp, byte[] data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public final int compareTo(Object other) {
        TimestampedBytes that = (TimestampedBytes) other;

        return Long.compare(this.timestamp, that.timestamp);
    }
}
