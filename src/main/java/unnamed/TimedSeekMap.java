/*
 * Seek map built from parallel arrays of positions and times. It answers a seek target with the
 * entry that FutureTransforms.floorIndex picks and, when needed, the entry after it. It is never
 * live, and it is seekable whenever it holds any entry.
 */
package unnamed;

public final class TimedSeekMap implements ExtractorSeekMap {
    public final GrowableLongArray positionsUs;
    public final GrowableLongArray timesUs;
    public long durationUs;

    public TimedSeekMap(long durationUs, long[] times, long[] positions) {
        // The two arrays must have the same length.
        Checks.checkArgument(times.length == positions.length);
        int length = positions.length;
        // When the first position is above 0, a leading (0, 0) entry is added: positions {500,
        // 900} with times {10, 20} become {0, 500, 900} and {0, 10, 20}.
        if (length > 0 && positions[0] > 0) {
            this.timesUs = new GrowableLongArray(length + 1);
            this.positionsUs = new GrowableLongArray(length + 1);
            this.timesUs.add(0L);
            this.positionsUs.add(0L);
        } else {
            this.timesUs = new GrowableLongArray(length);
            this.positionsUs = new GrowableLongArray(length);
        }
        this.timesUs.addAll(times);
        this.positionsUs.addAll(positions);
        this.durationUs = durationUs;
    }

    @Override
    public final boolean isLive() {
        return false;
    }

    @Override
    public final boolean isSeekable() {
        return this.positionsUs.size > 0;
    }

    @Override
    public final SeekPoints getSeekPoints(long target) {
        // With no entries, both seek points are SeekPoint.START, matching isSeekable returning
        // false.
        if (this.positionsUs.size == 0) {
            return new SeekPoints(SeekPoint.START, SeekPoint.START);
        }
        GrowableLongArray longArray = this.positionsUs;
        int floorIndex = FutureTransforms.floorIndex(longArray, target);
        long floorValue = longArray.get(floorIndex);
        SeekPoint seekPoint = new SeekPoint(floorValue, this.timesUs.get(floorIndex));
        // An exact hit, or a hit on the last entry, returns the same point twice. Otherwise the
        // next entry becomes the second point: target 700 resolved to 500 pairs with 900.
        if (floorValue != target && floorIndex != longArray.size - 1) {
            int nextIndex = floorIndex + 1;
            SeekPoint seekPoint2 = new SeekPoint(longArray.get(nextIndex), this.timesUs.get(nextIndex));
            return new SeekPoints(seekPoint, seekPoint2);
        }
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
