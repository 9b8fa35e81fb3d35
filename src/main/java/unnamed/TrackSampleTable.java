/*
 * Holds a per-sample table (offsets, sizes, times, flags) for one Track and answers time lookups:
 * a finds the floor sample and b the ceiling sample. When times are not sorted, lookups
 * binary-search the index array h, which must list sample indices in time order. Ties resolve to
 * the first or the last sample that has the same time.
 */
package unnamed;

public final class TrackSampleTable {
    public final Track a;
    /**
     * c, d, f and g are parallel arrays indexed by sample; the constructor checks that their
     * lengths match f.
     */
    public final long[] c;
    public final int[] d;
    public final int e;
    public final long[] f;
    public final int[] g;

    /**
     * i and b are stored as given and are not derived from the arrays.
     */
    public final long i;
    public final int b;

    // Sample indices ordered by time, used when the times are not sorted
    public final int[] h;
    public final boolean j;

    /**
     * The arrays are kept by reference, so the marker set on the final flag also changes the
     * caller's inputFlags array.
     */
    public TrackSampleTable(Track fmtHolder, long[] inputOffsets, int[] inputSizes, int maxSize,
                     long[] inputTimes, int[] inputFlags, int[] order, boolean sorted,
                     long duration, int sampleCount) {

        // Each length check goes to CommonUtils.p in turn; h is not checked here.
        CommonUtils.p(inputSizes.length == inputTimes.length);
        CommonUtils.p(inputOffsets.length == inputTimes.length);
        CommonUtils.p(inputFlags.length == inputTimes.length);

        this.a = fmtHolder;
        this.c = inputOffsets;
        this.d = inputSizes;
        this.e = maxSize;
        this.f = inputTimes;
        this.g = inputFlags;

        this.h = order;
        this.j = sorted;

        this.i = duration;
        this.b = sampleCount;

        if (inputFlags.length > 0) {
            // Set a marker bit on the final sample's flags
            inputFlags[inputFlags.length - 1] = inputFlags[inputFlags.length - 1] | 0x20000000;
        }
    }

    // Index of the first sample among those with the greatest time at or before x, or -1
    public final int a(long x) {
        // An empty table answers -1 before either search path runs.
        if (f.length <= 0) return -1;

        if (this.j) {
            return BufferOps.f(this.f, x, false);
        } else {
            int low = 0;
            int high = this.h.length - 1;
            int floorIndex = -1;

            // Binary Search
            while (low <= high) {
                // The midpoint is written as (high - low) / 2 + low so that the sum cannot
                // overflow an int.
                int mid = (high - low) / 2 + low;
                int uniqueOffset = this.h[mid];

                // Keeps the last position whose time is <= x. E.g. with f = {0, 40, 20, 40} and h
                // = {0, 2, 1, 3}, a(40) lands on position 3, the tie walk moves back to position
                // 2, and sample 1 is returned.
                if (this.f[uniqueOffset] <= x) {
                    floorIndex = mid;
                    low = mid + 1;
                } else {
                    high = mid - 1;
                }
            }

            // -1 means every time is after x.
            if (floorIndex == -1) {
                return -1;
            } else {
                int uniqueOffset = this.h[floorIndex];
                if (this.f[uniqueOffset] == x) {
                    // Step back to the first sample with the same time
                    for (; floorIndex > 0; floorIndex--) {
                        uniqueOffset = this.h[floorIndex - 1];
                        if (this.f[uniqueOffset] != x) break;
                    }
                }
                return this.h[floorIndex];
            }
        }
    }

    // Index of the last sample among those with the smallest time at or after x, or -1
    public final int b(long x) {
        if (this.f.length <= 0) return -1;

        if (this.j) {
            return BufferOps.b(this.f, x, true);
        }

        int low = 0;
        int high = this.h.length - 1;
        int ceilingIndex = -1;

        while (low <= high) {
            int index = (high - low) / 2 + low;
            int uniqueOffset = this.h[index];

            // Keeps the first position whose time is >= x. With the same arrays, b(30) lands on
            // position 2 and returns sample 1, while b(40) walks forward to position 3 and returns
            // sample 3.
            if (this.f[uniqueOffset] >= x) {
                ceilingIndex = index;
                high = index - 1;
            } else {
                low = 1 + index;
            }
        }

        // -1 means every time is before x.
        if (ceilingIndex == -1) {
            return -1;
        } else {
            int sample = this.h[ceilingIndex];
            if (this.f[sample] == x) {
                // Step forward to the last sample with the same time
                int end = this.h.length - 1;
                for (int i = ceilingIndex; i < end; i++) {
                    sample = this.h[i + 1];
                    if (this.f[sample] != x) break;
                    ceilingIndex++;
                }
            }
            return this.h[ceilingIndex];
        }
    }
}
