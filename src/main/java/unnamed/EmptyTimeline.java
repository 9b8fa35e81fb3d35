/*
 * Timeline with no windows and no periods: both counts are zero, uid lookups return -1, and every
 * index-based accessor throws IndexOutOfBoundsException because no index is valid.
 */
package unnamed;

public final class EmptyTimeline extends Timeline {

    @Override
    public final int getWindowCount() {
        return 0;
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final Window getWindow(int index, Window window, long projection) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        return -1;
    }

    @Override
    public final PeriodInfo getPeriod(int index, PeriodInfo period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object getUidOfPeriod(int index) {
        throw new IndexOutOfBoundsException();
    }
}
