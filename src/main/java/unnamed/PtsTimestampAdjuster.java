/*
 * Maps incoming media timestamps onto a shared timeline by adding one offset, which is fixed by
 * the first timestamp seen after reset. The offset comes from lastRawTimestamp, or from a value
 * the calling thread stored earlier when lastRawTimestamp holds the thread-local marker. Threads
 * that must not go on without an offset block in waitForOffset until adjustTimestamp sets it and
 * notifies them. The two wrap-aware methods first unroll a 33-bit counter against the last sample,
 * then scale the result before handing it to adjustTimestamp. All state is guarded by this
 * object's monitor.
 */
package unnamed;

import java.math.RoundingMode;

public final class PtsTimestampAdjuster {

    /**
     * Per-thread base time, stored by waitForOffset and read by adjustTimestamp when
     * lastRawTimestamp is the thread-local marker.
     */
    public final ThreadLocal pendingTimestamp;

    public long lastRawTimestamp;

    public long lastSampleTimestamp;

    public long timestampOffset;

    public PtsTimestampAdjuster(long lastRawTimestamp) {
        ThreadLocal threadLocal = new ThreadLocal();
        this.pendingTimestamp = threadLocal;
        reset(lastRawTimestamp);
    }

    public final synchronized long adjustTimestamp(long timestamp) {
        long j;
        // -9223372036854775807L marks an unset time
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (!hasTimestampOffset()) {
            j = this.lastRawTimestamp;
            // 9223372036854775806L means the base time is taken from the calling thread
            if (j == 9223372036854775806L) {
                ThreadLocal threadLocal = this.pendingTimestamp;
                Long l = (Long)threadLocal.get();
                // The calling thread must have stored a value through waitForOffset with
                // useThreadLocal true; otherwise this check throws NullPointerException.
                l.getClass();
                j = l.longValue();
            }
            // The offset is chosen so that the first timestamp lands on the base: with base 1000
            // and first timestamp 400 the offset is 600, this call returns 1000 and a later 500
            // returns 1100.
            this.timestampOffset = j - timestamp;
            // Wakes the threads blocked in waitForOffset now that the offset exists.
            notifyAll();
        }
        this.lastSampleTimestamp = timestamp;
        return timestamp + this.timestampOffset;
    }

    public final synchronized boolean hasTimestampOffset() {
        long timestampOffset;
        timestampOffset = this.timestampOffset;
        return timestampOffset != -9223372036854775807L;
    }

    public final synchronized long adjustTimestampUs(long timestampUs) {
        String TAG;
        if (timestampUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long lastSampleTimestamp = this.lastSampleTimestamp;
        // Before the first sample after reset there is nothing to unroll against, so the argument
        // is used as is.
        if (lastSampleTimestamp != -9223372036854775807L) {
            TAG = FutureTransforms.tag;
            // The last sample is scaled with 90000 and 1000000 into the argument's units for the
            // comparison; the chosen value is scaled back the other way before the offset is
            // applied.
            final long scaleLargeTimestamp = FutureTransforms.scaleLargeTimestamp(lastSampleTimestamp, 90000L, 1000000L, RoundingMode.DOWN);
            // Pick the 33-bit wrap-around closest to the last sample
            long n = (scaleLargeTimestamp + 4294967296L) / 8589934592L;
            long b = (n - 1L) * 8589934592L + timestampUs;
            long n2 = timestampUs + n * 8589934592L;
            // With the scaled last sample at 8,589,934,000 and an argument of 100, n is 1 and the
            // candidates are 100 and 8,589,934,692; the second lies only 692 away and is chosen.
            if (Math.abs(b - scaleLargeTimestamp) < Math.abs(n2 - scaleLargeTimestamp)) {
                n2 = b;
            }
            timestampUs = n2;
        }
        TAG = FutureTransforms.tag;
        return adjustTimestamp(FutureTransforms.scaleLargeTimestamp(timestampUs, 1000000L, 90000L, RoundingMode.DOWN));
    }

    public final long adjustTimestampLowerBound(long timestamp) {
        String TAG;
        final PtsTimestampAdjuster adjuster=this;
        synchronized (adjuster) {
            if (timestamp == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            final long lastSampleTimestamp = adjuster.lastSampleTimestamp;
            if (lastSampleTimestamp != -9223372036854775807L) {
                TAG = FutureTransforms.tag;
                final long scaleLargeTimestamp = FutureTransforms.scaleLargeTimestamp(lastSampleTimestamp, 90000L, 1000000L, RoundingMode.DOWN);
                // Pick the first 33-bit wrap-around not before the last sample
                final long n2 = scaleLargeTimestamp / 8589934592L;
                final long n5 = 8589934592L * n2 + timestamp;
                long n6 = 8589934592L * (n2 + 1L) + timestamp;
                // With the scaled last sample at 8,589,934,000 and an argument of 100, n2 is 0 and
                // 100 lies before the sample, so 8,589,934,692 is used; unlike the nearest choice
                // in adjustTimestampUs, this never picks a value behind the sample's period.
                if (n5 >= scaleLargeTimestamp) {
                    n6 = n5;
                }
                timestamp = n6;
            }
            TAG = FutureTransforms.tag;
            return adjuster.adjustTimestamp(FutureTransforms.scaleLargeTimestamp(timestamp, 1000000L, 90000L, RoundingMode.DOWN));
        }
    }

    public final synchronized long getTimestampOffset() {
        return this.timestampOffset;
    }

    public final long getLastRawTimestamp() {
        long lastRawTimestamp;
        synchronized (this) {
            lastRawTimestamp = this.lastRawTimestamp;
            // Both markers read as unset to callers.
            if (lastRawTimestamp == Long.MAX_VALUE || lastRawTimestamp == 9223372036854775806L) {
                lastRawTimestamp = -9223372036854775807L;
            }
        }
        return lastRawTimestamp;
    }

    public final synchronized void reset(long lastRawTimestamp) {

        final long lastRawTimestamp2 = lastRawTimestamp;
        this.lastRawTimestamp = lastRawTimestamp2;
        long timestampOffset;
        // Long.MAX_VALUE fixes the offset at 0, so timestamps pass through unchanged; any other
        // value leaves the offset unset until the first adjustTimestamp call.
        if (lastRawTimestamp2 == Long.MAX_VALUE) {
            timestampOffset = 0L;
        } else {
            timestampOffset = -9223372036854775807L;
        }
        this.timestampOffset = timestampOffset;
        this.lastSampleTimestamp = -9223372036854775807L;
    }

    public final synchronized void waitForOffset(long timestamp, boolean useThreadLocal) throws InterruptedException {
        final long l = timestamp;
        final long lastRawTimestamp = this.lastRawTimestamp;
        br2.A(lastRawTimestamp == 9223372036854775806L);
        if (this.hasTimestampOffset()) {
            return;
        }
        // With useThreadLocal the value is stored for this thread's next adjustTimestamp and the
        // call returns without waiting; otherwise it blocks until another thread's adjustTimestamp
        // sets the offset.
        if (useThreadLocal) {
            final ThreadLocal pendingTimestamp = this.pendingTimestamp;
            final Long value = l;
            pendingTimestamp.set(value);
        }
        else {
            while (!this.hasTimestampOffset()) {
                this.wait();
            }
        }
    }
}
