/*
 * Answers every time query with a constant and ignores any argument, passing the stored duration
 * only to the base class.
 */
package unnamed;

public final class InfiniteTimeMark extends UnseekableSeekMap implements TimeMarkSource {
    @Override
    public final int getPrecision() {
        return -2147483647;
    }

    @Override
    public final long plusDuration(long j) {
        return 0;
    }

    @Override
    public final long elapsedNow() {
        return -1;
    }

    @Override
    public final long zeroElapsed() {
        return 0;
    }

    public InfiniteTimeMark(long storedDuration) {
        super(storedDuration);
    }
}
